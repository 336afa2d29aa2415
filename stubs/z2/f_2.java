// Stand-in for Play services' task completion source.
package z2;

public class f_2 {
}
