/*
 * Reacts when the prize strip stops scrolling during a spin. It re-enables the spin button and, if
 * a prize was matched, notifies the dialog's click listener and shows a reward dialog with that
 * prize's picture.
 */
package com.lanlalin.indiegame.view.dialog.adsturntable;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.blocky.dialog.CampaignGetIntegralRewardDialog;

class AdsScrollListener extends RecyclerView.OnScrollListener {
    final AdsTurntableDialog owner;

    AdsScrollListener(AdsTurntableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // spinEnabled true means no spin is running, so stops after manual drags or scrollToStart
        // are ignored.
        if (owner.spinEnabled.get()) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            owner.spinEnabled.set(true);

            if (owner.prizeIndex > 0) {
                if (owner.viewClickListener != null) {
                    owner.viewClickListener.onClick();
                }
                CampaignGetIntegralRewardDialog dialog = new CampaignGetIntegralRewardDialog(owner.context);
                dialog.setStringData(owner.prizes.get(owner.prizeIndex - 1).getPicUrl(), null)
                        .setOnViewClick(() -> owner.scrollToStart())
                        .show();
            }
        }
    }
}
