// Stand-in for the Flutter engine's decoded reply of a basic message channel.
package g4;

public interface d_2 {
    void e(Object reply);
}
