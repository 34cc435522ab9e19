// Stand-in for CameraX androidx.camera.core.UseCase (no camera device here): what a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
}
