// Stand-in for the camera plug-in's generated reply callback: keeps the answer a message got.
package k4;

import g4.d_2;

public class v_2 implements d_2 {
    public final int kind;
    public final Object callback;
    public Object reply;

    public v_2(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void e(Object reply) {
        this.reply = reply;
    }
}
