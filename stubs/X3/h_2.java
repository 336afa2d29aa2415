// Stand-in for CameraX's image plane: its bytes, row stride and pixel stride.
package X3;

import java.nio.ByteBuffer;

public class h_2 {
    public final ByteBuffer buffer;
    public final int rowStride;
    public final int pixelStride;

    public h_2(ByteBuffer buffer, int rowStride, int pixelStride) {
        this.buffer = buffer;
        this.rowStride = rowStride;
        this.pixelStride = pixelStride;
    }

    public ByteBuffer p0() {
        return buffer;
    }

    public int r0() {
        return rowStride;
    }

    public int s0() {
        return pixelStride;
    }
}
