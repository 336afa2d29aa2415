// Stand-in for AndroidX Collection's simple array map.
package androidx.collection;

import java.util.HashMap;

public class SimpleArrayMap extends HashMap<Object, Object> {
}
