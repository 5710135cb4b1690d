/*
 * Owns one process-wide IabHelper and starts its setup once, when the singleton is first built.
 * When setup succeeds, or at once if the helper reports setup already done, it queries inventory
 * through InventoryListener; consumes report through PurchaseListener. The busy flag lets only one
 * inventory query run at a time: queryInventory sets it, and InventoryListener or a thrown
 * exception clears it. Every outcome goes out as a PayMessage on the "token.google.pay" channel.
 */
package com.example.googlepay;

import android.content.Context;
import android.util.Log;

import com.example.googlepay.util.IabHelper;
import com.example.googlepay.util.Purchase;
import com.lanlalin.common.messenger.Messenger;

public class GooglePayController {

    private static GooglePayController instance;

    private Context context;
    private GooglePayController(Context context) {

        this.context = context;

        setUp();
    }

    /**
     * The context from the first call is kept, and later context arguments are ignored.
     */
    public static GooglePayController getInstance(Context context) {

        if (null == instance) {

            instance = new GooglePayController(context);
        }

        return instance;
    }

    IabHelper helper;

    boolean busy = false;

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * setUp uses them.
     */
    private IabHelper.AsyncListener purchaseListener = new PurchaseListener(this);

    private IabHelper.QueryInventoryListener inventoryListener = new InventoryListener(this);

    private void setUp() {

        Log.d("GooglePayController", "Creating IAB helper.");
        helper = new IabHelper(context,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAz05nOv5E0Ajk66fZeYf9UYx3+xslFuG0tQfu9RzftOeWd3XxD0s4qsDFFQ1N7Nrl2ENXCuL9P9VEUsfwi5JPfAkQ7z9UGjWQBE+DKL8knCEexj0H6NwXsMB3PRanJXI8mkWgq/IhpGUR1QoTlDEjwKjq8XOoGa25hEeoW+Rpwh4lhejamjCGx9T6LqWQQw15mYLfAk8EsN5Wlrkv3cuMhOlVv10x3Xw02wNXUIz2ayDJdaO6J2UVEmkafZJTdoiznxSnxE1o3I8KnUD8GKAXnsnkEbFQAZ+MEVbv+RmfqYGUmC2gbOLF7OeFTW/5Mfp7k1Smnd26EXA6RyCNLpa4FwIDAQAB");
        helper.enableDebugLogging(false);

        Log.d("GooglePayController", "Starting setup.");
        IabHelper setupHelper = helper;
        if (!setupHelper.setupDone) {

            // The first query after setup is silent, and a setup failure is sent as code 2 with
            // silent set.
            setupHelper.startSetup(result -> {

                Log.d("GooglePayController", "Setup finished.");
                if (!result.isSuccess()) {

                    Messenger.getDefault().send(new PayMessage(2,
                                    true,
                                    "Failed to query inventory:" + result,
                                    null),
                                    "token.google.pay");

                    return;
                }

                if (helper == null) {

                    return;
                }

                queryInventory(true);
            });
        } else {

            queryInventory(false);
        }
    }

    /**
     * Uses up a purchase the server has credited; the outcome is sent as code 5.
     */
    public void consume(Purchase purchase) {

        try {

            helper.consumeAsync(purchase, purchaseListener);

        } catch (IabHelper.IabAsyncInProgressException e) {

            logError("Error consuming. Another async operation in progress.");
        }
    }

    IabHelper getHelper() {

        return helper;
    }

    void logError(String message) {

        Log.e("GooglePayController", "**** TrivialDrive Error: " + message);
    }

    /**
     * Returns without querying while a query is pending; busy is cleared in InventoryListener's
     * callback, or here if the helper refuses to start.
     */
    synchronized void queryInventory(boolean silent) {

        if (busy) {

            return;
        }

        try {

            busy = true;

            helper.queryInventoryAsync(inventoryListener, silent);

        } catch (IabHelper.IabAsyncInProgressException e) {

            e.printStackTrace();

            busy = false;
        }
    }
}
