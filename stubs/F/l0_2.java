// Stand-in for CameraX's mutable options bundle: option key to value.
package F;

import java.util.HashMap;

public class l0_2 extends HashMap<Object, Object> {
    public void g(Object option, Object value) {
        put(option, value);
    }
}
