/*
 * Delivers a decoration purchase result to an OnResponseListener. It differs from a plain
 * HttpSubscriber only by supplying a DataOnResponseAdapter as its response adapter.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.web.adapter.DataOnResponseAdapter;
import com.lanlalin.greendao.entity.BuyDressResponse;

final class BuyDressSubscriber extends HttpSubscriber<BuyDressResponse, HttpResponse<BuyDressResponse>> {
    BuyDressSubscriber(OnResponseListener listener) {
        super(listener);
    }

    @Override
    public IOnResponseAdapter<BuyDressResponse> getOnResponseAdapter() {
        // A new adapter instance is returned on each call rather than shared.
        return new DataOnResponseAdapter<>();
    }
}
