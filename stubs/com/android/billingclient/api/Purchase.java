/*
 * Stand-in for the Play Billing client's Purchase (not served here): a purchase as JSON (field c).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) {
        try {
            this.c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid Purchase JSON: " + json, e);
        }
    }

    /** JSON purchaseState 4 is PENDING (2); any other value is PURCHASED (1). */
    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? 2 : PurchaseState.PURCHASED;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
