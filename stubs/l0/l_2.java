// Stand-in for ConstraintLayout's constraint set: constraints by view id.
package l0;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class l_2 {
    public final HashMap<Integer, g_2> c = new HashMap<>();

    public static g_2 d(Context context, AttributeSet attributes) {
        g_2 constraint = new g_2();
        String id = attributes.getAttributeValue(null, "id");
        constraint.a = id.contains("/")
                ? context.getResources().getIdentifier(id.substring(id.indexOf('/') + 1), "id", context.getPackageName())
                : Integer.parseInt(id.substring(1));
        return constraint;
    }
}
