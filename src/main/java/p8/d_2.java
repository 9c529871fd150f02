/*
 * One-argument function whose i ignores its Throwable argument, calls removeCallbacks on m's field
 * n with the stored runnable, and returns j_2.a.
 */
package p8;

import e8.l_2;

import f8.i_2;

import w7.j_2;

public final class d_2 extends i_2 implements l_2 {
    public final e_2 m;
    public final Runnable n;

    public d_2(e_2 dispatcher, c runnable) {
        super(1);
        this.m = dispatcher;
        this.n = runnable;
    }

    @Override
    public final Object i(Object obj) {
        Throwable cause = (Throwable) obj;
        this.m.n.removeCallbacks(this.n);
        return j_2.a;
    }
}
