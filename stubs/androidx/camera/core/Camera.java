// Stand-in for CameraX androidx.camera.core.Camera (no camera device here): a bound camera's controls.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
