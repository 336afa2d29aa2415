// Stand-in for AppCompat's support menu.
package o;

public class l_2 {
}
