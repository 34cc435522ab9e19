/*
 * Builds an AlertDialog from the dialog_confirm layout, holding a message and continue and cancel
 * buttons. Callers fill in the message and the continue action.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldabex.app.R;

/**
 * Asks the user to confirm a message. Cancel only closes it; continue runs the listener the
 * caller sets.
 */
public class ConfirmDialog extends AlertDialog {
    private final TextView messageText;
    private final Button continueButton;

    public ConfirmDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        messageText = view.findViewById(R.id.message_text);
        continueButton = view.findViewById(R.id.continue_btn);
        Button cancelButton = view.findViewById(R.id.cancel_btn);
        // Cancel closes the dialog itself.
        cancelButton.setOnClickListener(v -> dismiss());
        setView(view);
    }

    public void setMessage(CharSequence message) {
        messageText.setText(message);
    }

    public void setContinueClickListener(View.OnClickListener listener) {
        // Continue does not dismiss on its own, so a listener that should close the dialog must
        // call dismiss.
        continueButton.setOnClickListener(listener);
    }
}
