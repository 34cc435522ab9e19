package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells the user that airdrop rewards cannot be withdrawn from the app yet; one button closes it.
 */
public class InfoDialog extends AlertDialog {

    public InfoDialog(Context context) {
        super(context);
        setTitle("Airdrop Reward");
        setMessage("Airdrop reward withdrawal is not available yet.");
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }
}
