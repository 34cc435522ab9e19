/*
 * Loads SVG images into views with placeholders, prepares fragment transactions that drop an
 * existing tagged fragment, and shows snackbars and toasts. Short toasts funnel through showToast,
 * which guards against a null context and swallows display errors. showServerErrorToast reads the
 * "message" field of a JSON body and falls back to a localized generic error through that same
 * path.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import com.teldabex.app.R
import org.json.JSONException
import org.json.JSONObject
import com.ahmadrosid.svgloader.SvgLoader

// Provides convenience methods for displaying toast messages and snackbars within the application,
// handling common UI interactions and ensuring proper context usage.

object ViewUtil {

    @JvmStatic
    fun loadPlaceholderImage(activity: Activity?, imageUrl: String?, imageView: ImageView?) {
        // The activity is attached first, then one drawable fills both placeholder slots, and load
        // binds the URL to the view.
        SvgLoader.pluck()
            .with(activity)
            .setPlaceHolder(R.drawable.ic_teldabex_icon_placeholder, R.drawable.ic_teldabex_icon_placeholder)
            .load(imageUrl, imageView)
    }

    @JvmStatic
    fun loadNgnImage(activity: Activity?, imageUrl: String?, imageView: ImageView?) {
        // Same chain as above; only the placeholder drawable differs.
        SvgLoader.pluck()
            .with(activity)
            .setPlaceHolder(R.drawable.ic_ngn, R.drawable.ic_ngn)
            .load(imageUrl, imageView)

    }

    /**
     * The returned transaction is not committed; the caller adds its own operations and commits,
     * and only then does the removal take effect.
     */
    @JvmStatic
    fun FragmentActivity.beginTransactionRemovingTag(dialogTag: String): FragmentTransaction {
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val previousTag = fragmentManager.findFragmentByTag(dialogTag)

        // With no fragment under the tag, the transaction comes back empty.
        previousTag?.let { transaction.remove(it) }

        return transaction
    }

    /**
     * Shows an indefinite snackbar with a provided action.
     */
    @JvmStatic
    fun showSnackbarWithAction(
        view: View,
        text: String?,
        actionText: String?,
        clickListener: View.OnClickListener?
    ) {
        if (view.context == null) return

        // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or its action is
        // used; a null text throws at the !! assertion.
        val snackbar = Snackbar.make(view, text!!, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionText, clickListener)
            .setActionTextColor(ContextCompat.getColor(view.context, R.color.bg_color_white_blue2931))

        snackbar.show()
    }

    /**
     * Shows a short toast message.
     */
    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        showToast(context, message, shortDuration = true)
    }

    /**
     * Shows a toast message with configurable duration.
     */
    @JvmStatic
    fun showToast(context: Context?, message: String?, shortDuration: Boolean) {
        // A null context shows nothing, and any exception from building or showing the toast is
        // caught and printed rather than passed to the caller.
        context?.let {
            try {
                Toast.makeText(
                    it,
                    message,
                    if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
                ).show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Shows a toast with a server error message parsed from a JSON response.
     */
    @JvmStatic
    fun showServerErrorToast(context: Context?, responseBody: String?) {
        try {
            // A non-JSON body, or one lacking a string "message" key, lands in the catch and shows
            // the generic error instead.
            val json = JSONObject(responseBody)
            val errorMessage = json.getString("message")
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        } catch (e: JSONException) {
            e.printStackTrace()
            // Going through showShortToast means the fallback is skipped entirely for a null
            // context.
            context?.let { showShortToast(it, it.getString(R.string.an_error_occured_please_try_again)) }
        }
    }

    /**
     * Shows a simple short snackbar with the provided message.
     */
    @JvmStatic
    fun showSnackbar(view: View?, message: String?) {
        // Both arguments must be non-null; the !! assertions throw otherwise.
        Snackbar.make(view!!, message!!, Snackbar.LENGTH_SHORT).show()
    }
}
