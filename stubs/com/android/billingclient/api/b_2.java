/*
 * Stand-in for the Play Billing client's purchase parameters (BillingFlowParams; not served here),
 * under the names BillingFlow.startPurchase uses.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.d4_2;

public class b_2 {
    /** Whether the first product names its package. */
    public boolean a;
    /** Account id and profile id. */
    public String b, c;
    /** Old purchase to replace. */
    public b_3 d;
    /** Product-details params (always empty here). */
    public d4_2 e;
    /** The products to buy. */
    public ArrayList<SkuDetails> f;
    /** Offer personalised by the developer. */
    public boolean g;

    /** Old purchase to replace: a = token, b = external transaction id, c = replacement mode, d = proration mode. */
    public static class b_3 {
        public String a, b;
        public int c, d;
    }

    /** Product-details params entry (a type only). */
    public static class a_2 {
    }
}
