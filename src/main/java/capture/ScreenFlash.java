package capture;

/** The screen flash UI that the app shows before a capture. */
public interface ScreenFlash {
  /**
   * The listener is told once the flash UI is shown.
   */
  void apply(long expirationTimeMillis, ScreenFlashListener listener);
}
