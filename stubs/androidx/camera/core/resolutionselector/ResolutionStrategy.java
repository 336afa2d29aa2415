// Stand-in for CameraX's resolution strategy: a bound size and a fallback rule.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public class ResolutionStrategy {
    public static final ResolutionStrategy HIGHEST_AVAILABLE_STRATEGY = new ResolutionStrategy(null, 0);
    public final Size size;
    public final int fallbackRule;

    public ResolutionStrategy(Size size, int fallbackRule) {
        this.size = size;
        this.fallbackRule = fallbackRule;
    }
}
