/*
 * a() reads the t10, s10 and n00 from c10 immediately. Ten seconds later it calls t10.i with them
 * on the main thread handler.
 */
package com.google.android.gms.internal.ads;

import platform.MainThread;

public final class o00 implements dm0 {
    public final c10 a;

    public o00(c10 c10, byte[] bytes) {
        this.a = c10;
    }

    @Override
    public final void a() {
        c10 c10 = this.a;
        t10 target = c10.a;
        s10 first = c10.b;
        n00 second = c10.c;
        MainThread.handler.postDelayed(() -> target.i(first, second), 10000L);
    }
}
