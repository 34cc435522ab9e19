/*
 * Starts UXCam with the key from the UXCamKey string resource, using the context only to read that
 * resource.
 */
package app.util;

import android.content.Context;

import com.uxcam.UXCam;
import com.teldabex.app.R;

public class UxCamInitializer {

    public static void start(Context context) {
        String key = context.getResources().getString(R.string.UXCamKey);
        UXCam.startWithKey(key);
    }
}
