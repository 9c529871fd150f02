/*
 * Stand-in for the Play Billing client's BillingResult (not served here). The Java callers named it
 * com.android.billingclient.api.c; they use this fuller name. a = response code (0 = OK),
 * b = debug message.
 */
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b;

    public int getResponseCode() {
        return a;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
