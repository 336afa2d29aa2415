// Stand-in for CameraX's camera selector.
package S;

public class b_2 {
}
