/*
 * Binder interface that turns a Bitmap into a wrapped descriptor object through a remote call.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    com.google.android.gms.dynamic.IObjectWrapper fromBitmap(final Bitmap bitmap) throws RemoteException;
}
