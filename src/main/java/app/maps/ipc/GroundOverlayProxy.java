/*
 * Client-side proxy for ground overlays. Each method writes a request, runs a blocking transaction
 * through RemoteProxyBase, reads one value from the reply and then recycles the reply.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** IGroundOverlayDelegateのBinderプロキシ */
public final class GroundOverlayProxy extends RemoteProxyBase implements GroundOverlayDelegate {
    @Override
    public final boolean isSameAs(GroundOverlayDelegate other) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelHelper.writeStrongInterface(request, other);
        Parcel response = transactForResult(19, request);
        boolean result = ParcelHelper.readBoolean(response);
        // The result is read before the recycle, because a recycled Parcel goes back to the pool
        // and may be reused.
        response.recycle();
        return result;
    }

    @Override
    public final int getZIndex() throws RemoteException {
        Parcel request = obtainRequest();
        // getZIndex sends only the interface token, and the reply carries a single int.
        Parcel response = transactForResult(20, request);
        int result = response.readInt();
        response.recycle();
        return result;
    }

    GroundOverlayProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}
