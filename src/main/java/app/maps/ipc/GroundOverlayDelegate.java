/*
 * Binder interface for comparing ground overlays and reading an overlay's z-index through remote
 * calls.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface GroundOverlayDelegate extends IInterface {

    boolean isSameAs(final GroundOverlayDelegate delegate) throws RemoteException;

    int getZIndex() throws RemoteException;

}
