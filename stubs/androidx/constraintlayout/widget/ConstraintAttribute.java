// Stand-in for ConstraintLayout's custom attribute: reads one attribute name and its value.
package androidx.constraintlayout.widget;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public class ConstraintAttribute {
    /**
     * Stores the raw string of the last other attribute, unlike ConstraintLayout, which converts
     * it by value type.
     */
    public static void parse(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
        String name = null;
        Object value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("attributeName".equals(parser.getAttributeName(i))) {
                name = parser.getAttributeValue(i);
            } else {
                value = parser.getAttributeValue(i);
            }
        }
        custom.put(name, value);
    }
}
