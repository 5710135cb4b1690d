/*
 * Caching subscriber for a single ChristmasProduct. SingleCacheRequest receives the listener, the
 * refresh command, the cache key and the class, while this subclass only supplies the response
 * adapter. Both the class and its constructor are package-private, so only code in this package
 * can build one.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.indiegame.web.cache.SingleCacheRequest;
import com.lanlalin.indiegame.api.adapter.CacheAdapter;

final class ChristmasProductSubscriber extends SingleCacheRequest<ChristmasProduct, HttpResponse<ChristmasProduct>> {

    ChristmasProductSubscriber(OnResponseListener<ChristmasProduct> onResponseListener, ReplyCommand<String> refreshTokenCommand, String cacheKey, Class<ChristmasProduct> cache) {
        super(onResponseListener, refreshTokenCommand, cacheKey, cache);
    }

    @Override
    public IOnResponseAdapter<ChristmasProduct> getOnResponseAdapter() {
        // Builds a new CacheAdapter with a fixed key string on every call.
        return new CacheAdapter<>("christmas.all.product.list");
    }
}
