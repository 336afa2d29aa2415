package hostapi;

/** The instances that the host API shares with Dart, by identifier. */
public class InstanceRegistry extends k4.S_2 {
  public boolean isRegistered(Object instance) {
    return d(instance);
  }

  public Long register(Object instance) {
    return b(instance);
  }

  public Long identifierOf(Object instance) {
    return e(instance);
  }
}
