/*
 * Stand-in for the Play Billing client's fixed results (not served here), under the names its
 * callers use (com.android.billingclient.api.d_2 and its fields).
 */
package com.android.billingclient.api;

public final class d_2 {
    /** Acknowledging purchases is not supported. */
    public static final BillingResult b = result(-2, "Client does not support acknowledging purchases.");
    /** Empty product type. */
    public static final BillingResult e = result(5, "SKU type can't be empty.");
    /** Invalid product type. */
    public static final BillingResult f = result(5, "Invalid product type.");
    /** Extra buy-intent params are not supported. */
    public static final BillingResult g = result(-2, "Client does not support extra params.");
    /** Invalid purchase token. */
    public static final BillingResult h = result(5, "Invalid purchase token.");
    /** OK. */
    public static final BillingResult j = result(0, "");
    /** Not connected (SERVICE_DISCONNECTED). */
    public static final BillingResult k = result(-1, "Service not connected.");
    /** Timed out (SERVICE_TIMEOUT). */
    public static final BillingResult l = result(-3, "Timeout communicating with service.");
    /** Subscriptions are not supported. */
    public static final BillingResult m = result(-2, "Client does not support subscriptions.");
    /** Multi-item purchases are not supported. */
    public static final BillingResult n = result(-2, "Client does not support multi-item purchases.");
    /** Offer id tokens are not supported. */
    public static final BillingResult o = result(-2, "Client does not support offer_id_token.");
    /** ProductDetails purchases are not supported. */
    public static final BillingResult p = result(-2, "Client does not support ProductDetails.");

    private d_2() {
    }

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}
