// Stand-in for CameraX's preview surface provider.
package D;

public interface k0_2 {
    void b(y0_2 request);
}
