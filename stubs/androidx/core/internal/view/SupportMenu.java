// Stand-in for AppCompat's support menu.
package androidx.core.internal.view;

public class SupportMenu {
}
