/*
 * Static helpers that build, fill and show the app's dialogs: full-screen Dialogs, framework and
 * AppCompat AlertDialogs, and Material bottom sheets. Each public show method inflates a layout,
 * either directly or through a data-binding class, and puts model data or text into it. It then
 * sets whether back or outside taps can close it and wires its buttons to small private handlers.
 * Those handlers dismiss the dialog and hand control back through a DialogCallback, a Kotlin
 * Function0 or a listener, in an order that differs per handler. The class keeps no state, so each
 * call builds a fresh dialog that only its own handlers know about.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.models.Device;
import com.teldabex.teldabex.models.NewUser;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse;
import com.teldabex.teldabex.models.swap.Data;
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse;
import com.teldabex.teldabex.ui.devices.map.DeviceMapActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.HotspotHubDetailsActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.paymentDetails.PaymentDetailsActivity;

import app.callback.AttachmentListener;
import app.callback.DialogCallback;
import app.callback.DisconnectListener;
import app.databinding.BoostBinding;
import app.databinding.CryptoWithdrawSuccessBinding;
import app.databinding.BelvoTiaBinding;
import app.databinding.PendingOrderDetailsBinding;
import app.databinding.SwapBinding;
import app.databinding.TransferSuccessDialogBinding;
import app.dialog.SessionTimeoutDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Nothing here is instantiated; every member is static and every dialog lives only through the
 * closures its listeners capture.
 */
public class AppDialogs {

  /**
   * Dismisses before forwarding the pin, so the listener runs with the dialog already closed.
   * Returns true as the boolean result the PinField completion listener expects.
   */
  private static boolean onPinEntered(AlertDialog dialog,
      com.poovam.pinedittextfield.PinField.OnTextCompleteListener listener, String pin) {
    dialog.dismiss();
    listener.onTextComplete(pin);
    return true;
  }

  /**
   * The image request is forwarded before the sheet is dismissed.
   */
  private static void onAttachmentCardClicked(AttachmentListener listener,
      BottomSheetDialog builder, View v) {
    listener.onAttachImage();
    builder.dismiss();
  }

  /**
   * new Handler() binds to the calling thread's Looper, so this must be called from a thread that
   * has one, normally the main thread. The 5 ms post moves the show out of the current call so the
   * fragment manager is checked afterwards, not mid-transaction.
   */
  public static void scheduleSessionTimeoutCheck(final AppCompatActivity activity) {
    new Handler().postDelayed(() -> showSessionTimeoutDialog(activity), 5);
  }

  /**
   * Committing a fragment transaction after the activity saved its state throws
   * IllegalStateException, so nothing is shown in that case. executePendingTransactions makes an
   * already-committed dialog findable by its tag, and the tag lookup keeps a second copy from
   * stacking on the first.
   */
  private static void showSessionTimeoutDialog(AppCompatActivity activity) {
    FragmentManager fm = activity.getSupportFragmentManager();
    if (!fm.isStateSaved()) {
      fm.executePendingTransactions();
      if (fm.findFragmentByTag("sessionTimedOutDialog") == null) {
        FragmentTransaction transaction = fm.beginTransaction();
        SessionTimeoutDialog dialog = null;
        // On API levels below 28 (P) the dialog stays null and nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          dialog = SessionTimeoutDialog.newInstance();
        }
        if (dialog != null) {
          dialog.show(transaction, "sessionTimedOutDialog");
        }
      }
    }
  }

  /**
   * Returns the shown dialog so the caller can dismiss it. Cancelable, so back or an outside tap
   * closes it without calling the listener.
   */
  public static AlertDialog showPinDialog(Context context,
      com.poovam.pinedittextfield.PinField.OnTextCompleteListener listener) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_pin, null);
    com.poovam.pinedittextfield.PinField pinField = view.findViewById(R.id.pin_field);

    AlertDialog dialog = new AlertDialog.Builder(context).create();
    dialog.setView(view);
    dialog.setCancelable(true);
    dialog.show();

    // The listener is attached after show(); the field comes from the inflated view, so it already
    // exists and no input is lost.
    pinField.setOnTextCompleteListener(text -> onPinEntered(dialog, listener, text));

    return dialog;
  }

  public static void showAddAttachmentSheet(Context context, AttachmentListener listener) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_file_attachment, null);
    ConstraintLayout addAttachmentCard = view.findViewById(R.id.addAttachmentCard);

    // The bottom sheet is cancelable, so it can close without onAttachImage ever being called.
    BottomSheetDialog builder = new BottomSheetDialog(context);

    addAttachmentCard
        .setOnClickListener(v -> onAttachmentCardClicked(listener, builder, v));

    builder.setContentView(view);
    builder.setCancelable(true);
    builder.show();
  }

  /**
   * Not cancelable: the only way out is the binding's onDismiss action, which dismisses and then
   * invokes onDismiss through dismissAndNotify.
   */
  public static void showCryptoWithdrawSuccess(
      final Context context, CryptoWithdrawResponse.CryptoWithdrawInfo withdrawInfo,
      Function0<Unit> onDismiss) {
    CryptoWithdrawSuccessBinding binding =
        CryptoWithdrawSuccessBinding.inflate(LayoutInflater.from(context));
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);
    binding.setWithdrawInfo(withdrawInfo);
    binding.setOnDismiss(() -> dismissAndNotify(dialog, onDismiss));
    dialog.show();
  }

  /**
   * The user's name comes from the static NewUser getter at the moment the dialog is built, not at
   * click time.
   */
  public static void showEmailVerifiedDialog(Context context, DialogCallback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_email_verified, null);
    Button proceedButton = view.findViewById(R.id.btn_proceed);
    TextView userName = view.findViewById(R.id.tv_userName);

    userName.setText(NewUser.getName());
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setCancelable(false);

    proceedButton.setOnClickListener(vw -> onEmailVerifiedProceed(callback, dialog, vw));

    dialog.show();
  }

  /**
   * With a null callback the click does nothing. Because the dialog is not cancelable, it then
   * stays open. Otherwise the callback runs before the dismiss.
   */
  private static void onEmailVerifiedProceed(DialogCallback callback, Dialog dialog, View v) {
    if (callback != null) {
      callback.onAction();
      dialog.dismiss();
    }
  }

  /**
   * Only the go-back button closes this non-cancelable dialog, and no callback is reported.
   */
  public static void showKycVerifiedDialog(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_kyc_verified, null);
    Button goBackButton = view.findViewById(R.id.go_back_btn);

    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setCancelable(false);

    goBackButton.setOnClickListener(v -> dialog.dismiss());

    dialog.show();
  }

  public static void showConfirmDialog(Context context, DialogCallback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_kyc_confirm, null);
    Button submitButton = (Button) view.findViewById(R.id.submit_btn);
    Button cancelButton = (Button) view.findViewById(R.id.cancel_btn);

    // Uses the framework AlertDialog with the app's AppAlertDialog style, unlike the AppCompat
    // builders further down.
    AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppAlertDialog).create();
    dialog.setView(view);
    dialog.setCancelable(false);

    dialog.show();

    // Submit dismisses first and then calls the callback. Cancel only dismisses, so the callback
    // never learns of a cancel.
    submitButton.setOnClickListener(v -> onKycConfirmSubmit(dialog, callback, v));
    cancelButton.setOnClickListener(v -> dismissKycConfirm(dialog, v));
  }

  private static void onKycConfirmSubmit(AlertDialog dialog, DialogCallback callback, View v) {
    dialog.dismiss();
    callback.onAction();
  }

  private static void dismissKycConfirm(AlertDialog dialog, View v) {
    dialog.dismiss();
  }

  /**
   * Unlike the email-verified dialog, the callback is called without a null check, and it runs
   * before the dismiss.
   */
  public static void showKycPendingDialog(Context context, DialogCallback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_kyc_pending, null);
    Button goBackButton = view.findViewById(R.id.go_back_btn);

    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setCancelable(false);

    goBackButton.setOnClickListener(v -> onKycPendingGoBack(callback, dialog, v));

    dialog.show();
  }

  private static void onKycPendingGoBack(DialogCallback callback, Dialog dialog, View v) {
    callback.onAction();
    dialog.dismiss();
  }

  /**
   * The dialog is not cancelable, and nothing in this method dismisses it; the callback is
   * expected to move the user on.
   */
  public static void showSuccessDialog(final Context context, final DialogCallback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_success, null);

    AlertDialog dialog = new AlertDialog.Builder(context).create();
    dialog.setView(view);
    dialog.setCancelable(false);

    try {
      // java.util.Timer runs the task on its own background thread, not the main thread, 1,000 ms
      // after scheduling. A new Timer, and so a new thread, is created on each call.
      new Timer().schedule(new TimerTask() {
        @Override
        public void run() {
          callback.onAction();
        }
      }, 1_000);
    } catch (Exception e) {
      // Only failures while scheduling are caught here; an exception thrown by callback.onAction()
      // happens later on the timer thread.
      e.printStackTrace();
    }

    dialog.show();
  }

  public static void showMessage(Context context, String title, String description) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
    Button button = view.findViewById(R.id.continue_btn);
    TextView titleText = view.findViewById(R.id.title_text);
    TextView descriptionText = view.findViewById(R.id.body_text);
    // A null or empty title becomes "Info", for example showMessage(ctx, "", "Saved") shows "Info"
    // over "Saved". The description is used as given.
    titleText.setText(TextUtils.isEmpty(title) ? "Info" : title);
    descriptionText.setText(description);

    BottomSheetDialog dialog = new BottomSheetDialog(context);
    dialog.setContentView(view);
    dialog.setCancelable(false);

    // The continue button is the only way to close this non-cancelable sheet, and no callback is
    // reported.
    button.setOnClickListener(v -> dismissMessageSheet(dialog, v));

    dialog.show();
  }

  private static void dismissMessageSheet(BottomSheetDialog dialog, View v) {
    dialog.dismiss();
  }

  /**
   * The action button does not dismiss the dialog itself. It asks the App to finish activities,
   * which takes the dialog's window away with its activity unless that activity is excluded.
   */
  public static void showMintDeviceSuccess(final Context context, BelvoTiaResponse.BelvoTiaData responseData) {
    BelvoTiaBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.dialog_mint_device_success, null, false);
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);
    binding.setBelvoTiaData(responseData);

    binding.actionButton.setOnClickListener(v -> onMintSuccessAction(context, v));

    dialog.show();
  }

  /**
   * The exclusion set is rebuilt on each click and keeps PaymentDetailsActivity and
   * HotspotHubDetailsActivity. The Context's application object must be the App class, or the cast
   * throws ClassCastException.
   */
  private static void onMintSuccessAction(Context context, View view) {
    final Set<Class<? extends Activity>> EXCLUDED_ACTIVITIES = new HashSet<>();
    EXCLUDED_ACTIVITIES.add(PaymentDetailsActivity.class);
    EXCLUDED_ACTIVITIES.add(HotspotHubDetailsActivity.class);
    ((App) context.getApplicationContext()).finishActivities(EXCLUDED_ACTIVITIES);
  }

  /**
   * Shows the Pin reset successful modal
   *
   * @param context  the component to show the modal
   * @param callback the callback that notifies when the proceed button is clicked
   */
  public static void showPinResetSuccess(Context context, DialogCallback callback) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_pin_reset_successful, null);
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setCancelable(false);
    Button proceedButton = view.findViewById(R.id.btn_proceed);

    // The listener is attached before show(), which has the same effect, since nothing can be
    // clicked until the dialog is visible.
    proceedButton.setOnClickListener(v -> onPinResetProceed(callback, dialog, v));
    dialog.show();
  }

  /**
   * A null callback leaves the non-cancelable dialog open. Otherwise it is dismissed first and the
   * callback runs second.
   */
  private static void onPinResetProceed(DialogCallback callback, Dialog dialog, View v) {
    if (callback != null) {
      dialog.dismiss();
      callback.onAction();
    }
  }

  /**
   * Shows the booster reward screen full screen and non-cancelable; the binding's click action is
   * the only exit.
   */
  public static void showBoosterRewardSuccess(Context context, Function0<Unit> callback) {
    BoostBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.dialog_booster_reward_success, null, false);
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);

    binding.setClickAction(() -> onBoosterRewardDone(dialog, callback));
    dialog.show();
  }

  /**
   * Dismisses, then invokes the Kotlin callback, and returns null as the Unit result.
   */
  private static Unit onBoosterRewardDone(Dialog dialog, Function0<Unit> callback) {
    dialog.dismiss();
    callback.invoke();
    return null;
  }

  /**
   * Same flow as the swap success dialog, but bound to a pending order's details through the
   * order-details binding.
   */
  public static void showSwapPendingSuccess(final Context context,
                                            OrderResponse orderDetails,
                                            Function0<Unit> callback) {
    PendingOrderDetailsBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.dialog_swap_success_when_pending, null, false);
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);

    binding.setOrderResponse(orderDetails);
    binding.setClickHandler(() -> onSwapPendingDone(dialog, callback));

    dialog.show();
  }

  private static Unit onSwapPendingDone(Dialog dialog, Function0<Unit> callback) {
    dialog.dismiss();
    callback.invoke();
    return null;
  }

  /**
   * Data binding fills the layout from swapData. The click handler dismisses the dialog and then
   * invokes the callback through onSwapDone.
   */
  public static void showSwapSuccess(final Context context, final Data swapData,
                                     final Function0<Unit> callback) {
    SwapBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_swap_success, null,
        false);
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);

    binding.setSwapData(swapData);

    binding.setClickHandler(() -> onSwapDone(dialog, callback));
    dialog.show();
  }

  /**
   * The binding is inflated without a parent. The dismiss listener runs onTransferDone, which
   * closes the dialog before notifying the caller.
   */
  public static void showTransferSuccess(
      final Context context, InitiateTransferResponse.TransferResponse transferSummary,
      final Function0<Unit> callback) {
    TransferSuccessDialogBinding binding =
        TransferSuccessDialogBinding.inflate(LayoutInflater.from(context));
    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(binding.getRoot());
    dialog.setCancelable(false);

    binding.setTransferResponse(transferSummary);
    binding.setDismissListener(() -> onTransferDone(dialog, callback));
    dialog.show();
  }

  /**
   * onSwapDone, onTransferDone, onSwapPendingDone, onBoosterRewardDone and dismissAndNotify share
   * one shape: dismiss, invoke, return null.
   */
  private static Unit onSwapDone(Dialog dialog, Function0<Unit> callback) {
    dialog.dismiss();
    callback.invoke();
    return null;
  }

  private static Unit onTransferDone(Dialog dialog, Function0<Unit> callback) {
    dialog.dismiss();
    callback.invoke();
    return null;
  }

  private static Unit dismissAndNotify(Dialog dialog, Function0<Unit> callback) {
    dialog.dismiss();
    callback.invoke();
    return null;

  }

  /**
   * Non-cancelable, and the button does not dismiss it, so after returning from the store the
   * dialog is still shown.
   */
  public static void showUpgradeDialog(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
    Button button = view.findViewById(R.id.continue_btn);

    Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    dialog.setContentView(view);
    dialog.setCancelable(false);

    button.setOnClickListener(v -> openPlayStore(context, v));

    dialog.show();
  }

  private static void openPlayStore(Context context, View v) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
    context.startActivity(intent);
  }

  /**
   * iconId must be a drawable resource id. The action text labels the confirm button, and title
   * and desc are set as given.
   */
  public static void showStakeResultDialog(Activity activity,
                                           String title,
                                           String desc,
                                           int iconId,
                                           String action,
                                           boolean cancelable,
                                           DialogCallback callback) {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(activity);

    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_stake_successful_and_unsuccessful, null);
    Button confirmActionButton = (Button) dialogView.findViewById(R.id.confirm_action_btn);
    TextView titleText = (TextView) dialogView.findViewById(R.id.header_text);
    TextView descText = (TextView) dialogView.findViewById(R.id.description_text);
    ImageView statusIcon = (ImageView) dialogView.findViewById(R.id.statusIcon);

    titleText.setText(title);
    descText.setText(desc);
    statusIcon.setImageResource(iconId);
    confirmActionButton.setText(action);

    builder.setView(dialogView);
    androidx.appcompat.app.AlertDialog dialog = builder.create();
    dialog.show();
    // Cancelable is turned off after show(); it still applies, so back and outside taps stop
    // closing the dialog.
    dialog.setCancelable(false);

    // Tapping the status icon closes the dialog without calling the callback. The confirm button
    // calls the callback first and then dismisses.
    statusIcon.setOnClickListener(v -> dismissStakeResult(dialog, v));

    confirmActionButton.setOnClickListener(v -> onStakeResultConfirm(callback, dialog, v));
  }

  private static void dismissStakeResult(androidx.appcompat.app.AlertDialog dialog, View v) {
    dialog.dismiss();
  }

  private static void onStakeResultConfirm(DialogCallback callback,
      androidx.appcompat.app.AlertDialog dialog, View v) {
    callback.onAction();
    dialog.dismiss();
  }

  /**
   * Cancelable dialog whose proceed button opens the device map for the given device.
   */
  public static void showUpdateLocationDialog(Activity activity, Device selectedDevice) {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(activity);

    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_update_location, null);

    Button proceedButton = dialogView.findViewById(R.id.updateLocationProceedButton);

    builder.setView(dialogView);
    androidx.appcompat.app.AlertDialog dialog = builder.create();
    dialog.setCancelable(true);

    proceedButton.setOnClickListener(v -> openDeviceMap(activity, selectedDevice, dialog, v));

    dialog.show();
  }

  private static void openDeviceMap(Activity activity, Device selectedDevice,
      androidx.appcompat.app.AlertDialog dialog, View v) {
    // The device travels under the key "selected device", which the map activity must read with
    // that exact string. putExtra only accepts it because Device is Serializable or Parcelable.
    Intent intent = new Intent(activity, DeviceMapActivity.class)
        .putExtra("selected device", selectedDevice);
    // The map activity is started before the dialog is dismissed, so it opens on top of the
    // current screen and the dialog closes beneath it.
    activity.startActivity(intent);
    dialog.dismiss();
  }

  /**
   * The cancel button calls listener.logout() and then dismisses. The continue button only
   * dismisses. The dialog stays cancelable, so back or an outside tap closes it without logging
   * out.
   */
  public static void showDisconnectExplorerDialog(Activity activity, DisconnectListener listener) {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(activity);

    View dialogView =
        activity.getLayoutInflater().inflate(R.layout.dialog_disconnect_explorer, null);

    Button continueButton = dialogView.findViewById(R.id.continue_btn);
    Button cancelButton = dialogView.findViewById(R.id.cancel_btn);

    builder.setView(dialogView);
    androidx.appcompat.app.AlertDialog dialog = builder.create();

    cancelButton.setOnClickListener(
        v -> onDisconnectCancel(listener, dialog, v)
    );

    continueButton.setOnClickListener(
        v -> continueButton_onClick(v, dialog)
    );

    dialog.show();
  }

  private static void onDisconnectCancel(DisconnectListener listener,
      androidx.appcompat.app.AlertDialog dialog, View v) {
    listener.logout();
    dialog.dismiss();
  }

  /**
   * Takes the view first and the dialog second, the reverse of the other handlers' parameter
   * order.
   */
  private static void continueButton_onClick(View v, androidx.appcompat.app.AlertDialog dialog) {
    dialog.dismiss();
  }

  /**
   * Title and description are set as given, with no "Info" default as in showMessage. The dialog
   * is cancelable, and "got it" only dismisses it.
   */
  public static void showInfoTooltip(Activity activity, String title, String description) {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(activity);

    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_info_icon_tooltip, null);

    Button gotItButton = dialogView.findViewById(R.id.gotItButton);

    TextView titleText = dialogView
        .findViewById(R.id.titleTextView);

    TextView descText = dialogView
        .findViewById(R.id.descTextView);

    titleText.setText(title);

    descText.setText(description);

    builder.setView(dialogView);

    androidx.appcompat.app.AlertDialog dialog = builder.create();

    gotItButton.setOnClickListener(
        v -> dismissTooltip(dialog, v)
    );

    dialog.show();
  }

  private static void dismissTooltip(androidx.appcompat.app.AlertDialog dialog, View v) {
    dialog.dismiss();
  }
}
