// Stand-in for CameraX androidx.camera.core.CameraControl (no camera device here): focus requests are accepted and dropped.
package androidx.camera.core;

public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);
}
