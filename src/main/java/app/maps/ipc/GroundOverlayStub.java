/*
 * Turns an IBinder into a GroundOverlayDelegate. A null binder gives null, an object attached in
 * this process under the overlay descriptor is returned directly, and any other binder is wrapped
 * in a GroundOverlayProxy.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayStub extends RemoteStubBase implements GroundOverlayDelegate {
    public static GroundOverlayDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (iface instanceof GroundOverlayDelegate) {
            // same process: use the local implementation
            return (GroundOverlayDelegate) iface;
        } else {
            return new GroundOverlayProxy(binder);
        }
    }

    protected GroundOverlayStub() {
        super(null);
    }

}
