// Stand-in for Play services' location update request: operation, tag, request, listener and callbacks.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequestUpdateData implements Parcelable {
    public final int operation;
    public final LocationRequestInternal request;
    public final IBinder callback;
    public final LocationListenerTransport listener;
    public final IBinder intent;
    public final FusedLocationProviderCallback resultCallback;
    public final String tag;

    public LocationRequestUpdateData(int operation, LocationRequestInternal request, IBinder callback, LocationListenerTransport listener, IBinder intent, FusedLocationProviderCallback resultCallback,
               String tag) {
        this.operation = operation;
        this.request = request;
        this.callback = callback;
        this.listener = listener;
        this.intent = intent;
        this.resultCallback = resultCallback;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(operation);
        parcel.writeString(tag);
        Codecs.writeParcelable(parcel, request);
        parcel.writeStrongBinder(callback);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(intent);
        parcel.writeStrongBinder(resultCallback);
    }
}
