/*
 * Passes the item_verification_selector layout and the given modes to BaseBindingAdapter, which
 * handles all row creation and binding.
 */
package app.adapters

import com.teldabex.app.R
import com.teldabex.teldabex.models.VerificationMode

class VerificationModeAdapter(
    verificationModes: List<VerificationMode>,
) : BaseBindingAdapter<VerificationMode>(R.layout.item_verification_selector, verificationModes)
