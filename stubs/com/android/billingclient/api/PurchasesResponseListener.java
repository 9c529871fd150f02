/*
 * Stand-in for the Play Billing client's purchases-query listener (not served here); the app's
 * billing.ActionHandler (kind 4) implements it under the name it uses, onPurchasesUpdated.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
