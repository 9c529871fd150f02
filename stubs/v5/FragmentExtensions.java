/*
 * Stand-in for the Play Billing client's log-entry builder (not served here), under the fuller of the
 * names its callers use (v5.FragmentExtensions.buildBillingLog; also seen as v5.b_2.J).
 */
package v5;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.c3_2;

public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    public static c3_2 buildBillingLog(int reason, int operation, BillingResult result) {
        return new c3_2(reason, operation, result);
    }
}
