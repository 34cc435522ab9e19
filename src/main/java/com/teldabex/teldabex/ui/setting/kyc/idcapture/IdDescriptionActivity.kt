/*
 * Shows an information screen about the ID document, opened from the capture screen's subtitle
 * text. The back button and the action button both just finish it, which returns the user to the
 * capture screen with nothing changed.
 */
package com.teldabex.teldabex.ui.setting.kyc.idcapture

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.databinding.IdDescriptionBinding

class IdDescriptionActivity : BaseActivity() {

    private val binding by lazy { IdDescriptionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { onBackClicked(it)  }
        binding.actionButton.setOnClickListener { onDoneClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onDoneClicked(view: View) {
        finish()
    }
}
