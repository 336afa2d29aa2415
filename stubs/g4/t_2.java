// Stand-in for the Flutter engine's standard method codec, on the standard message codec.
package g4;

public class t_2 extends s_2 implements o_2 {
    public static final t_2 a = new t_2();
}
