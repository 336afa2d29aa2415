// Stand-in for CameraX's ImageCapture config option keys.
package F;

public interface b0_2 {
    String O = "captureMode";
}
