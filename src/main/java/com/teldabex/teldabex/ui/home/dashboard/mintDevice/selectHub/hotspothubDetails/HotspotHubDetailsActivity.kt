/*
 * Shows one hotspot hub for sale, read from the "hotspot_hub" extra, and drives its purchase flow
 * through HotspotPurchaseViewModel. onCreate assigns the view model before the setup calls, since
 * each of them reads it. Shipping details come back from ShippingDetailsActivity through
 * shippingLauncher and go to the view model, whose shipping LiveData then stores the id here. The
 * proceed button either has a referral code checked first or goes straight to
 * PaymentDetailsActivity, which opens only once a shipping id is known.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.teldabex.app.R
import app.base.BaseActivity
import app.databinding.HotspotHubDetailsBinding
import app.events.MintDeviceEvent
import belvotia.HotspotPurchaseViewModel
import belvotia.HotspotPurchaseViewModelFactory
import app.model.WalletType
import app.util.AnalyticsTracker
import app.util.ViewUtil
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.paymentDetails.PaymentDetailsActivity
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.shippingDetails.ShippingDetailsActivity
import java.util.Date
import kotlin.math.abs

class HotspotHubDetailsActivity : BaseActivity() {

    companion object{
    }

    /**
     * The !! makes a missing "hotspot_hub" extra throw NullPointerException on first access, which
     * happens in onCreate.
     */
    private val hub by lazy { intent.getParcelableExtra<HubForSaleResponse.HotspotHub>("hotspot_hub")!! }

    private val binding by lazy { HotspotHubDetailsBinding.inflate(layoutInflater) }

    /**
     * Starts collapsed and flips on each tap of the expand text; it is not kept in saved state.
     */
    private var expanded = false

    private lateinit var viewModel: HotspotPurchaseViewModel

    /**
     * Set only when the view model emits shipping info with a non-null id. Reading it earlier
     * throws UninitializedPropertyAccessException, so openPaymentDetails checks it first.
     */
    private lateinit var shippingInfoId : String

    /**
     * Registered as a field initializer so registration happens before the activity starts. On
     * RESULT_OK the "shipping_details" extra must be present or the !! throws; any other result
     * leaves the view model unchanged.
     */
    private val shippingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val shippingInfo = it.data?.getParcelableExtra<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>(
                "shipping_details")
            viewModel.updateShippingInfo(shippingInfo!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button)
            actionBar.title = hub.displayName
        }
        // Draws this price struck through.
        binding.singlePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // The factory builds the view model around this hub; ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        val viewModelFactory = HotspotPurchaseViewModelFactory(application, hub)
        // Must be assigned before the setup calls below, which all read viewModel.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[HotspotPurchaseViewModel::class.java]
        binding.setProductViewModel(viewModel)

        setupPager()

        setupClickListeners()

        setupTextWatchers()

        observeViewModel()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Recomputes the loading flag on every return to this screen, for example after the
        // shipping screen closes, from whether the shipping text is non-empty.
        updateSubmitState()
    }

    private fun createPageTransformer(): CompositePageTransformer {
        val pageTransformer = CompositePageTransformer()
        // Adds a 2 px gap between neighbouring pages.
        pageTransformer.addTransformer(MarginPageTransformer(2))
        // Shrinks and fades pages the further they are from the centre
        pageTransformer.addTransformer { page: View, position: Float ->
            val r = 1 - abs(position)
            // Worked values: centred page (position 0) gives r 1, scaleY 1.14, alpha 1.25;
            // position 0.5 gives r 0.5, scaleY 0.64, alpha 0.75; a page one slot away gives r 0,
            // scaleY 0.14, alpha 0.25.
            page.scaleY = 0.14f + r
            page.alpha = 0.25f + r
        }
        return pageTransformer
    }

    private fun openPaymentDetails(){
        // Without a shipping id this returns silently, so proceeding does nothing until shipping
        // details have been received.
        if (!::shippingInfoId.isInitialized) return

        val referralCode = binding.referralCodeTxt.text.toString()

        val paymentDetailsIntent =  Intent(this, PaymentDetailsActivity::class.java)
        paymentDetailsIntent.putExtra("hotspot_hub", viewModel.getHotspot())
        paymentDetailsIntent.putExtra("shipping_info_id", shippingInfoId)
        // Read at click time and passed even when empty.
        paymentDetailsIntent.putExtra("referral_code", referralCode)
        startActivity(paymentDetailsIntent)
    }

    private fun openShippingDetails(){
        val addressIntent = Intent(this, ShippingDetailsActivity::class.java)
        shippingLauncher.launch(addressIntent)
    }


    private fun observeViewModel(){
        viewModel.getShippingInfoLiveData().observe(this){

            // Null or id-less emissions are ignored, keeping any id stored earlier.
            if(it != null && it.id != null){
                shippingInfoId = it.id
            }

        }

        viewModel.getActivationState().observe(this){

            // Emitted after applyReferralCode from the proceed button: true opens payment details,
            // still gated by the shipping id, and false shows the invalid-code toast.
            if(it){
                openPaymentDetails()
            }else{
                ViewUtil.showShortToast(application, getString(R.string.invalid_referral_code))
            }

        }

    }


    private fun setupClickListeners() {
        binding.expandFeaturesText.setOnClickListener {
            expanded = !expanded
            setExpanded(expanded)
        }

        // The plus and minus buttons go through submitPurchase and clearReferral, which only
        // increment and decrement the view model's quantity.
        binding.quantityAdd.setOnClickListener {
            submitPurchase()
        }

        binding.quantityMinus.setOnClickListener {
            clearReferral()
        }

        binding.proceedButton.setOnClickListener {
            // The analytics event is logged on every tap, before the referral branch.
            shareHubInfo()

            if (binding.referralCodeTxt.text.toString().isNotEmpty()) {
                val referralCode = binding.referralCodeTxt.text.toString()
                viewModel.applyReferralCode(referralCode)
            } else {
                openPaymentDetails()
            }
        }

        // Opens the shipping screen; its result arrives in shippingLauncher.
        binding.referralButton.setOnClickListener {
            openShippingDetails()
        }
    }

    private fun setupTextWatchers() {
        // Both watchers read both fields, so editing either one recomputes the loading and
        // referral flags.
        binding.shippingInfoText.addTextChangedListener(createTextWatcher())
        binding.quantityText.addTextChangedListener(createTextWatcher())
    }

    private fun setupPager(){

        // The indicator count comes from a freshly created adapter, and the first dot is selected
        // to match the pager's start page.
        binding.pageIndicatorView.setCount(viewModel.createDeviceImageAdapter().itemCount)
        binding.pageIndicatorView.setSelection(0)
        binding.imagePager.offscreenPageLimit = 1
        // With clipping off, the scaled side pages from the transformer can draw outside the
        // pager's padding.
        binding.imagePager.clipChildren = false
        binding.imagePager.clipToPadding = false
        // Child 0 of ViewPager2 is its internal RecyclerView; this turns off its overscroll
        // effect.
        binding.imagePager.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.imagePager.setPageTransformer(createPageTransformer())

        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the indicator dot in step with the swiped page.
                binding.pageIndicatorView.setSelection(position)
            }
        })

    }

    private fun shareHubInfo(){
        // The event carries the current time, the hub name, the WNT wallet type and the view
        // model's user id.
        val event = MintDeviceEvent(
            Date(),
            hub.name,
            WalletType.WNT,
            viewModel.getUserId()
        )

        AnalyticsTracker.trackMintingStarted(this, event)
    }

    private fun updateSubmitState() {
        val shippingDetails = binding.shippingInfoText.text
        viewModel.setLoading(shippingDetails.isNotEmpty())
    }

    private fun setExpanded(isExpanded: Boolean) {
        // Hands the toggled state to the view model.
        viewModel.expandFeatures(isExpanded)
    }

    private fun submitPurchase() {
        viewModel.incrementQuantity()
    }

    private fun clearReferral() {
        viewModel.decrementQuantity()
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Example: quantity "3" with non-empty shipping text sets loading and referral-applied
             * to true; an empty or non-numeric quantity becomes 0, so referral-applied is false.
             */
            override fun afterTextChanged(s: Editable?) {
                val shippingDetails = binding.shippingInfoText.text
                // An empty or non-numeric quantity field counts as 0.
                val referralCode = binding.quantityText.text.toString().toIntOrNull() ?: 0
                viewModel.setLoading(shippingDetails.isNotEmpty())
                viewModel.setReferralApplied(referralCode > 0 && shippingDetails.isNotEmpty())
            }
        }
    }
}
