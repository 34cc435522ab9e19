/*
 * Shows the selfie instructions with the user's name filled into a format string. When Done is
 * pressed, it passes the KycDTO from its own intent on to RalbeZoActivity.
 */
package com.teldabex.teldabex.ui.setting.kyc.ralbezo

import android.content.Intent
import android.os.Bundle

import app.base.BaseActivity
import app.databinding.SelfieDescriptionBinding
import app.util.AppPreferences

import com.teldabex.app.R
import com.teldabex.teldabex.models.kyc.KycDTO

class SelfieDescriptionActivity : BaseActivity() {
    private val binding: SelfieDescriptionBinding by lazy { SelfieDescriptionBinding.inflate(layoutInflater) }
    private var kycDto: KycDTO? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        readKycDto()
        val appPreferences = AppPreferences.getInstance(this)
        val name = appPreferences.user.name
        binding.selfieDescriptionText.text = getString(R.string.selfie_kyc_phrase_desc, name)
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.doneBtn.setOnClickListener {
            val intent = Intent(this, RalbeZoActivity::class.java)
            // Forwards the same DTO, which is null when this activity received no extra; the
            // capture screen then never submits.
            intent.putExtra("kycDto", kycDto)
            startActivity(intent)
        }
    }

    private fun readKycDto() {
        // Without the extra, kycDto stays null.
        if (intent.hasExtra("kycDto")) {
            kycDto = intent.extras?.getParcelable("kycDto")
        }
    }

}
