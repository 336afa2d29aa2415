// Stand-in for Tink's primitive constructor: builds primitives from keys of one class.
package j3;

public class j {
    public final Class<?> a;

    public j(Class<?> keyClass) {
        a = keyClass;
    }
}
