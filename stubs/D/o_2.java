// Stand-in for CameraX's operation-cancelled error.
package D;

public class o_2 extends RuntimeException {
}
