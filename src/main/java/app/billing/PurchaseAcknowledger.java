/*
 * Acknowledges a purchase when a purchase query returns. It inspects only the first purchase in
 * the list and proceeds only when that purchase is in the purchased state and not yet
 * acknowledged. It then sends the purchase's token through the flow's billing client. Each
 * rejection after the token is built is logged under code 3 with its own reason number.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.u;

import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import v5.FragmentExtensions;

public final class PurchaseAcknowledger implements r2.c {
    public final BillingFlow billingFlow;

    public PurchaseAcknowledger(BillingFlow billingFlow) {
        this.billingFlow = billingFlow;
    }

    @Override // r2.c
    public final void a(com.android.billingclient.api.BillingResult result, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(result, "p0");
        // A non-zero response or a null list stops here; an empty list would throw at get(0).
        if (result.a != 0 || list == null) {
            return;
        }
        Purchase purchase = list.get(0);
        BillingFlow billingFlow = this.billingFlow;
        billingFlow.getClass();
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        JSONObject jSONObject = purchase.c;
        // Raw purchaseState 4 maps to 2, and every other value, including a missing field (default
        // 1), maps to 1. Only 1 continues, so purchases in state 4 are left alone.
        int state = jSONObject.optInt("purchaseState", 1) == 4 ? 2 : 1;
        if (state != 1) {
            return;
        }
        // A missing acknowledged field defaults to true, so such a purchase is skipped rather than
        // acknowledged.
        boolean optBoolean = jSONObject.optBoolean("acknowledged", true);
        if (optBoolean) {
            return;
        }
        // The token comes from the "token" key and falls back to "purchaseToken" when that key is
        // absent.
        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
        if (optString == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        r2.a_2 params = new r2.a_2();
        params.a = optString;
        com.android.billingclient.api.a_2 client = billingFlow.billingClient;
        Intrinsics.checkNotNull(client);
        b6.j_2 listener = new b6.j_2(6);
        // Checks run in order and stop at the first failure: A() false logs reason 2, an empty
        // token logs 26, x false logs 27, and a null from E, which is given a 30000 ms timeout,
        // logs C()'s result as 25.
        if (!client.A()) {
            client.r.i(FragmentExtensions.buildBillingLog(2, 3, com.android.billingclient.api.d_2.k));
            return;
        }
        if (TextUtils.isEmpty(params.a)) {
            u.e("BillingClient", "Please provide a valid purchase token.");
            client.r.i(FragmentExtensions.buildBillingLog(26, 3, com.android.billingclient.api.d_2.h));
        } else if (!client.x) {
            client.r.i(FragmentExtensions.buildBillingLog(27, 3, com.android.billingclient.api.d_2.b));
        } else if (client.E(new r2.k_2(client, params, listener), 30000L, new r2.l_2(client, 0, listener), client.B()) == null) {
            com.android.billingclient.api.BillingResult errorResult = client.C();
            client.r.i(FragmentExtensions.buildBillingLog(25, 3, errorResult));
        }
    }
}
