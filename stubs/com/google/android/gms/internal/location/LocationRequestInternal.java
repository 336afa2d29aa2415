// Stand-in for Play services' internal location request: the request, clients, flags and expiry.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.LocationRequest;
import java.util.List;

public class LocationRequestInternal implements Parcelable {
    public final LocationRequest request;
    public final List<?> clients;
    public final boolean[] flags;
    public final long expireAt;

    public LocationRequestInternal(LocationRequest request, List<?> clients, boolean first, boolean second, boolean third,
               boolean fourth, long expireAt) {
        this.request = request;
        this.clients = clients;
        flags = new boolean[]{first, second, third, fourth};
        this.expireAt = expireAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Codecs.writeParcelable(parcel, request);
        parcel.writeList(clients);
        parcel.writeBooleanArray(this.flags);
        parcel.writeLong(expireAt);
    }
}
