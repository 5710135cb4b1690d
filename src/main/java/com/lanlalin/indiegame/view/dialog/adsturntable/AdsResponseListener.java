/*
 * Handles the prize request started by spin. On success it records the prize index and re-aims the
 * wheel at that prize. On failure it scrolls to the item after the first visible one and shows an
 * error. Every path sets ready so another request may be sent.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;

class AdsResponseListener extends OnResponseListener<Long> {
    final AdsTurntableDialog owner;

    AdsResponseListener(AdsTurntableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Long prizeId) {
        owner.prizeIndex = owner.findPrizeIndex(prizeId);
        int first = owner.layoutManager.findFirstVisibleItemPosition() + 1;
        // Lands at least one full lap ahead on a position congruent to prizeIndex modulo the prize
        // count: with 6 prizes, first 10 and prizeIndex 3, this is 6+10+2+3 = 21.
        int target = owner.prizes.size() + first + (owner.prizes.size() - first % owner.prizes.size())
                + owner.prizeIndex - 1 + 1;
        owner.binding.recyclerView.smoothScrollToPosition(target);
        owner.ready = true;
        Messenger.getDefault().sendNoMsg("ads.turntable.success");
    }

    @Override
    public void onError(int code, String message) {
        owner.binding.recyclerView.smoothScrollToPosition(owner.layoutManager.findFirstVisibleItemPosition() + 1);
        AdsErrorHandler.showError(owner.context, code);
        owner.ready = true;
    }

    @Override
    public void onServerError(int code) {
        owner.binding.recyclerView.smoothScrollToPosition(owner.layoutManager.findFirstVisibleItemPosition() + 1);
        AdsErrorHandler.showHttpError(owner.context, code);
        owner.ready = true;
    }
}
