/*
 * List form of the Christmas caching subscriber. ListCacheRequest receives the listener, the
 * refresh command, the cache key, the element class and cacheLife, and this class only supplies
 * the response adapter.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.api.adapter.CacheAdapter;
import com.lanlalin.indiegame.web.cache.ListCacheRequest;

import java.util.List;

final class ChristmasRewardSubscriber extends ListCacheRequest<ChristmasAllRewardInfo, HttpResponse<List<ChristmasAllRewardInfo>>> {

    ChristmasRewardSubscriber(OnResponseListener<List<ChristmasAllRewardInfo>> onResponseListener, ReplyCommand<String> refreshTokenCommand, String cacheKey, Class<ChristmasAllRewardInfo> cache, int cacheLife) {
        // cacheLife is passed through unchanged, and ListCacheRequest decides how it is applied.
        super(onResponseListener, refreshTokenCommand, cacheKey, cache, cacheLife);
    }

    @Override
    public IOnResponseAdapter<List<ChristmasAllRewardInfo>> getOnResponseAdapter() {
        // Uses a fixed key string that differs from the product subscriber's, and returns a new
        // adapter on each call.
        return new CacheAdapter<>("christmas.all.reward.list");
    }
}
