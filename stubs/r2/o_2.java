/*
 * Stand-in for the Play Billing client's plain buy-intent request (not served here): the request run
 * by a_2.E. The stand-in sells nothing: its answer Bundle says BILLING_UNAVAILABLE.
 */
package r2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o_2 implements Callable<Bundle> {
    public o_2(com.android.billingclient.api.a_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "Purchases are not available: the billing client is a stand-in.");
        return answer;
    }
}
