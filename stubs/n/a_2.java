// Stand-in for AppCompat's action mode.
package n;

public class a_2 {
}
