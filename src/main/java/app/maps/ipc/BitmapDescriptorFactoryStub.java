/*
 * Resolves an IBinder to a BitmapDescriptorFactoryDelegate. It prefers the implementation in the
 * same process and otherwise wraps the binder in a BitmapDescriptorFactoryProxy.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends RemoteStubBase implements BitmapDescriptorFactoryDelegate {
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (iface instanceof BitmapDescriptorFactoryDelegate) {
            // same process: use the local implementation
            return (BitmapDescriptorFactoryDelegate) iface;
        } else {
            return new BitmapDescriptorFactoryProxy(binder);
        }
    }

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }

}
