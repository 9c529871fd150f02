/*
 * Stand-in for the Play Billing client's request-timeout runnable (not served here): kind 1 tells a
 * purchases-query listener, kind 0 a product-details listener, that the request timed out.
 */
package r2;

import java.util.ArrayList;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.d_2;

public class m_2 implements Runnable {
    private final int kind;
    private final Object listener;

    public m_2(com.android.billingclient.api.a_2 client, int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((PurchasesResponseListener) listener).onPurchasesUpdated(d_2.l, new ArrayList<>());
        } else {
            ((SkuDetailsResponseListener) listener).b(d_2.l, null);
        }
    }
}
