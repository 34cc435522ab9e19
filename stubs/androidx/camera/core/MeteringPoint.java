// Stand-in for CameraX androidx.camera.core.MeteringPoint (no camera device here): a focus point.
package androidx.camera.core;

public class MeteringPoint {
    MeteringPoint() {
    }
}
