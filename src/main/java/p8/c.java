/*
 * Runnable that, when run, calls k on its stored g_2 with its stored e_2 and the shared j_2.a
 * value.
 */
package p8;

import o8.h_2;

import w7.j_2;

public final class c implements Runnable {
    public final o8.g_2 l;
    public final e_2 m;

    public c(h_2 continuation, e_2 dispatcher) {
        this.l = continuation;
        this.m = dispatcher;
    }

    @Override
    public final void run() {
        this.l.k(this.m, j_2.a);
    }
}
