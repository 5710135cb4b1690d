/*
 * Binds to the billing service in startSetup; onServiceConnected checks API support, and
 * finishSetup records setupResult and setupDone, which every later operation reads. startAsync and
 * endAsync gate operations through a queue and an in-progress flag shared across threads.
 * Inventory queries and consumes call the service on a new thread and post their result to the
 * main thread. A purchase starts on the caller's thread and launches the Play purchase screen. It
 * ends only when the host passes its activity result to handleActivityResult, which uses the
 * requestCode and purchaseListener stored for the purchase in flight.
 */
package com.example.googlepay.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import billing.service.InAppBillingService;

/**
 * Talks to the Google Play billing service (API 3, in-app products): setup, the owned purchases,
 * the purchase flow and consume. One operation runs at a time: one asked for while setup or another operation
 * runs waits, and the waiting ones start in turn when setup and the running one end (one that the setup
 * listener asks for starts first). Listeners are called on the main thread.
 */
public class IabHelper {
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * 3 and 7 are the billing service's own response codes. The two negative ones belong to this
     * helper: one for a failed remote call and one for an unusable reply.
     */
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int REMOTE_EXCEPTION = -1001;
    private static final int BAD_RESPONSE = -1002;

    /**
     * True only after setup answered with response 0. Query, purchase and consume check it and,
     * when it is false, report setupResult instead.
     */
    public boolean setupDone = false;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLog;
    private InAppBillingService service;
    /**
     * Stays null until setup finishes, and startAsync queues every request while it is null.
     */
    private IabResult setupResult;
    private final Queue<Runnable> pending = new ArrayDeque<>();
    /**
     * pending and asyncInProgress are changed only inside synchronized blocks on this.
     */
    private boolean asyncInProgress;
    private int requestCode;
    /**
     * The request code and listener of the purchase in flight. purchaseListener is null when no
     * purchase is waiting, which handleActivityResult checks.
     */
    private PurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        // Keeps the application context, used for binding and for the package name sent with each
        // service call.
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // The explicit package on the intent binds only the Play Store's billing service.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = InAppBillingService.Stub.asInterface(binder);
                // asInterface gives null for a null binder, and that case is reported as billing
                // unavailable.
                if (service == null) {
                    finishSetup(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), listener);
                    return;
                }
                IabResult result;
                try {
                    // Response 0 means the service supports API 3 for in-app products. Any other
                    // code ends setup with setupDone false.
                    int response = service.queryApiSupport(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                    result = new IabResult(response, response == 0 ? "Setup successful." : "Error checking for billing v3 support.");
                } catch (RemoteException e) {
                    result = new IabResult(REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                finishSetup(result, listener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // When bindService refuses, setup finishes at once on this thread, before startSetup
        // returns.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            finishSetup(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."), listener);
        }
    }

    /**
     * The listener runs before any queued work, so an operation it asks for starts at once:
     * setupResult is set and nothing is running. Only if the listener started nothing is the first
     * queued request started here. Example: with a query queued before setup and a purchase asked
     * for by the listener, the purchase runs first, then the query.
     */
    private void finishSetup(IabResult result, OnIabSetupFinishedListener listener) {
        logDebug("Setup finished: " + result);
        setupResult = result;
        setupDone = result.isSuccess();
        listener.onIabSetupFinished(result);
        if (!asyncInProgress) {
            endAsync();
        }
    }

    /**
     * The test and the set happen under one lock, so two callers cannot both start. The operation
     * itself runs outside the lock, on the caller's thread.
     */
    private void startAsync(Runnable operation) {
        synchronized (this) {
            if (setupResult == null || asyncInProgress) {
                pending.add(operation);
                return;
            }
            asyncInProgress = true;
        }
        operation.run();
    }

    /**
     * Hands the slot straight to the next queued operation, keeping asyncInProgress true, and
     * clears the flag only when the queue is empty. The next operation runs on whichever thread
     * called this.
     */
    private void endAsync() {
        Runnable next;
        synchronized (this) {
            next = pending.poll();
            asyncInProgress = next != null;
        }
        if (next != null) {
            next.run();
        }
    }

    public void queryInventoryAsync(QueryInventoryListener listener, boolean silent) throws IabAsyncInProgressException {
        // The service calls run on a new thread and the result is posted to the main thread. There
        // the slot is released before the listener hears the result, so a queued operation may
        // already have started. silent is passed through untouched.
        startAsync(() -> new Thread(() -> {
            IabResult result = setupResult;
            Inventory inventory = null;
            // With setupDone false, the listener gets the setup result and a null inventory.
            if (setupDone) {
                try {
                    inventory = queryInventory();
                    result = new IabResult(0, "Inventory refresh successful.");
                } catch (IabException e) {
                    result = e.getResult();
                }
            }
            IabResult finalResult = result;
            Inventory finalInventory = inventory;
            mainHandler.post(() -> {
                endAsync();
                listener.onQueryInventoryFinished(finalResult, finalInventory, silent);
            });
        }).start());
    }

    /**
     * Fetches owned items page by page, and a non-empty continuation token asks for the next page.
     * Each purchase is paired with the signature at the same index. A non-zero response on any
     * page throws, discarding the pages already read.
     */
    private Inventory queryInventory() throws IabException {
        Inventory inventory = new Inventory();
        String continuationToken = null;
        try {
            do {
                Bundle owned = service.queryPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
                int response = getResponseCode(owned);
                if (response != 0) {
                    throw new IabException(response, "Error refreshing inventory (querying owned items).");
                }
                List<String> purchases = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (purchases != null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        inventory.addPurchase(new Purchase(purchases.get(i), signatures == null ? null : signatures.get(i)));
                    }
                }
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continuationToken));
        } catch (RemoteException e) {
            throw new IabException(REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload)
            throws IabAsyncInProgressException {
        // The request code and listener are stored when the operation starts, not when it is asked
        // for, so a queued purchase cannot overwrite the one in flight.
        startAsync(() -> {
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            buy(activity, sku, payload);
        });
    }

    /**
     * Runs on the thread that started the operation. Every branch except a launched buy intent
     * ends the purchase here. After a launch, the slot stays taken until handleActivityResult gets
     * the result.
     */
    private void buy(Activity activity, String sku, String payload) {
        if (!setupDone) {
            endPurchase(setupResult, null);
            return;
        }
        try {
            Bundle buyIntent = service.queryPurchaseDetails(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
            int response = getResponseCode(buyIntent);
            if (response == ITEM_ALREADY_OWNED) {
                // Paid before and still owned: the purchase is the owned one.
                Purchase owned = queryInventory().getPurchase(sku);
                // The result is a success only if the refreshed inventory holds the sku; otherwise
                // it keeps code 7.
                endPurchase(owned != null ? new IabResult(0, "Item already owned.") : new IabResult(response, "Unable to buy item"), owned);
            } else if (response != 0) {
                endPurchase(new IabResult(response, "Unable to buy item"), null);
            } else {
                PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
                // Google Play's answer comes back to the activity's onActivityResult, which has to
                // pass it on to handleActivityResult.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            // -1004 covers both a failed remote call and a refused intent.
            endPurchase(new IabResult(-1004, "Failed to send intent."), null);
        } catch (IabException e) {
            endPurchase(e.getResult(), null);
        }
    }

    /**
     * false means the result is not this helper's (another request code, or no purchase waiting)
     * and nothing happened; true means the listener was called. RESULT_OK with response 0 and
     * purchase data is a success. RESULT_CANCELED gives -1005 whatever the response. Anything else
     * reports the response, or -1002 when the response is 0.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        // A missing intent, or one without extras, gives -1002, while extras without RESPONSE_CODE
        // count as 0. Example: RESULT_OK with neither purchase data nor a code falls to the last
        // branch and reports -1002.
        int response = data == null ? BAD_RESPONSE : getResponseCode(data.getExtras());
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode == Activity.RESULT_OK && response == 0 && purchaseData != null) {
            try {
                endPurchase(new IabResult(0, "Success"), new Purchase(purchaseData, data.getStringExtra("INAPP_DATA_SIGNATURE")));
            } catch (JSONException e) {
                endPurchase(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            endPurchase(new IabResult(-1005, "User canceled."), null);
        } else {
            endPurchase(new IabResult(response != 0 ? response : BAD_RESPONSE, "Problem purchasing item."), null);
        }
        return true;
    }

    /** Uses up a bought product, so that it can be bought again. */
    public void consumeAsync(Purchase purchase, AsyncListener listener) throws IabAsyncInProgressException {
        // Works like queryInventoryAsync: the remote consume runs on a new thread and its result
        // is posted to the main thread. A purchase parsed without a purchaseToken sends an empty
        // token.
        startAsync(() -> new Thread(() -> {
            IabResult result = setupResult;
            if (setupDone) {
                try {
                    int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                    result = new IabResult(response, response == 0 ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
                } catch (RemoteException e) {
                    result = new IabResult(REMOTE_EXCEPTION, "Remote exception while consuming.");
                }
            }
            IabResult finalResult = result;
            mainHandler.post(() -> {
                endAsync();
                listener.onConsumeFinished(purchase, finalResult);
            });
        }).start());
    }

    /**
     * Clears the listener before releasing the slot, so a queued purchase can install its own and
     * a late result for this one is refused. The next operation may start before this listener is
     * told.
     */
    private void endPurchase(IabResult result, Purchase purchase) {
        logDebug("Purchase finished: " + result);
        PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        endAsync();
        listener.onPurchaseFinished(result, purchase);
    }

    /**
     * A null bundle gives -1002, and a missing or non-numeric RESPONSE_CODE counts as 0, success.
     * Any Number type is accepted for the code.
     */
    private static int getResponseCode(Bundle bundle) {
        if (bundle == null) {
            return BAD_RESPONSE;
        }
        Object code = bundle.get("RESPONSE_CODE");
        return code instanceof Number ? ((Number) code).intValue() : 0;
    }

    private void logDebug(String message) {
        if (debugLog) {
            Log.d("IabHelper", message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory, boolean silent);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** Hears the end of a consume. */
    public interface AsyncListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
