/*
 * Stand-in for the Play Billing client's purchases query (not served here): the request run by
 * a_2.E. It reports the purchases the test hook gave (none otherwise) on the main looper.
 */
package r2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.d_2;

public class q_2 implements Callable<Object> {
    private final com.android.billingclient.api.a_2 client;
    private final PurchasesResponseListener listener;

    public q_2(com.android.billingclient.api.a_2 client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<Purchase> purchases = new ArrayList<>();
        if (client.purchases != null) {
            for (String json : client.purchases) {
                purchases.add(new Purchase(json));
            }
        }
        client.o.post(() -> listener.onPurchasesUpdated(d_2.j, purchases));
        return null;
    }
}
