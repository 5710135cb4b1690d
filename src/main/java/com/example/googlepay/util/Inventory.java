/*
 * Collects parsed purchases into a map keyed by sku, which billing code fills and callers query by
 * sku.
 */
package com.example.googlepay.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The in-app products the user owns, by sku. */
public class Inventory {
    /**
     * Keeps insertion order. A second purchase with the same sku replaces the value but keeps the
     * first one's position.
     */
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public List<String> getSkus() {
        // Returns a copy of the keys, so changing the list does not touch the inventory.
        return new ArrayList<>(purchases.keySet());
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
