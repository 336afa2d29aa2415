package camera2;

/** A step of the still capture pipeline. */
public class CaptureStep {
  public static final int stepCode = 0;
}
