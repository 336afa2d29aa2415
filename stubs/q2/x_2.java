// Stand-in for Play services' location service binder: records the parcel and transaction code it is sent.
package q2;

import android.os.Parcel;

public class x_2 {
    public Parcel parcel;
    public int code;

    public Parcel h() {
        return Parcel.obtain();
    }

    public void k(Parcel data, int code) {
        parcel = data;
        this.code = code;
    }
}
