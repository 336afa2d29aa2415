/*
 * Keeps a zoom ratio and derives from it a crop rectangle centred in the sensor's active array.
 */
package camera2;

import android.graphics.Rect;
import completion.FutureCompleter;

/** Zooms by cropping the centre of the sensor's active array. */
public class ZoomImpl {
  public final Rect sensorRect;
  public float ratio = 1.0F;

  public ZoomImpl(Rect sensorRect) {
    this.sensorRect = sensorRect;
  }

  public Rect cropRect() {
    // Example: a 4000x3000 array at ratio 2.0 gives a 2000x1500 crop, offset 1000 left and 750
    // down from the array's corner.
    int width = Math.round(sensorRect.width() / ratio);
    int height = Math.round(sensorRect.height() / ratio);
    int left = sensorRect.left + (sensorRect.width() - width) / 2;
    int top = sensorRect.top + (sensorRect.height() - height) / 2;
    return new Rect(left, top, left + width, top + height);
  }

  public void setZoom(float ratio, FutureCompleter completer) {
    this.ratio = ratio;
    // Completes at once with null after storing the ratio; no camera request is made here.
    completer.set(null);
  }
}
