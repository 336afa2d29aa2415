// Stand-in for CameraX's focus metering result.
package androidx.camera.core;

public class FocusMeteringResult {
}
