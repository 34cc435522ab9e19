package app.viewmodel2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.WebViewActivity;

import app.util.RemoteConfigManager;
import app.adapters.SupportItemAdapter;

import java.util.Arrays;

/**
 * ViewModel that provides support contact information and menu interactions.
 * <p>
 * Exposes:
 * <ul>
 *   <li>Phone and email addresses from remote configuration</li>
 *   <li>A pre-wired menu adapter with click actions</li>
 *   <li>Convenience click handlers for direct view bindings</li>
 * </ul>
 */
public class HelpViewModel extends ViewModel {

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    /**
     * Singleton-backed remote configuration manager that holds contact details.
     */
    RemoteConfigManager contacts;

    /**
     * Listener for direct call action.
     */
    private final View.OnClickListener callListener;

    /**
     * Listener for compose email action.
     */
    private final View.OnClickListener emailListener;

    /**
     * Adapter that renders the support menu (FAQ and live chat).
     */
    private final SupportItemAdapter menuAdapter;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Creates a new {@link HelpViewModel} and prepares menu actions.
     *
     * @param context Context for resolving strings and launching intents.
     */
    public HelpViewModel(Context context) {
        // Only the shared instance and the fetch call happen here. The dial and email handlers
        // read the phone number and address when they run, not at construction.
        contacts = RemoteConfigManager.getInstance();
        contacts.fetchRemoteConfig();

        // Menu order is fixed: FAQ first, then live chat. Each lambda captures the constructor's
        // context, so this ViewModel holds a reference to that context for its whole lifetime.
        menuAdapter = new SupportItemAdapter(Arrays.asList(
                new LabeledAction(context.getString(R.string.help_center_faqs),
                        v -> openFaq(context, v)),
                new LabeledAction(context.getString(R.string.online_chat),
                        v -> openLiveChat(context, v))
        ));

        // Built once and reused. clickCall and clickEmail go through the getters to these same
        // instances, so bound listeners and direct calls behave the same.
        this.callListener = v -> dialSupport(context, v);
        this.emailListener = v -> emailSupport(context, v);
    }

    // ---------------------------------------------------------------------
    // Action Handlers
    // ---------------------------------------------------------------------

    /**
     * Opens the dialer with the support phone number.
     *
     * @param context Context to start the activity.
     * @param ignored Clicked view (unused).
     */
    private void dialSupport(Context context, View ignored) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contacts.getSupportPhone()));
        context.startActivity(intent);
    }

    /**
     * Opens the email composer with the support address.
     *
     * @param context Context to start the activity.
     * @param ignored Clicked view (unused).
     */
    private void emailSupport(Context context, View ignored) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI restricts the handlers to email apps.
        intent.setData(Uri.parse("mailto:" + contacts.getSupportEmail()));
        // NEW_TASK lets the activity start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the device can handle the email intent
        }
    }

    /**
     * Opens the FAQ page in a browser.
     *
     * @param context Context to start the activity.
     * @param ignored Clicked view (unused).
     */
    private static void openFaq(Context context, View ignored) {
        // The FAQ address comes from a string resource, not from remote configuration.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.faq_url))));
    }

    /**
     * Launches the in-app live chat screen.
     *
     * @param context Context to start the activity.
     * @param ignored Clicked view (unused).
     */
    private static void openLiveChat(Context context, View ignored) {
        // Explicit intent, so the chat page opens inside the app.
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", RemoteConfigManager.getInstance().getTawkUrl()));
    }

    // ---------------------------------------------------------------------
    // Public API used by layout
    // ---------------------------------------------------------------------

    /**
     * Triggers the call click handler. Suitable for data-binding or programmatic invocation.
     *
     * @param v Clicked view.
     */
    public void clickCall(View v) {
        // Goes through the getter, so the same listener runs here and in bound clicks.
        getCallListener().onClick(v);
    }

    /**
     * Triggers the email click handler. Suitable for data-binding or programmatic invocation.
     *
     * @param v Clicked view.
     */
    public void clickEmail(View v) {
        getEmailListener().onClick(v);
    }

    /**
     * Returns the menu adapter configured with click actions.
     *
     * @return Adapter for the support menu.
     */
    public SupportItemAdapter getMenuAdapter() {
        return menuAdapter;
    }

    /**
     * Returns the click listener for the call action.
     *
     * @return View.OnClickListener for calling support.
     */
    public View.OnClickListener getCallListener() {
        return callListener;
    }

    /**
     * Returns the click listener for the email action.
     *
     * @return View.OnClickListener for emailing support.
     */
    public View.OnClickListener getEmailListener() {
        return emailListener;
    }
}
