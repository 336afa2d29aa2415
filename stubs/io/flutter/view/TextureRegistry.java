// Stand-in for the Flutter engine's texture registry.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    /** Holds the surface it hands out, the size it is set to and its release callback. */
    class SurfaceProducer {
        public final Surface surface;
        public int width;
        public int height;
        public Object callback;

        public SurfaceProducer(Surface surface) {
            this.surface = surface;
        }

        public void setCallback(Object callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
