// Stand-in for the camera plug-in's generated Flutter API: the messenger it sends on.
package k4;

import g4.f_2;

public class r_2 {
    public final f_2 a;

    public r_2(f_2 messenger) {
        a = messenger;
    }
}
