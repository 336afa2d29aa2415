// Stand-in for the camera plug-in's generated instance manager: pairs each instance with an identifier.
package k4;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class S_2 {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();
    private long nextIdentifier = 65536;

    public void a(Long identifier, Object instance) {
        identifiers.put(instance, identifier);
        instances.put(identifier, instance);
    }

    public Long b(Object instance) {
        Long identifier = nextIdentifier++;
        a(identifier, instance);
        return identifier;
    }

    public boolean d(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long e(Object instance) {
        return identifiers.get(instance);
    }

    public Object f(long identifier) {
        return instances.get(identifier);
    }
}
