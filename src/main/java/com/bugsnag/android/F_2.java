/*
 * Holds six collaborators, each passed once through the constructor and exposed as a public final
 * field; it extends g_2 and adds no behaviour of its own.
 */
package com.bugsnag.android;

public final class F_2 extends g_2 {
    public final w0_2 a;
    public final d0_2 b;
    public final V4.f_2 c;
    public final k_2 e;
    public final C0_2 d;
    public final V4.a_2 f;

    public F_2(w0_2 a, d0_2 b, V4.f_2 c, k_2 e, C0_2 d, V4.a_2 f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.d = d;
        this.f = f;
    }
}
