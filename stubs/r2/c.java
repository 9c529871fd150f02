/*
 * Stand-in for the Play Billing client's PurchasesUpdatedListener (not served here), under the names
 * its implementer uses: a = onPurchasesUpdated (purchase-flow results; the list may be null).
 */
package r2;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface c {
    void a(BillingResult result, List<Purchase> purchases);
}
