/*
 * Holds the binder given at construction and returns it from asBinder, so the wrapped binder comes
 * back unchanged.
 */
package objectwrapper;

import android.os.IBinder;

/**
 * An ObjectWrapper over a binder in another process.
 */
final class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder remote;

    ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
