/*
 * Stand-in for the Play Billing client's buy-intent request with extra params (not served here): the
 * request run by a_2.E. The stand-in sells nothing: its answer Bundle says BILLING_UNAVAILABLE.
 */
package r2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n_2 implements Callable<Bundle> {
    public n_2(com.android.billingclient.api.a_2 client, int apiVersion, String productId, String productType,
               com.android.billingclient.api.b_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return o_2.unavailable();
    }
}
