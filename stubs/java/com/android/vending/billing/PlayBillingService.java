package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import billing.service.InAppBillingService;

/**
 * Stand-in for the Google Play billing service (the Play Store is not on this machine). Billing
 * is supported but nothing is paid: a purchase is answered as not paid (USER_CANCELED) and no
 * product is owned. Only a test's own call setPaid(sku) marks a product as paid; from then on it
 * is owned, and buying it again answers ITEM_ALREADY_OWNED.
 * Under Robolectric a test hands it to the app's bind with
 * shadowOf(app).setComponentNameAndServiceForBindService(component, new PlayBillingService()).
 */
public class PlayBillingService extends InAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;

    private final Map<String, String> paid = new LinkedHashMap<>();

    public PlayBillingService() {
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    public synchronized void setPaid(String sku) {
        try {
            paid.put(sku, new JSONObject().put("productId", sku).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int queryApiSupport(int version, String packageName, String type) {
        return "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle requestPurchase(int version, String packageName, String type, Bundle extras) {
        return response(ITEM_UNAVAILABLE);
    }

    @Override
    public synchronized Bundle queryPurchaseDetails(int version, String packageName, String itemId, String type, String payload) {
        return response(paid.containsKey(itemId) ? ITEM_ALREADY_OWNED : USER_CANCELED);
    }

    @Override
    public synchronized Bundle queryPurchases(int version, String packageName, String type, String token) {
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(paid.keySet()));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(paid.values()));
        return bundle;
    }

    @Override
    public Bundle queryProductDetails(int version, String packageName, List<String> items, String itemId, String type, String payload) {
        return response(USER_CANCELED);
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
