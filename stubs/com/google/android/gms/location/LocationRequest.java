// Stand-in for Play services' location request: the interval and priority of wanted updates.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequest implements Parcelable {
    public long interval;
    public int priority;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(interval);
        parcel.writeInt(priority);
    }
}
