/*
 * Stand-in for the Play Billing client's empty immutable list (not served here): p.
 */
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class b_2 {
    public static final d4_2 p = new d4_2<>(Collections.emptyList());

    private b_2() {
    }
}
