/*
 * Shows the KYC onboarding screen, which switches between a collapsed and an expanded state held
 * in the binding's kycStatus flag. The flag is loaded from WelcomeKycViewModel on create and saved
 * back to it on destroy. The next button expands the screen, while the back button and system back
 * first collapse an expanded screen and only close it when it is already collapsed. The skip
 * button opens a dropdown of verification modes taken from the view model, and choosing one starts
 * SelectRegionActivity with a KycDTO that carries that mode's type name.
 */
package com.teldabex.teldabex.ui.setting.kyc.onboarding

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.teldabex.teldabex.models.VerificationMode
import com.teldabex.teldabex.models.kyc.KycDTO
import com.teldabex.teldabex.ui.setting.kyc.selectregion.SelectRegionActivity

import app.dialog.ListDropdownDialog
import app.dialog.VerificationModeDialog

import app.base.BaseActivity

import app.adapters.VerificationModeAdapter

import app.databinding.WelcomeKycBinding

import app.callback.CountryClickListener

import xg.WelcomeKycViewModel

class WelcomeKycActivity : BaseActivity(), CountryClickListener<VerificationMode> {

    private val viewModel: WelcomeKycViewModel by lazy {
        ViewModelProvider(this)[WelcomeKycViewModel::class.java]
    }

    private val binding: WelcomeKycBinding by lazy { WelcomeKycBinding.inflate(layoutInflater) }

    private lateinit var dropdownDialog: ListDropdownDialog<VerificationMode>
    private lateinit var verificationModeAdapter: VerificationModeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.kycStatus = viewModel.getKycStatus()

        verificationModeAdapter = VerificationModeAdapter(ArrayList())
        // The dismiss lambda reads dropdownDialog only when it runs, which is after create has
        // returned and the lateinit field has been assigned.
        dropdownDialog = VerificationModeDialog.create(
            this,
            verificationModeAdapter,
            this
        ) { dropdownDialog.dismiss() }

        populateVerificationModes()
        setupClickListeners()
    }

    private fun populateVerificationModes() {
        verificationModeAdapter.clearItems()
        verificationModeAdapter.addItems(viewModel.verificationModes)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(::handleCloseClick)
        binding.nextButton.setOnClickListener(::handleExpandClick)
        binding.skipButton.setOnClickListener(::handleDropdownClick)
    }

    override fun onDestroy() {
        // Relies on kycStatus having been set from the view model in onCreate, so whatever
        // expanded state is current at this point gets stored.
        viewModel.saveKycStatus(binding.kycStatus!!)
        super.onDestroy()
    }

    override fun onCountryClick(t: VerificationMode?) {
        val kycDto = KycDTO()
        // A null mode leaves idType null, and the DTO is passed on under the key "kycDto", which
        // is the key SelectRegionActivity reads.
        kycDto.idType = t?.verificationType?.name
        val intent = Intent(this, SelectRegionActivity::class.java)
        intent.putExtra("kycDto", kycDto)
        startActivity(intent)
    }

    override fun onBackPressed() {
        when {
            // While expanded, back only collapses the screen, and a second press then leaves it.
            binding.kycStatus!! -> setExpanded(false)
            else -> super.onBackPressed()
        }
    }

    private fun handleCloseClick(view: View) {
        when {
            binding.kycStatus!! -> setExpanded(false)
            else -> finish()
        }
    }

    private fun handleExpandClick(view: View) = setExpanded(true)

    private fun handleDropdownClick(view: View) = dropdownDialog.show()

    private fun setExpanded(expanded: Boolean) {
        val duration = 500L
        val transition = Fade().apply { setDuration(duration) }
        // Both transitions start before the flag changes, so the view changes that follow are
        // faded over 500 ms.
        TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
        TransitionManager.beginDelayedTransition(binding.buttonBar, transition)
        binding.kycStatus = expanded
    }
}
