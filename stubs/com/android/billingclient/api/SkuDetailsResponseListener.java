/*
 * Stand-in for the Play Billing client's product-details listener (not served here); the app's
 * billing.ActionHandler (kind 3) implements it under the name BillingFlow calls, b. The list is null
 * when the query could not run.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void b(BillingResult result, List<SkuDetails> details);
}
