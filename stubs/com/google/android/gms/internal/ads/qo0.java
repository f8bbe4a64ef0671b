// Stand-in for the Google Mobile Ads SDK internal type qo0.
package com.google.android.gms.internal.ads;

/** The component that oo0 builds from its parts. */
public final class qo0 {
    final Object[] parts;

    public qo0(jo0 a, py0 b, up2 c, c01 d, on1 e, f71 f, v01 g, x22 h, Object i, dl2 j, gk2 k, Object l) {
        this.parts = new Object[] {a, b, c, d, e, f, g, h, i, j, k, l};
    }
}
