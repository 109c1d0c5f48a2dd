package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    /**
     * Sent as transaction 6. The bitmap is written as a Parcelable.
     */
    r4.b_2 fromBitmap(final Bitmap bitmap) throws RemoteException;
}
