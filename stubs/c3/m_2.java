// Stand-in for Tink's primitive wrapper: wraps primitives of one input class.
package c3;

public class m_2 {
    public final Class<?> input;

    public m_2(Class<?> input) {
        this.input = input;
    }

    public Class<?> c() {
        return input;
    }
}
