package core;

import java.util.List;

/** Points to focus on and to meter exposure and white balance on; 0 millis never auto-cancels. */
public class FocusMeteringRequest {
  public final List<MeteringPoint> afPoints;
  public final List<MeteringPoint> aePoints;
  public final List<MeteringPoint> awbPoints;
  /**
   * 0 turns auto-cancel off; any other value is a delay in milliseconds.
   */
  public final long autoCancelMillis;

  /**
   * The lists are kept, not copied, so the caller's later changes show through.
   */
  public FocusMeteringRequest(
      List<MeteringPoint> afPoints,
      List<MeteringPoint> aePoints,
      List<MeteringPoint> awbPoints,
      long autoCancelMillis) {
    this.afPoints = afPoints;
    this.aePoints = aePoints;
    this.awbPoints = awbPoints;
    this.autoCancelMillis = autoCancelMillis;
  }
}
