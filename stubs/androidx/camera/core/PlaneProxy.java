// Stand-in for CameraX's image plane: its bytes, row stride and pixel stride.
package androidx.camera.core;

import java.nio.ByteBuffer;

public class PlaneProxy {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public PlaneProxy(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getRowStride() {
        return rowStride;
    }

    public int getPixelStride() {
        return pixelStride;
    }
}
