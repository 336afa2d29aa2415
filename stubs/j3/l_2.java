// Stand-in for Tink's primitive registry builder: constructors and wrappers collected so far.
package j3;

import java.util.HashMap;

public class l_2 {
    public final HashMap<Object, Object> a = new HashMap<>();
    public final HashMap<Object, Object> b = new HashMap<>();
}
