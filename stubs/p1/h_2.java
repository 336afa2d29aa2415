// Stand-in for Guava's single-argument callback.
package p1;

public interface h_2 {
    void a(Object value);
}
