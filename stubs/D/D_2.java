// Stand-in for CameraX's focus metering result.
package D;

public class D_2 {
}
