package fontloading;

/** A font provider found on the device, with its loader. */
public class FontProviderEntry {
  /**
   * The loader reads from the authority of the provider that was found.
   */
  public final MetadataRepoLoader loader;

  public FontProviderEntry(MetadataRepoLoader loader) {
    this.loader = loader;
  }
}
