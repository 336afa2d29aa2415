// Stand-in for AppCompat's animator listener that ends an action mode.
package androidx.appcompat.app;

public class ActionModeFadeOutListener {
    public final int kind;
    public final Object owner;

    public ActionModeFadeOutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
