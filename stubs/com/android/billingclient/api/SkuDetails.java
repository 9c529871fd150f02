/*
 * Stand-in for the Play Billing client's SkuDetails (not served here): a product's details as JSON.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) {
        try {
            this.b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid SkuDetails JSON: " + json, e);
        }
    }

    /** productId. */
    public String c() {
        return b.optString("productId");
    }

    /** type ("subs" or "inapp"). */
    public String d() {
        return b.optString("type");
    }
}
