// Stand-in for Guava's future callback.
package b3;

public interface a_2 {
    void d(Throwable error);

    void e(Object result);
}
