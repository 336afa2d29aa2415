// Stand-in for Play services' location service binder: records the parcel and transaction code it is sent.
package com.google.android.gms.internal.location;

import android.os.Parcel;

public class GoogleLocationManagerServiceProxy {
    public Parcel parcel;
    public int code;

    public Parcel obtainAndWriteInterfaceToken() {
        return Parcel.obtain();
    }

    public void transactAndReadExceptionReturnVoid(Parcel data, int code) {
        parcel = data;
        this.code = code;
    }
}
