package core;

/** Default configuration values. */
public final class ConfigDefaults {
  /**
   * One shared instance, created when the class loads.
   */
  public static final ConfigOption defaultOption = new ConfigOption();
}
