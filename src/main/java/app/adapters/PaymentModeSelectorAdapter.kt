package app.adapters

import com.teldabex.app.R
import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer

/**
 * All row behaviour comes from BaseBindingAdapter with the payment_type_from_server_selector_item layout.
 */
class PaymentModeSelectorAdapter(
    paymentModes: List<PaymentModeFromServer>,
) : BaseBindingAdapter<PaymentModeFromServer>(R.layout.payment_type_from_server_selector_item, paymentModes)
