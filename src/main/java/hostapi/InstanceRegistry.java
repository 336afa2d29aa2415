package hostapi;

import io.flutter.plugins.camerax.InstanceManager;

/** The instances that the host API shares with Dart, by identifier. */
public class InstanceRegistry extends InstanceManager {
  public boolean isRegistered(Object instance) {
    return containsInstance(instance);
  }

  /**
   * Adds an instance created on the host side and returns its new identifier.
   */
  public Long register(Object instance) {
    return addHostCreatedInstance(instance);
  }

  public Long identifierOf(Object instance) {
    return getIdentifierForStrongReference(instance);
  }
}
