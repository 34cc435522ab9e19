// Stand-in for CameraX androidx.camera.core.ImageCapture (no camera device here): a capture writes a small grey placeholder JPEG to the requested file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private static final int PLACEHOLDER_WIDTH = 320;
    private static final int PLACEHOLDER_HEIGHT = 240;

    private ImageCapture() {
    }

    /**
     * Writes the placeholder picture to the options' file, then reports the result to the callback
     * on the executor.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback callback) {
        File file = outputFileOptions.file;
        Bitmap bitmap = Bitmap.createBitmap(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(
                    ImageCaptureException.ERROR_FILE_IO, "Failed to write " + file, e);
            executor.execute(() -> callback.onError(error));
            return;
        } finally {
            bitmap.recycle();
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** How the saved picture is to be flipped; a uniform placeholder looks the same either way. */
    public static final class Metadata {
        public void setReversedHorizontal(boolean reversedHorizontal) {
        }
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        /** Has no effect on the placeholder. */
        public Builder setFlashMode(int flashMode) {
            return this;
        }

        /** Has no effect on the placeholder. */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
