/*
 * Serves a receive screen in two ways. It renders a wallet address as a black-on-white QR bitmap,
 * and it forwards payment-instruction loading to a lazily built PaymentViewModel. The loading,
 * paymentInfo and messages LiveData of that view model are re-exposed here, and reading them
 * forces the lazy instance at construction. Each setAmount call starts a new instruction load,
 * while setType only stores the currency.
 */
package app.viewmodel2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import app.model.Currency2
import app.util.NumberUtil
import app.viewmodel.PaymentViewModel
import net.glxn.qrgen.android.QRCode

class ReceiveViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val qrGenerator: Lazy<PaymentViewModel> = lazy { PaymentViewModel(getAppContext()) }

    fun getAppContext(): Application {
        return appContext
    }

    val loading = getQrGenerator().loading

    val paymentInstruction = getQrGenerator().paymentInfo

    val address = getQrGenerator().messages

    private var amount: Int = 0

    private lateinit var type: Currency2

    fun createQrCode(walletAddress: String): Bitmap {
        // generate qr code bitmap object
        val logoSize = NumberUtil.dpToPx(110f, appContext)
        val generator = QRCode.from(walletAddress)
        // Width and height both use the pixel size that NumberUtil.dpToPx gives for 110 dp, cut to
        // an Int, so the bitmap is square.
        return generator.withSize(logoSize.toInt(), logoSize.toInt()).withColor(Color.BLACK, Color.WHITE).bitmap()
    }

    fun setAmount(amount: Int) {
        this.amount = amount
        refreshPaymentInstruction()
    }

    fun setType(type: Currency2) {
        this.type = type
    }

    fun refreshPaymentInstruction() {
        // Sends the amount currently stored, 0 until setAmount runs.
        getQrGenerator().loadPaymentInstructions(amount)
    }

    private fun getQrGenerator(): PaymentViewModel {
        return qrGenerator.value
    }

}
