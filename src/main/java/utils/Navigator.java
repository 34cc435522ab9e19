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

    /** Asks for the transaction PIN; the listener gets it once all digits are in. */
    public static void showPinDialog(Activity activity, com.poovam.pinedittextfield.PinField.OnTextCompleteListener listener) {
        app.util.AppDialogs.showPinDialog(activity, listener);
    }

    /** Shows amount and recipient (null: the user's other wallet); "Confirm" hands both to the listener. */
    public static void showTransferConfirmation(Activity activity, double amount, com.teldabex.teldabex.models.User user,
                                                qa.TransferConfirmListener listener) {
        String to = user == null ? "your other wallet" : user.getName() + " (" + user.getEmail() + ")";
        new AlertDialog.Builder(activity)
                .setTitle("Confirm transfer")
                .setMessage(String.format(java.util.Locale.getDefault(), "Send %.2f to %s?", amount, to))
                .setPositiveButton("Confirm", (d, which) -> listener.onTransferConfirmed(user, amount))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Tells that the transfer went through; closing the dialog runs onDone. */
    public static void showTransferSuccess(Activity activity, com.teldabex.teldabex.models.User user, double amount, Runnable onDone) {
        String to = user == null ? "your other wallet" : user.getName();
        new AlertDialog.Builder(activity)
                .setTitle("Transfer successful")
                .setMessage(String.format(java.util.Locale.getDefault(), "You sent %.2f to %s.", amount, to))
                .setPositiveButton("Ok", null)
                .setOnDismissListener(d -> onDone.run())
                .show();
    }

    public static void showInsufficientBalance(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Insufficient balance")
                .setMessage("Your wallet balance is less than the amount you want to send.")
                .setPositiveButton("Ok", null)
                .show();
    }

    /** Opens identity verification (KYC). */
    public static void openVerification(Activity activity) {
        activity.startActivity(new android.content.Intent(activity,
                com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity.class));
    }

    public static void openVerificationPending(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Verification pending")
                .setMessage("Your identity verification is being reviewed. You can fund by bank transfer once it is approved.")
                .setPositiveButton("Ok", null)
                .show();
    }
}
