/*
 * Carries the generic List of BannerInfo type, lost in a class literal, so
 * CenterCache.loadMoreGames can parse it with Gson.
 */
package com.lanlalin.center.storage;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.BannerInfo;

import java.util.List;

class BannerListTypeToken extends TypeToken<List<BannerInfo>> {
    final CenterCache cache;

    BannerListTypeToken(CenterCache cache) {
        this.cache = cache;
    }
}
