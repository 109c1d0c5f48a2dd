package app.maps.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the argument forms the proxies send: a parcelable behind a presence flag, an
 * interface as its binder, and a boolean as an int.
 */
final class ParcelHelper {
    private ParcelHelper() {
    }

    static void writeParcelable(Parcel parcel, Parcelable value) {
        // The int flag lets the reader tell null from a value; readParcelable consumes it first.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static boolean readBoolean(Parcel parcel) {
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }
}
