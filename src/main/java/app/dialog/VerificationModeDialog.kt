/*
 * Builds the dropdown dialog for picking a verification mode on top of ListDropdownDialog, which
 * receives the inflated view, the list adapter and the item click listener.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import app.adapters.BaseBindingAdapter
import app.callback.CountryClickListener
import com.teldabex.app.R
import com.teldabex.teldabex.models.VerificationMode

class VerificationModeDialog(
    context: Context,
    view: View,
    adapter: BaseBindingAdapter<VerificationMode>,
    listener: CountryClickListener<VerificationMode>
) : ListDropdownDialog<VerificationMode>(context, view, adapter, listener) {

    companion object {
        fun create(
            context: Context,
            adapter: BaseBindingAdapter<VerificationMode>,
            listener: CountryClickListener<VerificationMode>,
            cancelLambda: () -> Unit,
        ): VerificationModeDialog {
            // Inflated without a parent; the cancel button only calls the caller's lambda, so
            // closing the dialog is up to that lambda.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_verification_dropdown, null)
            view.findViewById<Button>(R.id.cancel_btn).setOnClickListener {
                cancelLambda()
            }
            return VerificationModeDialog(context, view, adapter, listener)
        }
    }
}
