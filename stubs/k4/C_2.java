// Stand-in for the camera plug-in's generated live data type message.
package k4;

import java.io.Serializable;

public class C_2 implements Serializable {
    public int a;
}
