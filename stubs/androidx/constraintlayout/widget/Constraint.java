// Stand-in for ConstraintLayout's constraint: its id, parts and custom attributes.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.Constraint.Layout;
import androidx.constraintlayout.widget.Constraint.Part;
import java.util.HashMap;

public class Constraint {
    public int viewId;
    public final Part propertySet = new Part();
    public final Part motion = new Part();
    public final Layout layout = new Layout();
    public final Part transform = new Part();
    public final HashMap<String, Object> customConstraints = new HashMap<>();

    /** A group of attributes, kept by name. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void fillFromAttributeList(Context context, AttributeSet attributes) {
            for (int i = 0; i < attributes.getAttributeCount(); i++) {
                values.put(attributes.getAttributeName(i), attributes.getAttributeValue(i));
            }
        }
    }

    /** The layout part, which also marks guidelines and barriers. */
    public static class Layout extends Part {
        public boolean isGuideline;
        public int helperType;
    }
}
