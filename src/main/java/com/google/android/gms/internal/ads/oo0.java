/*
 * Builder that collects dl2, gk2, f71 and v01 through chained setters. f() then builds a qo0 from
 * them plus fresh helper objects.
 */
package com.google.android.gms.internal.ads;

final class oo0 implements pu0 {
    private final jo0 a;
    private f71 d;
    private v01 e;
    private dl2 b;
    private gk2 c;

    oo0(jo0 jo0, no0 no0) {
        this.a = jo0;
    }

    @Override
    public final r01 s(dl2 dl2) {
        this.b = dl2;
        return this;
    }

    @Override
    public final r01 o(gk2 gk2) {
        this.c = gk2;
        return this;
    }

    @Override
    public final pu0 d(f71 f71) {
        this.d = f71;
        return this;
    }

    @Override
    public final pu0 b(v01 v01) {
        this.e = v01;
        return this;
    }

    @Override
    public final Object f() {
        // f71 and v01 pass through i44.c with their classes before building. dl2 and gk2 are
        // passed on as set, and stay null if their setters never ran.
        i44.c(this.d, f71.class);
        i44.c(this.e, v01.class);
        return new qo0(this.a, new py0(), new up2(), new c01(), new on1(), this.d, this.e, new x22(), null, this.b, this.c, null);
    }
}
