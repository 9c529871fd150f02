/*
 * Stand-in for the Play Billing client's AcknowledgePurchaseResponseListener as the app builds it
 * (b6.j_2(6), not served here): the app does nothing with the answer.
 */
package b6;

import com.android.billingclient.api.BillingResult;

public class j_2 {
    public j_2(int kind) {
    }

    public void a(BillingResult result) {
    }
}
