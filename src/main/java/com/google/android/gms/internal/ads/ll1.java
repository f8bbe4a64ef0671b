/*
 * b() builds a new gm1 from three fixed arguments, and a() returns kl1's instance.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements z34 {
    public static ll1 a() {
        return kl1.a();
    }

    @Override
    public final Object b() {
        return new gm1(11, 12, 1007);
    }
}
