package app.util3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ScreenshotUtils {
    public static int dominantDarkColor(Activity activity) {
        // With filtering off, the 1x1 scale samples one pixel instead of averaging the screen; a
        // null capture falls back to black.
        Bitmap bitmap = captureScreenshot(activity, 1, 1, false);
        int color = (bitmap != null) ? bitmap.getPixel(0, 0) : 0xFF000000; // 0xFF000000 is black
        return darkenColor(color);
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation are kept; only brightness is forced.
        hsv[2] = 0.3f; // Set the brightness to 30%
        return Color.HSVToColor(242, hsv); // 95% opacity
    }

    /**
     * Returns null before layout (zero size), for a non-positive target size, or when scaling runs
     * out of memory. The full-size bitmap is never returned.
     */
    public static Bitmap captureScreenshot(Activity activity, int sx, int sy, boolean interpret) {
        Bitmap bitmap = null;

        // Get the top-most view in the hierarchy
        View rootView = activity.findViewById(android.R.id.content).getRootView();

        if (rootView.getWidth() > 0 && rootView.getHeight() > 0) {
            // Create a bitmap with the same dimensions as rootView
            Bitmap fullScreenBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fullScreenBitmap);

            // Draw the root view content onto the bitmap
            Drawable background = rootView.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                // Areas the view tree leaves transparent come out white.
                canvas.drawColor(Color.WHITE);  // Default to white if no background
            }

            rootView.draw(canvas);

            // Ensure the created bitmap is not null
            if (fullScreenBitmap != null && fullScreenBitmap.getWidth() > 0 && fullScreenBitmap.getHeight() > 0) {
                // When interpret is set, sx and sy are divisors of the full size
                if (interpret) {
                    // For example, 1080x1920 with sx=2 and sy=4 gives 540x480. A zero divisor
                    // throws, and a divisor larger than the size gives 0 and a null result.
                    sx = fullScreenBitmap.getWidth() / sx;
                    sy = fullScreenBitmap.getHeight() / sy;
                }

                // Scale down bitmap if required
                if (sx > 0 && sy > 0) {
                    try {
                        bitmap = Bitmap.createScaledBitmap(fullScreenBitmap, sx, sy, false);
                    } catch (OutOfMemoryError e) {
                        DebugLog.info("MixpanelAPI.ActImgUtils", "Not enough memory to produce scaled image, returning a null screenshot");
                    }
                }
            }
        }

        return bitmap;
    }
}
