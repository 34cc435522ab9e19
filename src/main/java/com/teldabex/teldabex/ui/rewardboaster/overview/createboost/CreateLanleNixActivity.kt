package com.teldabex.teldabex.ui.rewardboaster.overview.createboost

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.base.BaseActivity
import app.databinding.ActivityBoostEstimatorBinding
import app.util.ViewUtil
import boost.RewardBoostViewModel
import com.teldabex.app.R

/**
 * Starts a reward boost: the user picks a lock period (its APR shows), can estimate the interest
 * on the amount typed (or the whole WNT balance), and opts in; a successful opt-in closes the screen.
 */
class CreateLanleNixActivity : BaseActivity() {
    private val binding by lazy { ActivityBoostEstimatorBinding.inflate(layoutInflater) }
    private val viewModel: RewardBoostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.boost_rewards)
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.amountInput.doAfterTextChanged { viewModel.setAmount(binding.amountInput.getNumericValue()) }
        viewModel.getMaxAmount().observe(this) { binding.amountInput.setText(it) }
        viewModel.getOptInResult().observe(this) {
            if (it == true) {
                ViewUtil.showShortToast(this, getString(R.string.reward_booster_is_active))
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
