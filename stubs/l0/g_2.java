// Stand-in for ConstraintLayout's constraint: its id, parts and custom attributes.
package l0;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class g_2 {
    public int a;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Layout d = new Layout();
    public final Part e = new Part();
    public final HashMap<String, Object> f = new HashMap<>();

    /** A group of attributes, kept by name. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void a(Context context, AttributeSet attributes) {
            for (int i = 0; i < attributes.getAttributeCount(); i++) {
                values.put(attributes.getAttributeName(i), attributes.getAttributeValue(i));
            }
        }
    }

    /** The layout part, which also marks guidelines and barriers. */
    public static class Layout extends Part {
        public boolean a;
        public int c0;
    }
}
