package com.example.googlepay;

import com.example.googlepay.util.IabHelper;

/**
 * Keeps a reference to the controller and adds no callback code of its own.
 */
class PurchaseListener implements IabHelper.AsyncListener {

    final GooglePayController controller;

    PurchaseListener(GooglePayController controller) {

        this.controller = controller;
    }
}
