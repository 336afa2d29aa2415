// Stand-in for the surface provider's completion callback: the provider and the surface it handed out.
package io.flutter.plugins.camerax;

import android.view.Surface;

public class SurfaceRequestResultListener {
    public final Object provider;
    public final Surface surface;

    public SurfaceRequestResultListener(Object provider, Surface surface) {
        this.provider = provider;
        this.surface = surface;
    }
}
