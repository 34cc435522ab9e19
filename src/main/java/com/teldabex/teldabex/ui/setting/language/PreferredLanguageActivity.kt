/*
 * Shows a screen for choosing the app language, with the layout inflated through a data binding
 * that is given the activity-scoped LanguageViewModel. When a language is clicked through the
 * listener interface this activity implements, the view model is asked to switch locale. A local
 * broadcast then lets other in-process receivers react to the change.
 */
package com.teldabex.teldabex.ui.setting.language

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapters.LanguageAdapter
import app.base.BaseActivity
import app.databinding.PreferredLanguageBindingBase
import app.viewmodel2.LanguageViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.Language

class PreferredLanguageActivity : BaseActivity(), LanguageAdapter.OnLanguageClickedListener {

    private val binding by lazy {
        PreferredLanguageBindingBase.inflate(layoutInflater)
    }

    private val viewModel: LanguageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.language)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
        }

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the lifecycle owner stops the binding from observing LiveData once the
        // activity is destroyed.
        binding.lifecycleOwner = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
        {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLanguageClicked(language: Language) {
        applyLanguage(language.locale)
    }


    /**
     * The view model is updated before the broadcast goes out, so receivers run after the change
     * has been requested. The broadcast carries only its action name, with no extras.
     */
    private fun applyLanguage(locale: String) {
        viewModel.changeLanguage(locale)
        val intent = Intent("com.teldabex.teldabex.ACTION_LANGUAGE_CHANGED")
        val manager = LocalBroadcastManager.getInstance(this)
        manager.sendBroadcast(intent)
    }


    companion object {
    }
}
