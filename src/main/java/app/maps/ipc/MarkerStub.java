/*
 * Returns the MarkerDelegate for a binder. A null binder gives null, the local object is returned
 * when queryLocalInterface finds one under the marker descriptor, and any other binder is wrapped
 * in a new MarkerProxy.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends RemoteStubBase implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (iface instanceof MarkerDelegate) {
            return (MarkerDelegate) iface;
        } else {
            return new MarkerProxy(binder);
        }
    }

    protected MarkerStub() {
        super(null);
    }
}
