/*
 * Client side of the bitmap descriptor interface. It sends a Bitmap to the remote binder and
 * returns the object wrapper built from the binder read back from the reply.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IBitmapDescriptorFactoryDelegateのBinderプロキシ
 */
public final class BitmapDescriptorFactoryProxy extends RemoteProxyBase implements BitmapDescriptorFactoryDelegate {

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper fromBitmap(final Bitmap bitmap) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelHelper.writeParcelable(request, bitmap);
        // transactForResult recycles the request itself. The response belongs to this method, so
        // the binder is read from it before it is recycled.
        Parcel response = this.transactForResult(6, request);
        com.google.android.gms.dynamic.IObjectWrapper descriptor = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(response.readStrongBinder());
        response.recycle();
        return descriptor;
    }

    BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
