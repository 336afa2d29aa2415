// Stand-in for ConstraintLayout's constraint set: constraints by view id.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class ConstraintSet {
    public final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /**
     * Only sets the view id, unlike ConstraintLayout, which also fills the constraint's parts.
     */
    public static Constraint fillFromAttributeList(Context context, AttributeSet attributes) {
        Constraint constraint = new Constraint();
        String id = attributes.getAttributeValue(null, "id");
        constraint.viewId = id.contains("/")
                ? context.getResources().getIdentifier(id.substring(id.indexOf('/') + 1), "id", context.getPackageName())
                : Integer.parseInt(id.substring(1));
        return constraint;
    }
}
