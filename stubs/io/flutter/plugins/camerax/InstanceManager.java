// Stand-in for the camera plug-in's generated instance manager: pairs each instance with an identifier.
package io.flutter.plugins.camerax;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Unlike the generated manager, this stub keeps instances strongly and accepts negative or reused
 * identifiers.
 */
public class InstanceManager {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final Map<Long, Object> instances = new HashMap<>();
    private long nextIdentifier = 65536;

    public void addDartCreatedInstance(Long identifier, Object instance) {
        identifiers.put(instance, identifier);
        instances.put(identifier, instance);
    }

    public Long addHostCreatedInstance(Object instance) {
        Long identifier = nextIdentifier++;
        addDartCreatedInstance(identifier, instance);
        return identifier;
    }

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long getIdentifierForStrongReference(Object instance) {
        return identifiers.get(instance);
    }

    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }
}
