// Stand-in for Play services' location update request: operation, tag, request, listener and callbacks.
package q2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class l_2 implements Parcelable {
    public final int operation;
    public final k_2 request;
    public final IBinder callback;
    public final g_2 listener;
    public final IBinder intent;
    public final c_2 resultCallback;
    public final String tag;

    public l_2(int operation, k_2 request, IBinder callback, g_2 listener, IBinder intent, c_2 resultCallback,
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
        b_2.b(parcel, request);
        parcel.writeStrongBinder(callback);
        parcel.writeStrongBinder(listener);
        parcel.writeStrongBinder(intent);
        parcel.writeStrongBinder(resultCallback);
    }
}
