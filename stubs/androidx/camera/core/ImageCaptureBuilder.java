// Stand-in for CameraX's ImageCapture builder: collects options and builds the capture from them.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;

public class ImageCaptureBuilder {
    public final int kind;
    public final MutableOptionsBundle mutableConfig = new MutableOptionsBundle();

    public ImageCaptureBuilder(int kind) {
        this.kind = kind;
    }

    public ImageCapture build() {
        return new ImageCapture(mutableConfig);
    }
}
