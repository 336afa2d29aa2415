// Stand-in for the Flutter engine's shell arguments.
package p1;

public class b_2 {
}
