// Stand-in for Play services' listener holder: keeps the wrapper of one registered listener.
package D;

import O0.f_2;

public class d_2 {
    public final f_2 wrapper;

    public d_2(f_2 wrapper) {
        this.wrapper = wrapper;
    }

    public f_2 p() {
        return wrapper;
    }
}
