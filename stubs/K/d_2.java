// Stand-in for the surface provider's completion callback: the provider and the surface it handed out.
package K;

import android.view.Surface;

public class d_2 {
    public final Object provider;
    public final Surface surface;

    public d_2(Object provider, Surface surface) {
        this.provider = provider;
        this.surface = surface;
    }
}
