// Stand-in for the camera plug-in's generated live data type message.
package io.flutter.plugins.camerax;

import java.io.Serializable;

public class LiveDataSupportedTypeData implements Serializable {
    public int value;
}
