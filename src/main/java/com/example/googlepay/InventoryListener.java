/*
 * Handles the end of each inventory query started by GooglePayController and turns it into
 * PayMessages. It clears the controller's busy flag first, so every path, failures included, frees
 * the next query. A failure goes out as code 2. A success sends one code-1 message per SKU that
 * has a purchase, carrying that purchase, and nothing when none do. The query's silent flag is
 * copied into every message.
 */
package com.example.googlepay;

import android.util.Log;

import com.example.googlepay.util.IabHelper;
import com.example.googlepay.util.IabResult;
import com.example.googlepay.util.Inventory;
import com.lanlalin.common.messenger.Messenger;

import java.util.List;

class InventoryListener implements IabHelper.QueryInventoryListener {

    final GooglePayController controller;

    InventoryListener(GooglePayController controller) {

        this.controller = controller;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory, boolean silent) {

        controller.busy = false;
        Log.d("GooglePayController", "Query inventory finished.");

        if (controller.helper == null) {

            return;
        }

        if (result.isFailure()) {

            Messenger.getDefault().send(new PayMessage(2,
                            silent,
                            "Failed to query inventory:" + result,
                            null),
                            "token.google.pay");

            controller.logError("Failed to query inventory: " + result);

            return;
        }

        Log.d("GooglePayController", "Query inventory was successful.");

        List<String> skuDetails = inventory.getSkus();
        for (String sku : skuDetails) {

            if (inventory.hasPurchase(sku)) {

                Messenger.getDefault().send(new PayMessage(1,
                                silent,
                                "pay success",
                                inventory.getPurchase(sku)),
                                "token.google.pay");
            }
        }
    }
}
