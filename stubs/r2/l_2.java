/*
 * Stand-in for the Play Billing client's result-delivery runnable (not served here): kind 1 hands a
 * purchase-flow result to the client's PurchasesUpdatedListener (no purchases), kind 0 tells an
 * acknowledge listener that its request timed out.
 */
package r2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.d_2;

public class l_2 implements Runnable {
    private final com.android.billingclient.api.a_2 client;
    private final int kind;
    private final Object arg;

    public l_2(com.android.billingclient.api.a_2 client, int kind, Object arg) {
        this.client = client;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 1) {
            client.purchasesUpdatedListener.a((BillingResult) arg, null);
        } else {
            ((b6.j_2) arg).a(d_2.l);
        }
    }
}
