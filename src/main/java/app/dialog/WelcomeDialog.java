/*
 * Shows a welcome alert that cannot be cancelled and has continue and cancel buttons. The
 * constructor builds it, and callers attach both button actions through the setters before showing
 * it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.teldabex.app.R;

public class WelcomeDialog extends AlertDialog {
    Button continueButton, cancelButton;

    public WelcomeDialog(Context context) {
        super(context, R.style.WelcomeAlertDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_welcome_to_teldabex, null);
        continueButton = view.findViewById(R.id.continue_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);
        // With cancelling off, the back button and outside taps do nothing, so only the two
        // buttons can act.
        setCancelable(false);
        setView(view);
        // create() builds the dialog now, so it is ready when the caller shows it.
        create();
    }

    public void setCancelListener(View.OnClickListener listener) {  cancelButton.setOnClickListener(listener); }
    public void setContinueListener(View.OnClickListener listener) {  continueButton.setOnClickListener(listener); }

}
