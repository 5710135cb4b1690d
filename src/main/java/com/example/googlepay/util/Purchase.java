/*
 * Parses one purchase's JSON once in the constructor, keeping the raw text, the signature and the
 * two fields other code reads.
 */
package com.example.googlepay.util;

import org.json.JSONException;
import org.json.JSONObject;

/** An owned in-app product: the billing service's purchase data, as signed by it. */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final String sku;
    private final String token;

    /**
     * productId is required, and its absence throws JSONException; a missing purchaseToken becomes
     * an empty string. The constructor is package-private, so purchases are created only inside
     * this package.
     */
    Purchase(String json, String signature) throws JSONException {
        JSONObject data = new JSONObject(json);
        originalJson = json;
        this.signature = signature;
        sku = data.getString("productId");
        token = data.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
