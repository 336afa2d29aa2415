// Stand-in for AppCompat's animator listener that ends an action mode.
package i;

public class q_2 {
    public final int kind;
    public final Object owner;

    public q_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
