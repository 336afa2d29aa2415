package core;

/** A point to meter, x and y in [0, 1] of the preview, its size a share of the preview's size. */
public class MeteringPoint {
  public final float x;
  public final float y;
  public final float size;
  public final int weight;

  /**
   * No range check; points outside [0, 1] are skipped when regions are built.
   */
  public MeteringPoint(float x, float y, float size, int weight) {
    this.x = x;
    this.y = y;
    this.size = size;
    this.weight = weight;
  }
}
