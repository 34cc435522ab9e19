/*
 * Keeps a selected balance, a second balance, a rate and a fee that a screen sets, and hands them
 * back as numbers and display strings. total is computed only by recalculateTotal, as rate times
 * fee. formattedRate reads total, so setRate, setFee and then recalculateTotal must run before it
 * is shown. The symbol and icon getters assert that their balance is non-null, so the matching
 * setter must run first.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util.NumberUtil
import app.util.StringUtil
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance

class BalanceViewModel(application: Application) : AndroidViewModel(application) {

    private var selectedBalance: CurrencyBalance? = null

    private var balance: CurrencyBalance? = null

    private var rate = 0.0

    private var total = 0.0

    private var fee = 0.0

    /**
     * Gives an empty string until setSelectedBalance stores a non-null balance.
     */
    val roundedBalance: String
        get() = if (selectedBalance != null) selectedBalance!!.getRoundedDownBalance().toString() else ""

    val formattedRate: String
        get() = NumberUtil.floorToDecimals(total, 4).toString()

    fun getFee(): Double {
        return fee
    }

    fun getBalance(): CurrencyBalance? {
        return balance
    }

    val balanceSymbol: String
        get() = balance!!.symbol

    val balanceIconUrl: String
        get() = balance!!.iconUrlSvg

    fun getTotal(): Double {
        return total
    }

    fun getRate(): Double {
        return rate
    }

    fun getSelectedBalance(): CurrencyBalance? {
        return selectedBalance
    }

    val selectedSymbol: String
        get() = selectedBalance!!.symbol

    val selectedIconUrl: String
        get() = selectedBalance!!.iconUrlSvg

    fun formatAmount(str: String) = StringUtil.truncateDecimal(str, 1000, 4)!!

    fun setBalance(balance: CurrencyBalance?) {
        this.balance = balance
    }

    fun setFee(fee: Double) {
        this.fee = fee
    }

    fun setRate(rate: Double) {
        this.rate = rate
    }

    fun setSelectedBalance(selectedBalance: CurrencyBalance?) {
        this.selectedBalance = selectedBalance
    }

    fun recalculateTotal() {
        // With rate 2.5 and fee 4.0 this stores 10.0. Later calls to setRate or setFee leave total
        // as it was until this runs again.
        total = rate * fee
    }
}
