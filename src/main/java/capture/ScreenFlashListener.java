package capture;

/** Told by the screen flash UI once it is shown. */
public interface ScreenFlashListener {}
