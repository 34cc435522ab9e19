package app.adapters

import com.teldabex.app.R
import com.teldabex.teldabex.models.CryptoPaymentMode

/**
 * All row behaviour comes from BaseBindingAdapter with the crypto_payment_type_selector_item layout.
 */
class CryptoPaymentModeAdapter(
    paymentModes: List<CryptoPaymentMode>,
) : BaseBindingAdapter<CryptoPaymentMode>(R.layout.crypto_payment_type_selector_item, paymentModes)
