/*
 * Three independent checks: ObjectWrapper.Stub.asInterface on null, on a local Stub and on a plain
 * Binder; ThreadRandomSource.createRandom; and when, on which thread and with which arguments
 * call.a runs after new o00(call, null).a().
 */
package com.valritor.wordrings4;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.s10;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import objectwrapper.ObjectWrapper;
import randomsource.ThreadRandomSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The small outside fragments of the first commit. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() {
        assertNull(ObjectWrapper.Stub.asInterface(null));
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {};
        assertSame(local, ObjectWrapper.Stub.asInterface(local));
        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        // A Binder that is not a Stub comes back wrapped, and asBinder returns that same Binder.
        assertNotSame(remote, proxy);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void createRandomGivesTheCallingThreadsGenerator() {
        // ThreadLocalRandom.current() is per thread, so the same object is expected when both run
        // on the test thread.
        assertSame(ThreadLocalRandom.current(), new ThreadRandomSource().createRandom());
    }

    @Test
    public void adTaskCallsItsTargetOnTheMainThreadTenSecondsLater() throws Exception {
        c10 call = new c10();
        s10 first = call.b = new s10();
        n00 second = call.c = new n00();
        List<Object> seen = new ArrayList<>();
        call.a = (f, s) -> seen.addAll(Arrays.asList(f, s, Looper.myLooper()));
        Thread t = new Thread(() -> new o00(call, null).a());
        t.start();
        t.join();
        // a and b are cleared only after the thread has finished, so the expected arguments must
        // have been read when a() ran, not when the delayed call fires.
        call.a = null;
        call.b = null;
        // 9999 ms pass without the call; one more ms, 10000 in all, runs it on the main looper.
        ShadowLooper.idleMainLooper(9999, MILLISECONDS);
        assertTrue(seen.isEmpty());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(Arrays.asList(first, second, Looper.getMainLooper()), seen);
    }
}
