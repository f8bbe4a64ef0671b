/*
 * Binder interface whose Stub.asInterface returns null for a null binder. It returns the
 * in-process object when the binder's local interface is an ObjectWrapper, and otherwise a proxy
 * over the binder.
 */
package objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import binderutil.BaseBinder;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends BaseBinder implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This lookup succeeds only for a binder registered with the same descriptor the Stub
            // constructor passes.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
