package camera2;

/** The zoom ratio that the zoom state reports. */
public class ZoomStateHolder {
  public float ratio = 1.0F;

  /**
   * No range check; any ratio is stored, zero or negative included.
   */
  public void setRatio(float ratio) {
    this.ratio = ratio;
  }
}
