/*
 * Holds an opened camera with its id, facing and orientation, all fixed at construction. For
 * example, id 0, facing 1 and orientation 90 print as "Camera #0 : BACK,90".
 */
package unnamed;

import android.hardware.Camera;

public final class CameraInfo {
    public final Camera camera;
    public final int cameraId;
    public final int facing;
    public final int orientation;

    public CameraInfo(int cameraId, Camera camera, int facing, int orientation) {
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("Camera #").append(this.cameraId).append(" : ");
        int f = this.facing;
        // Facing 1 maps to BACK and 2 to FRONT; any other value prints the literal text "null".
        b.append(f != 1 ? (f != 2 ? "null" : "FRONT") : "BACK");
        b.append(',').append(this.orientation);
        return b.toString();
    }
}
