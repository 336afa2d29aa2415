// Stand-in for CameraX's Camera2 camera control.
package C;

public class e_2 {
}
