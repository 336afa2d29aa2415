// Stand-in for Play services' listener registration: its type, tag, listeners and callback.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class LocationReceiver implements Parcelable {
    public final int type;
    public final LocationListenerTransport previous;
    public final LocationListenerTransport listener;
    public final IBinder callback;
    public final String tag;

    public LocationReceiver(int type, LocationListenerTransport previous, LocationListenerTransport listener, IBinder callback, String tag) {
        this.type = type;
        this.previous = previous;
        this.listener = listener;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeString(tag);
        parcel.writeStrongBinder(previous);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(callback);
    }
}
