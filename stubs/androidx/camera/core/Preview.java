// Stand-in for CameraX androidx.camera.core.Preview (no camera device here): a preview use case that shows no frames.
package androidx.camera.core;

public final class Preview extends UseCase {
    private Preview() {
    }

    /** Has no effect: there are no frames to draw. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** Where the preview frames would be drawn. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        /** Has no effect: there are no frames. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
