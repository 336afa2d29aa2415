// Stand-in for Play services' listener wrapper: keeps the listener's key.
package O0;

import X1.i_2;

public class f_2 {
    public final i_2 c;

    public f_2(i_2 key) {
        c = key;
    }
}
