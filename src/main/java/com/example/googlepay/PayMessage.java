/*
 * Carries one billing outcome on the messenger channel: a sender-chosen code, the silent flag of
 * its query, a text and an optional purchase.
 */
package com.example.googlepay;

import com.example.googlepay.util.Purchase;

public class PayMessage {

    public int code;
    public boolean silent;
    public String message;

    public Purchase purchase;

    public PayMessage(int code, boolean silent, String message, Purchase purchase) {

        this.code = code;
        this.silent = silent;
        this.message = message;
        this.purchase = purchase;
    }
}
