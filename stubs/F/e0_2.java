// Stand-in for CameraX's use case config option keys.
package F;

public interface e0_2 {
    String j = "flashMode";
    String q = "cameraSelector";
}
