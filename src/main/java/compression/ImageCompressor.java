/*
 * Decodes the file, shrinks the bitmap in proportion when it exceeds the bounds, and hands it with
 * a byte limit to ImageFileWriter for a new cache file. The setters return this so bounds can be
 * chained before compressToFile.
 */
package compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

import app.util.ImageFileWriter;

/** Scales an image file down to fit the set bounds and writes it as a JPEG in the app's cache. */
public class ImageCompressor {
    private static final int MAX_BYTES = 1024 * 1024;
    private final Context context;
    private int maxWidth = 1024, maxHeight = 1024;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        if (imageFile == null) throw new IOException("No image to compress");
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) throw new IOException("Not an image: " + imageFile);
        // The smaller ratio keeps the aspect ratio and the cap of 1 stops enlarging: 4000x3000
        // with 1024 bounds gives min(0.256, 0.341) = 0.256, so 1024x768; an 800x600 image keeps
        // scale 1.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Each side stays at least 1 pixel, which matters for very thin images or a bound of
            // 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        ImageFileWriter.write(bitmap, out, MAX_BYTES);
        return out;
    }
}
