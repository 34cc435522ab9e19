/*
 * Shows the payment step for minting a hotspot hub. It reads the hub, a shipping info id and a
 * referral code from the launching intent, then builds a BelvoTiaViewModel for that hub and binds
 * it into the layout. Tapping pay opens a PIN dialog, and a validated PIN calls purchaseHub. The
 * purchase result arrives through LiveData and shows a success dialog. The other button opens
 * MainActivity and then hands a set of mint-flow activity classes to App.finishActivities. The
 * view model must be set in onCreate before onResume and the observers run, because they
 * dereference it with !!.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.paymentDetails

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse
import com.teldabex.teldabex.ui.home.MainActivity
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.HotspotHubDetailsActivity
import app.databinding.PaymentDetailsBinding2
import app.deactivation.PinDialog
import app.belvotia.BelvoTiaViewModel
import app.belvotia.BelvoTiaViewModelFactory
import app.util.AppDialogs

class PaymentDetailsActivity : BaseActivity() {
    private val binding: PaymentDetailsBinding2 by lazy {
        PaymentDetailsBinding2.inflate(
            layoutInflater
        )
    }
    /**
     * Read lazily from the intent extra "hotspot_hub". Both onCreate and submitPayment force it
     * with !!, so launching without this extra throws during creation.
     */
    private val hotspotHub by lazy {
        intent.getParcelableExtra<HubForSaleResponse.HotspotHub>("hotspot_hub")
    }
    /**
     * Must be present by the time a payment is submitted, where it is forced with !!. referralCode
     * may stay null and is passed through unchanged as the wallet address.
     */
    private val shippingInfoId by lazy { intent.getStringExtra("shipping_info_id") }
    private val referralCode by lazy { intent.getStringExtra("referral_code") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            this.title = getString(R.string.payment_details)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
        }

        // The factory receives the hub so the view model is built for it. ViewModelProvider
        // returns the same instance after a configuration change, so the factory only runs when no
        // instance exists yet.
        binding.paymentDetails =
            ViewModelProvider(
                this,
                BelvoTiaViewModelFactory(application, hotspotHub!!)
            )[BelvoTiaViewModel::class.java]

        bindClickListeners()
        observePurchase()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks affordability on every resume, for example after returning from another screen,
        // not only once at creation.
        binding.paymentDetails!!.checkAffordability()
    }

    private fun bindClickListeners() {
        // Here confirmCashoutBtn leads to the home screen and backToCardsBtn starts the PIN and
        // payment path.
        binding.confirmCashoutBtn.setOnClickListener(::onHomeButtonClick)
        binding.backToCardsBtn.setOnClickListener(::onPayButtonClick)
    }

    private fun observePurchase() {
        binding.paymentDetails!!.getPurchaseData().observe(this) { data ->
            onPurchaseResult(data)
        }
    }

    private fun onPurchaseResult(data: BelvoTiaResponse.BelvoTiaData) {
        AppDialogs.showMintDeviceSuccess(this, data)
    }

    private fun onHomeButtonClick(view: View) {
        navigateToMain()
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // The extra passes tab position 1 to MainActivity.
        intent.putExtra("move_to_tab_position", 1)
        startActivity(intent)
        // Runs after startActivity, so the MainActivity start is already requested when the four
        // listed classes are handed to App.finishActivities.
        registerActivities()
    }

    private fun onPayButtonClick(view: View) {
        showAuthDialog()
    }

    private fun showAuthDialog() {
        val ft = supportFragmentManager.beginTransaction()
        // Any dialog still attached under "authDialog" is removed in the same transaction that
        // shows the new one, so repeated taps do not stack PIN dialogs.
        val prevDialog = supportFragmentManager.findFragmentByTag("authDialog")
        if (prevDialog != null) {
            ft.remove(prevDialog)
        }
        val ds = PinDialog.newInstance(
            isEnabled = true,
            title = getString(R.string.authorise_transaction),
            subtitle = getString(R.string.enter_your_pin_or_biometrics_to_proceed)
        )
        ds.setListener(object : PinDialog.PinListener {
            override fun onPinValidated(pin: String) {
                // The payment is submitted before the dialog is dismissed. Its result comes back
                // through the purchase LiveData, not through this callback.
                submitPayment(pin)
                ds.dismiss()
            }
        })
        ds.show(ft, "authDialog")
    }

    private fun submitPayment(pin: String) {
        // The quantity comes from the hub object passed in the intent, not from any input on this
        // screen.
        binding.paymentDetails!!.purchaseHub(
            deviceId = hotspotHub!!.id,
            quantity = hotspotHub!!.quantity,
            pin = pin,
            walletAddress = referralCode,
            shippingInfoId = shippingInfoId!!
        )
    }

    private fun registerActivities() {
        val hashSet = hashSetOf(
            PaymentDetailsActivity::class.java,
            HotspotHubDetailsActivity::class.java,
            MintDeviceActivity::class.java,
            MainActivity::class.java
        )
        (application as App).finishActivities(hashSet)
    }
}
