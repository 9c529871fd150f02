/*
 * Stand-in for the Play Billing client's logger (not served here), under the name its callers use:
 * i(entry) records a failed request in the log.
 */
package e1;

import android.util.Log;

import com.google.android.gms.internal.play_billing.c3_2;

public class f_2 {
    public void i(c3_2 entry) {
        Log.w("BillingClient", "Billing request failed: " + entry);
    }
}
