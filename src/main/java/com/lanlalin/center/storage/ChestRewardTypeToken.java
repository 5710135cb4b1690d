/*
 * Carries the full List of ChestIntegralReward type, lost to erasure in a class literal, for Gson
 * in CenterCache.loadChestRewards.
 */
package com.lanlalin.center.storage;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.center.entity.ChestIntegralReward;

import java.util.List;

class ChestRewardTypeToken extends TypeToken<List<ChestIntegralReward>> {
    final CenterCache cache;

    ChestRewardTypeToken(CenterCache cache) {
        this.cache = cache;
    }
}
