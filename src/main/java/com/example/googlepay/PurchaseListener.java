/*
 * Reports each finished consume from GooglePayController on the "token.google.pay" channel.
 */
package com.example.googlepay;

import com.example.googlepay.util.IabHelper;
import com.example.googlepay.util.IabResult;
import com.example.googlepay.util.Purchase;
import com.lanlalin.common.messenger.Messenger;

/**
 * Sends the end of a consume as code 5, which closes the pay page.
 */
class PurchaseListener implements IabHelper.AsyncListener {

    final GooglePayController controller;

    PurchaseListener(GooglePayController controller) {

        this.controller = controller;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {

        // Sent whether or not the consume succeeded; the result appears only in the text, and the
        // message is never silent.
        Messenger.getDefault().send(new PayMessage(5,
                        false,
                        "Consume finished: " + result,
                        purchase),
                        "token.google.pay");
    }
}
