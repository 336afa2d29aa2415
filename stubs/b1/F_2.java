// Stand-in for an engine-side handler that records the method call it is sent (kinds 13, 15, 21).
package b1;

import g4.m_2;
import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public class F_2 implements m_2 {
    public final int kind;
    public final Object target;
    public CameraXHandler call;

    public F_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(CameraXHandler call, CallResult result) {
        this.call = call;
        result.success(null);
    }
}
