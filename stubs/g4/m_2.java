// Stand-in for the Flutter engine's method call handler.
package g4;

import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public interface m_2 {
    void h(CameraXHandler call, CallResult result);
}
