/*
 * Subscriber that ShopApi.buyDress attaches to the buy-dress request; it only chooses how the
 * response body is read before HttpSubscriber passes the result to the listener.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.common.web.adapter.DataOnResponseAdapter;

/**
 * Subscriber for the buy-dress response, read through DataOnResponseAdapter.
 */
final class BuyDressSubscriber extends HttpSubscriber<BuyDressResponse, HttpResponse<BuyDressResponse>> {

    BuyDressSubscriber(OnResponseListener<BuyDressResponse> onResponseListener) {
        super(onResponseListener);
    }

    @Override
    public IOnResponseAdapter<BuyDressResponse> getOnResponseAdapter() {
        // Each call returns a new DataOnResponseAdapter, so no adapter state is shared between
        // responses.
        return new DataOnResponseAdapter<>();
    }

}
