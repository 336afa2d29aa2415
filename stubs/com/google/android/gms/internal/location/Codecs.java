// Stand-in for Play services' safe-parcel writer: writes an optional parcelable after a presence flag.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

public class Codecs {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, 0);
        }
    }
}
