/*
 * Checks CallbackTask kinds 20, 21 and 22 on screen flash, focus metering and zoom under
 * Robolectric. camera builds a CameraController from the characteristics map with a 4000 by 3000
 * active array, and each task settles a FutureCompleter whose outcome the test reads, through
 * failure when an error is expected.
 */
package app.camera.task;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import camera2.*;
import capture.*;
import completion.FutureCompleter;
import core.*;
import executors.ScheduledHandlerExecutor;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import zoom.ZoomController;

@RunWith(RobolectricTestRunner.class)
public class FocusZoomTaskTest {
  private final Map<CameraCharacteristics.Key<?>, Object> characteristics = new HashMap<>();
  private final FutureCompleter completer = new FutureCompleter();
  private final MeteringPoint center = new MeteringPoint(0.5F, 0.5F, 0.1F, 1000);

  private CameraController camera() {
    characteristics.put(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
    return new CameraController(characteristics);
  }

  private static Throwable failure(FutureCompleter completer) {
    return completer.future.handle((value, error) -> error).join();
  }

  @Test
  public void screenFlashGetsReleaseTimeThreeSecondsAhead() {
    List<Object> applied = new ArrayList<>();
    // The listener records the release time minus now, which kind 20 must set about 3000 ms ahead,
    // within 50 ms.
    ScreenFlashStep step = new ScreenFlashStep((time, listener) -> applied.add(time - System.currentTimeMillis()));
    new CallbackTask(step, new AtomicReference<>(new ScreenFlashListener() {}), completer, 20).run();
    assertEquals(3000L, (long) applied.get(0), 50);
    assertTrue(completer.future.isDone());
  }

  @Test
  public void focusRegionsAreAppliedAndTimeoutsScheduled() throws Exception {
    // One AF and one AE region are allowed, and auto focus is the only AF mode.
    characteristics.put(CONTROL_MAX_REGIONS_AF, 1);
    characteristics.put(CONTROL_MAX_REGIONS_AE, 1);
    characteristics.put(CONTROL_AF_AVAILABLE_MODES, new int[] {CONTROL_AF_MODE_AUTO});
    CameraController camera = camera();
    FocusMeteringHelper helper =
        new FocusMeteringHelper(camera, new ScheduledHandlerExecutor(new Handler(Looper.getMainLooper())));
    helper.active = true;
    helper.previewAspectRatio = new Rational(16, 9);
    // A newer request must fail this pending focus future.
    FutureCompleter earlier = helper.focusCompleter = new FutureCompleter();
    // The first point lies outside the 0 to 1 range and one region is allowed, so a single center
    // rectangle is expected.
    List<MeteringPoint> points = List.of(new MeteringPoint(1.5F, 0.5F, 0.1F, 1000), center, center);
    new CallbackTask(helper, completer, new FocusMeteringRequest(points, points, points, 3000L), 21).run();

    assertTrue(earlier.future.isCompletedExceptionally());
    // Width 0.1 of 4000 is 400, giving 1800 to 2200 around x 2000; height 400 times 9/16 is 225
    // around y 1500, giving 1387.5 to 1612.5, stored as 1387 and 1613.
    MeteringRectangle region = new MeteringRectangle(new Rect(1800, 1387, 2200, 1613), 1000);
    assertArrayEquals(new MeteringRectangle[] {region}, helper.afRects);
    assertEquals(region, helper.aeRects[0]);
    assertTrue(helper.sessionCallback.autoFocus && helper.sessionCallback.sessionUpdateId == 1);
    // Idling 3000 ms runs the timeout scheduled on the main-looper handler, which adds the cancel
    // trigger after start.
    ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    assertEquals(List.of(CONTROL_AF_TRIGGER_START, CONTROL_AF_TRIGGER_CANCEL), camera.afTriggers);
    // A focused-locked result must complete the future with true and drop the session callback.
    camera.onCaptureCompleted(TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_STATE, CONTROL_AF_STATE_FOCUSED_LOCKED).build());
    assertTrue(camera.sessionCallbacks.isEmpty() && (Boolean) completer.future.getNow(false));
  }

  @Test
  public void focusFailsOnInactiveCameraOrWithoutRegions() {
    FocusMeteringHelper helper = new FocusMeteringHelper(camera(), null);
    FocusMeteringRequest request = new FocusMeteringRequest(List.of(center), List.of(), List.of(), 0L);
    // While inactive the request is cancelled; once active, with no max-region characteristics
    // set, the same request fails with IllegalArgumentException.
    new CallbackTask(helper, completer, request, 21).run();
    assertTrue(failure(completer) instanceof OperationCancelledError);
    helper.active = true;
    FutureCompleter second = new FutureCompleter();
    new CallbackTask(helper, second, request, 21).run();
    assertTrue(failure(second) instanceof IllegalArgumentException);
  }

  @Test
  public void zoomAppliesWhenActiveAndResetsWhenInactive() {
    CameraController camera = camera();
    ZoomController zoom = camera.zoomControl;
    zoom.active = true;
    new CallbackTask(zoom, completer, new ZoomSnapshot(2.0F), 22).run();
    // Ratio 2 keeps half of each side, 2000 by 1500, centered: from (1000, 750) to (3000, 2250).
    assertEquals(new Rect(1000, 750, 3000, 2250), zoom.zoomImpl.cropRect());
    assertTrue(completer.future.isDone() && camera.sessionUpdateId == 1);

    List<Object> published = new ArrayList<>();
    zoom.zoomState.observeForever(published::add);
    zoom.active = false;
    // A ratio of 3 is set before the inactive run, yet 1.0 is published and the future is
    // cancelled, showing the state is reset.
    zoom.stateHolder.setRatio(3.0F);
    FutureCompleter cancelled = new FutureCompleter();
    new CallbackTask(zoom, cancelled, new ZoomSnapshot(4.0F), 22).run();
    assertEquals(1.0F, ((ZoomSnapshot) published.get(0)).value, 0);
    assertTrue(failure(cancelled) instanceof OperationCancelledError);
  }
}
