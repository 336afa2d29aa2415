// Stand-in for the Flutter engine's injector.
package i4;

public class a_2 {
}
