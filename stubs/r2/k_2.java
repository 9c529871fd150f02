/*
 * Stand-in for the Play Billing client's acknowledge request (not served here): the request run by
 * a_2.E. The purchases come from the test hook, so acknowledging one only reports OK.
 */
package r2;

import java.util.concurrent.Callable;

import com.android.billingclient.api.d_2;

public class k_2 implements Callable<Object> {
    private final com.android.billingclient.api.a_2 client;
    private final b6.j_2 listener;

    public k_2(com.android.billingclient.api.a_2 client, a_2 params, b6.j_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.o.post(() -> listener.a(d_2.j));
        return null;
    }
}
