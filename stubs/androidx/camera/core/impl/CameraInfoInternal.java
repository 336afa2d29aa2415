// Stand-in for CameraX's camera info: holds the lens facing.
package androidx.camera.core.impl;

public class CameraInfoInternal {
    public final int facing;

    public CameraInfoInternal(int facing) {
        this.facing = facing;
    }

    public int getLensFacing() {
        return facing;
    }
}
