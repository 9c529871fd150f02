/*
 * Stand-in for the Play Billing client (com.android.billingclient:billing, not served here): the
 * client object, under the name its callers use (com.android.billingclient.api.a_2), with the members
 * BillingFlow, BillingConnectionListener and PurchaseAcknowledger call.
 *
 * It answers unpaid. startConnection reports BILLING_UNAVAILABLE (3), so the client is never ready:
 * no purchases, no product details, and every purchase attempt fails with SERVICE_DISCONNECTED.
 *
 * Test hook, for tests only: a test's own call to a_2.setTestPlay(purchaseJsons, skuDetailsJsons)
 * makes the connections started after it succeed. The purchases query then reports those purchases
 * (Purchase JSON, e.g. {"productId":"…","purchaseState":0}) and the product-details query reports
 * those products (SkuDetails JSON, e.g. {"productId":"…","type":"subs","price":"…","title":"…"}).
 * setTestPlay(null, null) returns to the unpaid answer. Nothing in the app, no setting and no start
 * calls it. Even when connected, a purchase flow answers BILLING_UNAVAILABLE: purchases only come
 * from the test hook. Callbacks are posted to the main looper, as the real client does.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class a_2 {
    private static List<String> testPurchases;
    private static List<String> testSkuDetails;

    /** Test hook (see the top of this file); either list non-null lets later connections succeed. */
    public static synchronized void setTestPlay(List<String> purchaseJsons, List<String> skuDetailsJsons) {
        testPurchases = purchaseJsons;
        testSkuDetails = skuDetailsJsons;
    }

    /** Library version sent with a purchase. */
    public final String n = "stand-in";
    /** Main-thread handler: results are posted here. */
    public final Handler o = new Handler(Looper.getMainLooper());
    public final Context q;
    public final e1.f_2 r = new e1.f_2();
    /** Feature flags, set once connected: subscriptions, extra params, pending purchases, etc. */
    public boolean u_2, w, x, A, B, C, E, z;
    /** Receives purchase-flow results (the app's PurchasesUpdatedListener). */
    public final r2.c purchasesUpdatedListener;
    /** What the test hook gave when the connection was made; null while not connected. */
    public List<String> purchases, skuDetails;
    private boolean ready;

    public a_2(Context context, r2.c purchasesUpdatedListener, boolean enablePendingPurchases) {
        this.q = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.x = enablePendingPurchases;
    }

    /** Connects; the listener hears the outcome on the main looper. */
    public void startConnection(r2.b_2 listener) {
        synchronized (a_2.class) {
            purchases = testPurchases;
            skuDetails = testSkuDetails;
        }
        if (purchases == null && skuDetails == null) {
            BillingResult unavailable = new BillingResult();
            unavailable.a = 3;
            unavailable.b = "Billing service unavailable on device.";
            o.post(() -> listener.a(unavailable));
            return;
        }
        ready = true;
        u_2 = w = A = B = z = true;
        o.post(() -> listener.a(d_2.j));
    }

    /** isReady. */
    public boolean A() {
        return ready;
    }

    /** The handler the timeout runnables are posted to. */
    public Handler B() {
        return o;
    }

    /** The result reported when a request cannot be run. */
    public BillingResult C() {
        return ready ? d_2.l : d_2.k;
    }

    /**
     * Runs a request. The stand-in answers at once, so the request runs here and the returned future
     * is already done; no request can time out, so onTimeout is not needed.
     */
    public Future E(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(callable);
        task.run();
        return task;
    }
}
