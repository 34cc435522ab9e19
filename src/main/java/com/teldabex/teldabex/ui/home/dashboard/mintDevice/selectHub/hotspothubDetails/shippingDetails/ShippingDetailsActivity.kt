/*
 * Collects or picks a shipping address for the mint flow and returns the chosen ShippingInfo to
 * the caller as an activity result under "shipping_details". A ShippingViewModel loads saved
 * addresses, exposes a selected one and receives the form fields. Two callbacks given to its
 * factory route back into the activity through a ShippingCallbacks view model that holds the
 * current activity. Text watchers and the country dialog recompute form validity after each edit
 * and push it to the view model. A non-null selection from the view model, or its first callback,
 * ends the screen with RESULT_OK.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.shippingDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.teldabex.app.R
import com.teldabex.teldabex.models.Country
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse
import app.databinding.ShippingDetailsBinding
import dialog.CountryDialog
import app.shipping.ShippingViewModel
import app.shipping.ShippingViewModelFactory

class ShippingDetailsActivity : BaseActivity() {
    private val binding: ShippingDetailsBinding by lazy {
        ShippingDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.apply {
            this.title = getString(R.string.shipping_details)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
        }
        // ShippingCallbacks outlives the activity across configuration changes and is repointed to
        // each new activity here. The factory lambdas go through it instead of capturing this,
        // because the retained ShippingViewModel keeps the lambdas from its first creation.
        val callbacks = ViewModelProvider(this)[ShippingCallbacks::class.java]
        callbacks.activity = this
        binding?.shippingAddress =
            ViewModelProvider(
                this,
                ShippingViewModelFactory(
                    application,
                    { shippingDetail: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo ->
                        callbacks.activity?.finishWithShippingInfo(shippingDetail)
                    },
                    { shippingDetail: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo ->
                        callbacks.activity?.saveShippingInfo(shippingDetail)
                    }
                )
            )[ShippingViewModel::class.java]

        observeViewModel()
        bindClickListeners()
        attachTextWatchers()
        setupRefreshLayout()
    }

    /**
     * The caller reads the result from the extra "shipping_details". finish follows setResult so
     * the result is delivered when the screen closes.
     */
    private fun finishWithShippingInfo(shippingDetail: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo) {
        val data = Intent()
        data.putExtra("shipping_details", shippingDetail)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeViewModel() {
        // An empty list switches the view model into delete status instead of passing the empty
        // list on.
        binding.shippingAddress!!.shippingInfosLive.observe(this) {
            onCountriesLoaded(it)
        }
        binding.shippingAddress!!.selectedLive.observe(this) {
            onShippingInfoLoaded(it)
        }
    }

    private fun onShippingInfoLoaded(it: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo?) {
        // A null selection is ignored. Any non-null value closes the screen at once with that
        // address.
        it?.let { shippingDetails ->
            finishWithShippingInfo(
                shippingDetails
            )
        }
    }

    private fun onCountriesLoaded(shippingDetails: List<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>) {
        if (shippingDetails.isNotEmpty())
            binding.shippingAddress!!.onShippingInfosLoaded(shippingDetails)
        else
            binding.shippingAddress!!.setDeleteStatus(true)
    }

    private fun bindClickListeners() {
        // saveButton only sets delete status to true; cancelButton is the one that sends the form.
        binding.saveButton.setOnClickListener(::onManualEntryClick)
        binding.cancelButton.setOnClickListener(::onSubmitClick)
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            setColorSchemeResources(
                R.color.colorPrimaryDark,
                R.color.yellow,
                R.color.lightBlue
            )
            setOnRefreshListener { onRefresh() }
        }
    }

    private fun onRefresh() {
        binding.shippingAddress!!.fetchShippingInfos()
        // The spinner is cleared as soon as the fetch call returns, not when data arrives. New
        // data shows up later through shippingInfosLive.
        binding.refreshLayout.isRefreshing = false
    }

    private fun attachTextWatchers() {
        // Each field gets its own watcher instance, and all of them run the same validity recheck.
        binding.postalInput.addTextChangedListener(createTextWatcher())
        binding.firstNameInput.addTextChangedListener(createTextWatcher())
        binding.cityInput.addTextChangedListener(createTextWatcher())
        binding.phoneInput.addTextChangedListener(createTextWatcher())
        binding.lastNameInput.addTextChangedListener(createTextWatcher())
        binding.addressInput.addTextChangedListener(createTextWatcher())
        binding.countrySelector.setDropdownDialog(
            CountryDialog.create(
                this,
                binding.shippingAddress!!.countryAdapter
            ) {
                onCountrySelected(it)
            })
    }

    private fun onCountrySelected(country: Country) {
        binding.countrySelector.setSelectedItem(country)
        // Picking a country can complete the form, so validity is rechecked here as well, because
        // no text watcher fires for the selector.
        binding.shippingAddress!!.setLoadingState(isFormValid())
    }

    private fun createTextWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit in any watched field, so setLoadingState always receives the
            // current validity.
            binding.shippingAddress!!.setLoadingState(isFormValid())
        }

    }

    /**
     * Requires postal, city, last name and address to be non-empty, a country to be selected and
     * the phone text to be exactly 5 characters. firstNameInput is not checked, so it may be
     * empty. For example, phone "12345" passes, while "1234" or "123456" fails.
     */
    fun isFormValid(): Boolean {
        return binding.postalInput.text.toString().isNotEmpty()
                && binding.countrySelector.selectedItem != null
                && binding.cityInput.text.toString().isNotEmpty()
                && binding.phoneInput.text.toString().length == 5
                && binding.lastNameInput.text.toString().isNotEmpty()
                && binding.addressInput.text.toString().isNotEmpty()
    }

    private fun onManualEntryClick(view: View) {
        binding.shippingAddress!!.setDeleteStatus(true)
    }

    private fun onSubmitClick(view: View) {
        submitShippingInfo()
    }

    private fun saveShippingInfo(shippingDetails: ShippingDetailsResponse.ShippingDetailsData.ShippingInfo) {
        // Target of the factory's second callback; it forwards the given address to
        // deleteShippingInfo.
        binding.shippingAddress!!.deleteShippingInfo(shippingDetails)
    }

    private fun submitShippingInfo() {
        // Every value is trimmed before sending. The country is sent as selectedItem.toString(),
        // so the form of Country's toString is what reaches the ViewModel. isPreferred follows the
        // checkbox.
        binding.shippingAddress!!.createShippingInfo(
            streetAddress = binding.postalInput.text.toString().trim(),
            apartmentNo = binding.firstNameInput.text.toString().trim(),
            country = binding.countrySelector.selectedItem.toString().trim(),
            state = binding.cityInput.text.toString().trim(),
            zipCode = binding.phoneInput.text.toString().trim(),
            city = binding.lastNameInput.text.toString().trim(),
            phoneNumber = binding.addressInput.text.toString().trim(),
            isPreferred = binding.defaultCheckBox.isChecked
        )
    }

    /**
     * Holds only a nullable activity reference. The callbacks call through it with ?., so a call
     * made while it is null does nothing.
     */
    class ShippingCallbacks : ViewModel() {
        var activity: ShippingDetailsActivity? = null
    }

}
