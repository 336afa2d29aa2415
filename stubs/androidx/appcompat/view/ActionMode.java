// Stand-in for AppCompat's action mode.
package androidx.appcompat.view;

public class ActionMode {
}
