/*
 * Checks that each callback of ll wakes a thread blocked in wait() on the object nl.e(conn)
 * returns, and checks the fields of conn afterwards; wakesWaiter fires the event only once the
 * waiter is inside wait(), then judges by whether the waiter ends within five seconds.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import android.os.DeadObjectException;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ll (first commit, package-private here) wakes whoever waits on the cache connection. */
@RunWith(RobolectricTestRunner.class)
public class CacheCallbacksTest {
    /** Runs event while another thread waits on the connection's lock; true if that thread woke. */
    private static boolean wakesWaiter(nl conn, Runnable event) throws InterruptedException {
        Object lock = nl.e(conn);
        CountDownLatch waiting = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            synchronized (lock) {
                waiting.countDown();
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // left by interrupt: not woken
                }
            }
        });
        waiter.start();
        waiting.await();
        // This block can be entered only after the waiter released the monitor, which it does only
        // inside wait(), so the event cannot fire early and a notify cannot be missed.
        synchronized (lock) {
            // the waiter gave the lock up, so it is inside wait()
        }
        event.run();
        waiter.join(5000);
        boolean woke = !waiter.isAlive();
        // Frees a waiter that was never woken so it does not outlive the test.
        waiter.interrupt();
        return woke;
    }

    @Test
    public void wakesWaitersOnConnectAndOnSuspend() throws Exception {
        nl conn = new nl();
        Object service = new Object();
        conn.client = () -> service;
        ll callbacks = new ll(conn);
        assertTrue(wakesWaiter(conn, () -> callbacks.onConnected(null)));
        assertSame(service, conn.service);
        assertTrue(wakesWaiter(conn, () -> callbacks.onConnectionSuspended(1)));
        assertNull(conn.service);
        // With a client that throws DeadObjectException, onConnected must still wake the waiter
        // and leave client null.
        conn.client = () -> {
            throw new DeadObjectException();
        };
        assertTrue(wakesWaiter(conn, () -> callbacks.onConnected(null)));
        assertNull(conn.client);
    }
}
