// Stand-in for AndroidX Collection's simple array map.
package f0;

import java.util.HashMap;

public class k_2 extends HashMap<Object, Object> {
}
