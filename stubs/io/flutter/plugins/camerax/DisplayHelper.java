// Stand-in for the camera plug-in's display helper: the context that gives the display.
package io.flutter.plugins.camerax;

import android.content.Context;

public class DisplayHelper {
    public Context context;
}
