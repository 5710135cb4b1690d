package com.example.googlepay.util;

import org.json.JSONException;
import org.json.JSONObject;

/** An owned in-app product, read from the billing service's purchase data. */
public class Purchase {
    private final String sku;

    Purchase(String json) throws JSONException {
        sku = new JSONObject(json).getString("productId");
    }

    public String getSku() {
        return sku;
    }
}
