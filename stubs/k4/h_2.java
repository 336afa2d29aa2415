// Stand-in for another of the camera plug-in's generated Flutter APIs.
package k4;

import g4.f_2;

public class h_2 extends r_2 {
    public h_2(f_2 messenger) {
        super(messenger);
    }
}
