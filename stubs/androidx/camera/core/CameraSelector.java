// Stand-in for CameraX's camera selector.
package androidx.camera.core;

public class CameraSelector {
}
