/*
 * Handles the outcome of a billing-client connection attempt for a BillingFlow. On response code 0
 * it starts a "subs" query through the flow's client and reports any immediate failure to an
 * ActionHandler that wraps the flow and the stored listener. It then asks the flow for product
 * details with a no-op callback. Any other code, or a call to b(), shows a toast on the flow's
 * context instead.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.b4_2;
import com.google.android.gms.internal.play_billing.d4_2;
import com.google.android.gms.internal.play_billing.u;

import billing.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import r2.q_2;
import v5.FragmentExtensions;
import utils.BindingAdapters;

public final class BillingConnectionListener implements r2.b_2 {
    public final BillingFlow billingFlow;
    public final Function0<Unit> listener;

    public BillingConnectionListener(BillingFlow billingFlow, Function0<Unit> function0) {
        this.billingFlow = billingFlow;
        this.listener = function0;
    }

    @Override // r2.b_2
    public final void a(com.android.billingclient.api.BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "p0");
        int responseCode = result.a;
        BillingFlow billingFlow = this.billingFlow;
        // Only code 0, the Play Billing OK code, proceeds. The getClass call fails fast with a
        // NullPointerException if billingFlow is null.
        if (responseCode == 0) {
            billingFlow.getClass();
            Function0<Unit> function0 = this.listener;
            Intrinsics.checkNotNullParameter(function0, "listener");
            com.android.billingclient.api.a_2 client = billingFlow.billingClient;
            Intrinsics.checkNotNull(client);
            ActionHandler handler = new ActionHandler(billingFlow, 4, function0);
            e1.f_2 logger;
            com.android.billingclient.api.BillingResult errorResult;
            int reason;
            // Each failure branch logs the error result under code 9 with its own reason number,
            // then hands the handler that result together with a shared static value. At most one
            // branch runs.
            if (!client.A()) {
                logger = client.r;
                errorResult = com.android.billingclient.api.d_2.k;
                reason = 2;
                logger.i(FragmentExtensions.buildBillingLog(reason, 9, errorResult));
                b4_2 empty = d4_2.m;
                handler.onPurchasesUpdated(errorResult, com.google.android.gms.internal.play_billing.b_2.p);
            } else if (TextUtils.isEmpty("subs")) {
                u.e("BillingClient", "Please provide a valid product type.");
                logger = client.r;
                errorResult = com.android.billingclient.api.d_2.f;
                reason = 50;
                logger.i(FragmentExtensions.buildBillingLog(reason, 9, errorResult));
                b4_2 empty = d4_2.m;
                handler.onPurchasesUpdated(errorResult, com.google.android.gms.internal.play_billing.b_2.p);
            } else if (client.E(new q_2(client, handler), 30000L, new r2.m_2(client, 1, handler), client.B()) == null) {
                errorResult = client.C();
                logger = client.r;
                reason = 25;
                logger.i(FragmentExtensions.buildBillingLog(reason, 9, errorResult));
                b4_2 empty = d4_2.m;
                handler.onPurchasesUpdated(errorResult, com.google.android.gms.internal.play_billing.b_2.p);
            }
            // Runs after every branch above, even after a failure has been reported to the
            // handler.
            billingFlow.ensureProductDetails(DefaultProvider.INSTANCE);
        } else {
            // Any non-zero response skips both the query and the product-details request.
            Log.e("TAG", "11112");
            BindingAdapters.showToast(billingFlow.context, "谷歌服务不可用");
        }
    }

    @Override // r2.b_2
    public final void b() {
        Log.e("TAG", "1111");
        BindingAdapters.showToast(this.billingFlow.context, "谷歌服务不可用");
    }
}
