package app.maps.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binderを継承したスタブの基底クラス。
 * 受け取った呼び出しをサブクラスに渡す*/

public class RemoteStubBase extends Binder implements IInterface {
    protected RemoteStubBase(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean checked = false;
        // Codes above LAST_CALL_TRANSACTION are the framework's reserved range and go to Binder first. User
        // codes must pass the interface token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            checked = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (checked) {
            return true;
        }

        // 処理はオリジナルのスタブに渡す
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Subclasses must override this, since the default throws a NullPointerException.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }
}
