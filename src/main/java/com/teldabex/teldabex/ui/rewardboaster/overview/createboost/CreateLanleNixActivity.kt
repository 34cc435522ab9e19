package com.teldabex.teldabex.ui.rewardboaster.overview.createboost

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import app.base.BaseActivity
import app.util.ViewUtil
import app.viewmodel.LanleNixViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.lanlenix.LanleNixOptInOptOutDTO

/**
 * Starts a reward boost: the user picks a lock period and opts in; a successful opt-in closes
 * the screen.
 */
class CreateLanleNixActivity : BaseActivity() {
    private val repository by lazy { LanleNixViewModel(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_lanle_nix)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = getString(R.string.boost_rewards)
        }
        val durationGroup = findViewById<RadioGroup>(R.id.duration_group)
        val progress = findViewById<ProgressBar>(R.id.progress)
        repository.loading.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        repository.optInResult.observe(this) {
            if (it == true) {
                ViewUtil.showShortToast(this, getString(R.string.reward_booster_is_active))
                finish()
            }
        }
        findViewById<Button>(R.id.confirm_button).setOnClickListener {
            val months = when (durationGroup.checkedRadioButtonId) {
                R.id.six_months -> 6
                R.id.twelve_months -> 12
                else -> 3
            }
            repository.optIn(LanleNixOptInOptOutDTO(months.toString(), "Active"))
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
