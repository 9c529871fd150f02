/*
 * Stand-in for the Play Billing client's log entry (not served here): why a request failed
 * (reason), which request (operation) and its result. Built by v5.FragmentExtensions.buildBillingLog.
 */
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class c3_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public c3_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", " + result;
    }
}
