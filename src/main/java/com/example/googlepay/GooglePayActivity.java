/*
 * Runs one Google Play purchase for the item, token and extras passed in the launching intent, and
 * relays every result to the caller. Results from the controller and its listeners arrive on the
 * "token.google.pay" channel. handleResult forwards each one to the caller's token and closes the
 * page unless its code is 1 or 9. A successful purchase of the requested item starts an inventory
 * query whose code-1 message keeps the page open, so it closes on a later code such as 5 from a
 * consume.
 */
package com.example.googlepay;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.googlepay.util.IabHelper;
import com.example.googlepay.util.IabResult;
import com.example.googlepay.util.Purchase;
import com.lanlalin.common.messenger.Messenger;

public class GooglePayActivity extends AppCompatActivity implements IabHelper.PurchaseFinishedListener {

    private String goodId;
    private String token;
    private String extras;

    private IabHelper helper;
    private GooglePayController controller;

    /**
     * Forwards first, then decides: codes 1 and 9 leave the activity open, and any other code,
     * such as 2, 4 or 5, finishes it.
     */
    private void handleResult(PayMessage message) {

        Messenger.getDefault().send(message, token);

        switch (message.code) {
            case 1:
                break;

            case 9:
                break;

            default:
                finish();
                break;
        }
    }

    private void registerForMessages() {

        GooglePayActivity activity = this;
        Messenger.getDefault().register(this, "token.google.pay", PayMessage.class, message -> {
           activity.handleResult(message);
        });
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase inventory) {

        if (result.isFailure()) {

            // Failure code 2 by default, 3 when the response is -1005, and 8 when the message
            // holds the billing v3 text; the text check runs last, so it overrides 3.
            int code = 2;
            if (result.getResponse() == -1005) {

                code = 3;
            }

            if (result.getMessage().contains("Error checking for billing v3 support.")) {

                code = 8;
            }

            Messenger.getDefault().send(new PayMessage(code,
                            false,
                            "Error purchasing: " + result,
                            inventory),
                            "token.google.pay");

            return;
        }

        // A purchase of another SKU is ignored; for the requested one, a non-silent inventory
        // query reports it as code 1.
        if (inventory.getSku().equals(goodId)) {

            controller.queryInventory(false);
        }
    }

    public void launchPurchase() {

        try {

            // Request code 10001 lets the helper recognise this flow's result in onActivityResult.
            helper.launchPurchaseFlow(this,
                    goodId,
                    10001,
                    this,
                    extras);

        } catch (IabHelper.IabAsyncInProgressException e) {

            controller.logError("Error launching purchase flow. Another async operation in progress.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results the helper does not claim as its own go to the default handling.
        if (!helper.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_google_pay);

        // Registration comes before the intent check so the code-4 message below reaches
        // handleResult, which then finishes the page.
        registerForMessages();

        goodId = getIntent().getStringExtra("google.pay.good.id");
        token = getIntent().getStringExtra("google.pay.token");
        extras = getIntent().getStringExtra("google.pay.extras");
        if (goodId == null || token == null || extras == null) {

            Messenger.getDefault().send(new PayMessage(4,
                            false,
                            "request attr error",
                            null),
                            "token.google.pay");

            return;
        }

        controller = GooglePayController.getInstance(this);
        helper = controller.getHelper();

        launchPurchase();
    }

    @Override
    protected void onDestroy() {

        Messenger.getDefault().unregister(this);

        super.onDestroy();
    }
}
