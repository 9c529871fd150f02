/*
 * Stand-in for the Play Billing client's product-details query (not served here): the request run by
 * a_2.E. It reports, of the products the test hook gave (none otherwise), those asked for, on the
 * main looper.
 */
package r2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.d_2;

public class j_2 implements Callable<Object> {
    private final com.android.billingclient.api.a_2 client;
    private final String type;
    private final List<String> skus;
    private final SkuDetailsResponseListener listener;

    public j_2(com.android.billingclient.api.a_2 client, String type, List<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        List<SkuDetails> found = new ArrayList<>();
        if (client.skuDetails != null) {
            for (String json : client.skuDetails) {
                SkuDetails details = new SkuDetails(json);
                if (skus.contains(details.c()) && type.equals(details.d())) {
                    found.add(details);
                }
            }
        }
        client.o.post(() -> listener.b(d_2.j, found));
        return null;
    }
}
