/*
 * Connection callbacks that hold the lock object from nl.e. On connect they store the result of
 * k0() through nl.k, and on suspension they store null. Each path then wakes every thread waiting
 * on that lock.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.internal.BaseGmsClient;

final class ll implements BaseGmsClient.BaseConnectionCallbacks {
    final nl a;

    ll(nl nl) {
        this.a = nl;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (nl.e(this.a)) {
            try {
                nl nl = this.a;
                if (nl.c(nl) != null) {
                    nl.k(nl, nl.c(nl).k0());
                }
            } catch (DeadObjectException e) {
                ve0.e("Unable to obtain a cache service instance.", e);
                nl.h(this.a);
            }
            // notifyAll runs after both the success path and the DeadObjectException path, so
            // waiters are released even when nothing was stored.
            nl.e(this.a).notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        synchronized (nl.e(this.a)) {
            nl.k(this.a, null);
            nl.e(this.a).notifyAll();
        }
    }
}
