/*
 * Client-side marker proxy built on RemoteProxyBase. Calls that return a value use
 * transactForResult and recycle the reply after reading it. setPosition and remove use transact,
 * which recycles both parcels and only passes on a remote exception.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** IMarkerDelegateのBinderプロキシ */
public final class MarkerProxy extends RemoteProxyBase implements MarkerDelegate {
    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel request = this.obtainRequest();
        // The position is the only payload after the interface token that obtainRequest writes.
        ParcelHelper.writeParcelable(request, latLng);
        this.transact(3, request);
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate other) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelHelper.writeStrongInterface(request, other);
        Parcel response = this.transactForResult(16, request);
        boolean result = ParcelHelper.readBoolean(response);
        response.recycle();
        return result;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel request = this.obtainRequest();
        Parcel response = this.transactForResult(4, request);
        // The LatLng is rebuilt from the reply with its CREATOR before the reply is recycled.
        LatLng result = ParcelHelper.readParcelable(response, LatLng.CREATOR);
        response.recycle();
        return result;
    }

    @Override
    public final int getHashCode() throws RemoteException {
        Parcel request = this.obtainRequest();

        Parcel response = this.transactForResult(17, request);
        int result = response.readInt();
        response.recycle();
        return result;
    }

    @Override
    public final void remove() throws RemoteException {
        // remove sends only the interface token, and nothing is read back.
        this.transact(1, obtainRequest());
    }

    MarkerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
