// Stand-in for the camera plug-in's display helper: the context that gives the display.
package k4;

import android.content.Context;

public class T_2 {
    public Context a;
}
