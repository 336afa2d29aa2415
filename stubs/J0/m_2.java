// Stand-in for the Flutter engine's message and method channels: a named channel on a messenger with its codec.
// Also stands in for AppCompat's action mode callback wrapper: s the framework callback, N the context, O the mode wrappers, P the menu wrappers.
package J0;

import android.content.Context;
import android.view.ActionMode;
import g4.d_2;
import g4.f_2;
import g4.l_2;
import java.util.ArrayList;
import plugins.camerax.CameraXHandler;

public class m_2 {
    public static Object Q;
    public Object s;
    public Object N;
    public Object O;
    public Object P;

    public m_2(f_2 messenger, String name, Object codec, Object taskQueue) {
        s = messenger;
        N = name;
        O = codec;
    }

    public m_2(Context context, ActionMode.Callback callback) {
        s = callback;
        N = context;
        O = new ArrayList<n.f_2>();
        P = new f0.k_2();
    }

    public void U(Object message, d_2 callback) {
        l_2 codec = (l_2) O;
        ((f_2) s).send((String) N, codec.b(message),
                callback == null ? null : bytes -> callback.e(codec.a(bytes)));
    }

    public void W(g4.m_2 handler) {
        ((f_2) s).setMessageHandler((String) N, handler == null ? null : new CameraXHandler(handler, this, 0, false));
    }

    /** Returns the framework wrapper of a support action mode, made once per mode. */
    public n.f_2 x(n.a_2 mode) {
        ArrayList<n.f_2> wrappers = (ArrayList<n.f_2>) O;
        for (n.f_2 wrapper : wrappers) {
            if (wrapper.a == mode) {
                return wrapper;
            }
        }
        n.f_2 wrapper = new n.f_2((Context) N, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}
