/*
 * Small Android helpers: one blends two colors channel by channel, the other converts dp to pixels
 * from the screen's density.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

public class ColorUtils {
    public static int mixColors(int color1, int color2) {
        int red1 = Color.red(color1);
        int green1 = Color.green(color1);
        int blue1 = Color.blue(color1);

        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);

        // Blending the colors by averaging their RGB values
        int mixedRed = red1 / 2 + red2 / 2;
        int mixedGreen = green1 / 2 + green2 / 2;
        int mixedBlue = blue1 / 2 + blue2 / 2;

        return Color.rgb(mixedRed, mixedGreen, mixedBlue);
    }

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The density ratio is densityDpi over 160, so on a 480 dpi screen 10 dp becomes 10 × 3.0
        // = 30 pixels.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
