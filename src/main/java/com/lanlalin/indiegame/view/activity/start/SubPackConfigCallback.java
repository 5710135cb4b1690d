/*
 * Reads the "blockFortnite" entry from a map of per-package configs and copies its play count, and
 * the more-games text for the user's language, into AccountCenter.
 */
package com.lanlalin.indiegame.view.activity.start;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.entity.SubPackConfig;

import java.util.Map;

class SubPackConfigCallback extends OnResponseListener<Map<String, SubPackConfig>> {
    final StartRequester requester;

    SubPackConfigCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(Map<String, SubPackConfig> result) {
        // Each lookup is null-checked, so a missing map, entry, language or translation leaves the
        // earlier AccountCenter values; for example, if moreGameText has no key for the current
        // language, only the play count is updated.
        if (result != null) {
            SubPackConfig subPackConfig = result.get("blockFortnite");
            if (subPackConfig != null) {
                AccountCenter.newInstance().setPlayCount(subPackConfig.playCount);
                String language = CommonHelper.getUserLanguage();
                if (language != null) {
                    String moreGameText = subPackConfig.moreGameText.get(language);
                    if (moreGameText != null) {
                        AccountCenter.newInstance().setMoreGameText(moreGameText);
                    }
                }
            }
        }
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onServerError(int code) {
    }
}
