// Stand-in for the Flutter engine's basic message handler.
package g4;

public interface b_2 {
    void p(Object message, d_2 reply);
}
