/*
 * Base class for the binder proxies. It holds the remote IBinder and its interface descriptor,
 * stamps that descriptor on each request, and runs two-way transactions whose request Parcel it
 * recycles in every case.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * バインダー経由で呼び出すプロキシの基底クラス
 */

public class RemoteProxyBase implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteProxyBase(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    /**
     * Each request starts with the interface token, so the receiving stub can check it against its
     * own descriptor.
     */
    protected final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    /**
     * On success the caller owns the returned response and must recycle it. A RuntimeException,
     * including one rethrown by readException, recycles the response before it propagates.
     */
    protected final Parcel transactForResult(int code, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            binder.transact(code, request, response, 0);
            response.readException();
            return response;

        } catch (RuntimeException e) {
            response.recycle();
            throw e;

        } finally {
            request.recycle();
        }
    }

    protected final void transact(int code, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            binder.transact(code, request, response, 0);
            response.readException();

        } finally {
            request.recycle();
            response.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
