// Stand-in for Play services' safe-parcel writer: writes an optional parcelable after a presence flag.
package q2;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 {
    public static void b(Parcel parcel, Parcelable value) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, 0);
        }
    }
}
