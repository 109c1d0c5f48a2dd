/*
 * Binder interface for a map marker. Its remote calls remove the marker, compare or hash it, and
 * read or move its position.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void remove() throws RemoteException;

    boolean equalsMarker(MarkerDelegate delegate) throws RemoteException;

    int getHashCode() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;
}
