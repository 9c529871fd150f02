/*
 * Stand-in for the Play Billing client's immutable list type (not served here). m is the type's
 * builder value the callers read and drop.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.List;

public class d4_2<E> extends AbstractList<E> {
    public static final b4_2 m = new b4_2();

    private final List<E> items;

    d4_2(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
