// Stand-in for CameraX's operation-cancelled error.
package androidx.camera.core;

public class OperationCanceledException extends RuntimeException {
}
