// Stand-in for CameraX's camera info: holds the lens facing.
package F;

public class A_2 {
    public final int facing;

    public A_2(int facing) {
        this.facing = facing;
    }

    public int d() {
        return facing;
    }
}
