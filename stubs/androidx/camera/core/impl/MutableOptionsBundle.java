// Stand-in for CameraX's mutable options bundle: option key to value.
package androidx.camera.core.impl;

import java.util.HashMap;

public class MutableOptionsBundle extends HashMap<Object, Object> {
    public void insertOption(Object option, Object value) {
        put(option, value);
    }
}
