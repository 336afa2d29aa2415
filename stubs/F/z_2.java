// Stand-in for CameraX's camera control: hands out the implementation it wraps, itself by default.
package F;

public class z_2 {
    public z_2 implementation = this;

    public z_2 b() {
        return implementation;
    }
}
