/*
 * Stand-in for the Play Billing client's BillingClientStateListener (not served here), under the
 * names its implementer uses: a = onBillingSetupFinished, b = onBillingServiceDisconnected.
 */
package r2;

import com.android.billingclient.api.BillingResult;

public interface b_2 {
    void a(BillingResult result);

    void b();
}
