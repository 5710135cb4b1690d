/*
 * Sends a chest-open request with the points value, reward id and type, wrapping the caller's
 * callback in a listener that forwards only successful results.
 */
package com.lanlalin.indiegame.view.dialog.integral;

import android.content.Context;

import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.interfaces.Callback;

public class ChestBoxOpener {

    public void openBox(Context context, int integral, int rewardId, int type,
                        Callback<ChestOpenBox> callback) {
        CampaignRepository.openChest(context, integral, rewardId, type,
                new ChestOpenBoxResponseListener(this, callback, context));
    }
}
