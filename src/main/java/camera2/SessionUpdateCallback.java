package camera2;

/** Follows the session for one focus request, from the session update that applied it. */
public class SessionUpdateCallback {
  public final FocusMeteringHelper helper;
  public final boolean autoFocus;
  public final long sessionUpdateId;

  public SessionUpdateCallback(FocusMeteringHelper helper, boolean autoFocus, long sessionUpdateId) {
    this.helper = helper;
    this.autoFocus = autoFocus;
    this.sessionUpdateId = sessionUpdateId;
  }
}
