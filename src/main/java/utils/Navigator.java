package utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Screen and dialog navigation helpers of the older wallet screens. */
public class Navigator {

    /** Explains why the storage permission is needed; "Continue" hands over to the listener. */
    public static void showPermissionRationale(Activity activity, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Storage permission")
                .setMessage("Allow access to your photos to upload an image.")
                .setPositiveButton("Continue", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        }));
        dialog.show();
    }
}
