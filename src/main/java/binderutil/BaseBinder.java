/*
 * A Binder that serves as its own interface: it attaches itself under the given descriptor, and
 * asBinder returns itself.
 */
package binderutil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A local Binder registered under its interface descriptor, so queryLocalInterface finds it.
 */
public class BaseBinder extends Binder implements IInterface {
    protected BaseBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
