package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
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
 * is owned (buying it again answers ITEM_ALREADY_OWNED) until it is consumed. Purchase data is
 * signed (SHA1withRSA) with this stand-in's own key, whose public half (publicKey()) is what a
 * server checks the signature with.
 * Under Robolectric a test hands it to the app's bind with
 * shadowOf(app).setComponentNameAndServiceForBindService(component, new PlayBillingService()).
 */
public class PlayBillingService extends InAppBillingService.Stub {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static KeyPair keys;

    /** By sku: the purchase data, its signature and its token. */
    private final Map<String, String[]> paid = new LinkedHashMap<>();

    public PlayBillingService() {
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    public static synchronized PublicKey publicKey() {
        return keys().getPublic();
    }

    private static synchronized KeyPair keys() {
        if (keys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keys = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    public synchronized void setPaid(String sku) {
        try {
            String token = UUID.randomUUID().toString();
            String json = new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", token).toString();
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys().getPrivate());
            signer.update(json.getBytes(StandardCharsets.UTF_8));
            paid.put(sku, new String[]{json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP), token});
        } catch (JSONException | GeneralSecurityException e) {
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
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : paid.values()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(paid.keySet()));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public Bundle queryProductDetails(int version, String packageName, List<String> items, String itemId, String type, String payload) {
        return response(USER_CANCELED);
    }

    @Override
    public synchronized int consumePurchase(int version, String packageName, String token) {
        for (Map.Entry<String, String[]> purchase : paid.entrySet()) {
            if (purchase.getValue()[2].equals(token)) {
                paid.remove(purchase.getKey());
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
