// Stand-in for the Google Mobile Ads SDK internal type nl.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

/** A connection to the ad cache service: a lock, the connected client and the service it gave. */
public class nl {
    public interface Client {
        Object k0() throws DeadObjectException;
    }

    final Object lock = new Object();
    Client client;
    Object service;

    static Object e(nl n) {
        return n.lock;
    }

    static Client c(nl n) {
        return n.client;
    }

    static void k(nl n, Object service) {
        n.service = service;
    }

    /** Drops the client after its connection died. */
    static void h(nl n) {
        n.client = null;
    }
}
