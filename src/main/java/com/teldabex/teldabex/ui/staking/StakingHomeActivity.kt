/*
 * Drives the staking home screen: the data-bound layout reads from a StakingHomeViewModel that is
 * reloaded on every resume and on swipe-to-refresh. observeViewModel routes each LiveData it
 * exposes to a navigation step or a dialog. Stake signals open StakingActivity, and unstake or
 * withdraw info opens an UnstakeDialog whose confirm button starts observing the matching
 * response. Positive rewards open a claim dialog. Successful unstakes and claims lead to a result
 * dialog that opens the wallet tab, and completed actions are logged through AnalyticsTracker with
 * the cached user id.
 */
package com.teldabex.teldabex.ui.staking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.databinding.MainScreenBinding
import app.dialog.StakingInfoDialog
import app.dialog.UnstakeDialog
import app.events.ConsumableValue
import app.events.StakeEvent
import app.events.UnstakeEvent
import app.events.WntClaimEvent
import app.model.WalletType
import app.staking.StakingViewModelFactory
import app.util.AnalyticsTracker
import app.util.AppDialogs
import app.util.AppPreferences
import app.util.ViewUtil
import app.viewmodel.StakingRepository
import app.viewmodel2.StakingHomeViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.stakingimpl.UserStakeInfo
import com.teldabex.teldabex.ui.home.MainActivity
import java.util.Date

class StakingHomeActivity : BaseActivity() {
    private lateinit var binding: MainScreenBinding

    /**
     * Despite its name this holds the AppPreferences singleton, and it is used only as the source
     * of the user id for analytics.
     */
    private val stakingRepository: AppPreferences by lazy { AppPreferences.getInstance(this) }

    /**
     * Read once, on first use (the preferences need the attached context), so a later change of
     * user is not reflected in logged events.
     */
    private val userId by lazy { stakingRepository.user.id }

    /**
     * Built lazily with a StakingRepository-backed factory so the application is available on
     * first access. ViewModelProvider returns the same instance for this activity across
     * configuration changes.
     */
    private val stakingViewModel: StakingHomeViewModel by lazy {
        val application = requireNotNull(this@StakingHomeActivity).application
        val repo = StakingRepository(application)
        val factory = StakingViewModelFactory(repo, application)
        ViewModelProvider(this, factory).get(StakingHomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staking_home)

        // Every later binding call uses the binding assigned here, so it must be set before the
        // setup calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staking_home)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = ""
        }
        // Setting the view model and lifecycle owner before executePendingBindings lets the layout
        // evaluate its expressions immediately instead of on the next frame.
        binding.setViewState(stakingViewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setupSwipeRefresh()
        observeViewModel()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloading here means the data is fetched again after returning from StakingActivity or the
     * browser opened for the terms, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        stakingViewModel.loadStakeRequestStatus()
        stakingViewModel.loadUserStakingInformation()
        stakingViewModel.loadGeneralStakingInfo()
    }

    private fun observeViewModel() {
        stakingViewModel.apply {
            getWalletAddress().observe(this@StakingHomeActivity) {
                it?.let { ViewUtil.showShortToast(this@StakingHomeActivity, it) }
            }
            // True means a first-time stake: the staking screen opens with the default deposit of
            // 0.0 and the event is logged as non-VIP. False or null does nothing.
            getCanStake().observe(this@StakingHomeActivity) {
                if (it == true) {
                    openStakingActivity(false)
                    logStakeEvent(false)
                }
            }
            // An existing stake opens the same screen flagged as VIP and passes its
            // totalStakedWnt. For example, 250.0 already staked becomes the currentStakeDeposit
            // extra.
            getIncreasedStake().observe(this@StakingHomeActivity) {
                it?.let {
                    openStakingActivity(true, it.totalStakedWnt)
                    logStakeEvent(true)
                    Log.d("deposit", it.totalStakedWnt.toString())

                }
            }
            // Unstake info leads to the VIP unstake path and withdraw info to the non-VIP path,
            // and both use the same dialog.
            getUnstakeInfo().observe(this@StakingHomeActivity) {
                it?.let { showUnstakeDialog(true, it) }
            }
            getWithdrawInfo().observe(this@StakingHomeActivity) {
                it?.let { showUnstakeDialog(false, it) }
            }
            // Only a reward above zero opens the claim dialog; null, 0.0 or negative values are
            // ignored.
            getRewards().observe(this@StakingHomeActivity) {
                if (it != null && it > 0) showClaimRewardDialog(it)
            }
            getErrorEvents().observe(this@StakingHomeActivity) {
                showErrorMessage(it)
            }
        }
    }

    private fun setupListeners() {
        setupStakingPointsButton()
        setupRewardButton()
        setupTermsButton()
    }

    /**
     * Each call stamps the event with the current time and the user id cached on first use.
     */
    private fun logStakeEvent(isVipUser: Boolean) {
        val stakeEvent = StakeEvent(
            Date(),
            WalletType.WNT,
            userId
        )
        AnalyticsTracker.trackStakingStart(this, stakeEvent, isVipUser)
    }

    private fun logUnstakeEvent(isVipUser: Boolean, amount: Double) {
        val unstakeEvent = UnstakeEvent(
            Date(),
            userId,
            amount
        )
        AnalyticsTracker.trackUnstaking(this, unstakeEvent, isVipUser)
    }

    private fun logClaimEvent() {
        val claimEvent = WntClaimEvent(
            userId
        )
        AnalyticsTracker.trackWntClaimed(this, claimEvent)
    }

    private fun setupRewardButton() {
        binding.notificationIcon.setOnClickListener {
            val dialog = StakingInfoDialog(
                this@StakingHomeActivity,
                getString(R.string.claim_reward),
                getString(R.string.earning_reward_desc_text),
                getString(R.string.close)
            )
            dialog.show()
            dialog.setConfirmListener {
                dialog.dismiss()
            }
        }
    }

    private fun setupTermsButton() {
        binding.emptyFrame.setOnClickListener {
            openTermsUrl()
        }
    }

    private fun openTermsUrl() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.terms_url))
        }
        startActivity(intent)
    }

    private fun setupStakingPointsButton() {
        binding.statusIcon.setOnClickListener {
            val dialog = StakingInfoDialog(
                this@StakingHomeActivity,
                getString(R.string.staking_points_label),
                getString(R.string.staking_points_info_icon_text),
                getString(R.string.close)
            )
            dialog.show()
            dialog.setConfirmListener { dialog.dismiss() }
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimaryDark, R.color.yellow, R.color.lightBlue)
            setOnRefreshListener { refreshData() }
        }
    }

    /**
     * The spinner is cleared at once rather than when the loads finish, so the gesture just
     * triggers the same three loads as onResume.
     */
    private fun refreshData() {
        binding.refreshLayout.isRefreshing = false
        stakingViewModel.loadStakeRequestStatus()
        stakingViewModel.loadUserStakingInformation()
        stakingViewModel.loadGeneralStakingInfo()
    }

    /**
     * The isVipUser flag decides which response confirmation waits for: the unstake response for
     * VIP users, the withdraw response otherwise. The dialog stays open in a loading state until
     * that response arrives.
     */
    private fun showUnstakeDialog(isVipUser: Boolean, userStakeInfo: UserStakeInfo) {
        val currentStakeDeposit = userStakeInfo.totalStakedWnt
        val lockPeriod = userStakeInfo.lockPeriod
        val minimumStakePeriod = userStakeInfo.minimumStakingTime
        val repo = StakingRepository(application)
        val dialog = UnstakeDialog(
            this,
            repo,
            currentStakeDeposit,
            lockPeriod,
            minimumStakePeriod.toLong()
        )
        dialog.show()
        dialog.setConfirmListener {
            dialog.setLoading(true)
            if (isVipUser) observeUnstakeAsOwner(dialog, lockPeriod, currentStakeDeposit)
            else observeUnstakeAsNonOwner(dialog, lockPeriod, currentStakeDeposit)
        }
        dialog.setCancelListener {
            dialog.dismiss()
        }
    }

    /**
     * The observer is bound to this activity's lifecycle and reacts to each value the unstake
     * response delivers. Success shows the success dialog and logs the unstaked amount, failure
     * shows the first error, and null just closes the dialog.
     */
    private fun observeUnstakeAsOwner(
        dialog: UnstakeDialog,
        lockPeriod: Int,
        amountToBeUnstaked: Double
    ) {
        stakingViewModel.getUnstakeResponse().observe(this) {
            if (it != null) {
                if (it.success) {
                    dialog.setLoading(false)
                    showUnstakeSuccessDialog()
                    logUnstakeEvent(true, amountToBeUnstaked)
                    dialog.dismiss()
                } else {
                    dialog.setLoading(false)
                    // Only the first entry is read, so a failed response is expected to carry at
                    // least one error.
                    showUnstakeErrorDialog(it.errors.get(0))
                    dialog.dismiss()
                }
            } else {
                dialog.dismiss()
                dialog.setLoading(false)
            }
        }
    }

    /**
     * Follows the VIP path, but waits on the withdraw response and logs the event as non-VIP.
     */
    private fun observeUnstakeAsNonOwner(
        dialog: UnstakeDialog,
        lockPeriod: Int,
        amountToBeUnstaked: Double
    ) {
        stakingViewModel.getWithdrawResponse().observe(this) {
            if (it != null) {
                if (it.success) {
                    showUnstakeSuccessDialog()
                    logUnstakeEvent(false, amountToBeUnstaked)
                    dialog.setLoading(false)
                    dialog.dismiss()
                } else {
                    dialog.setLoading(false)
                    showUnstakeErrorDialog(it.errors.get(0))
                    dialog.dismiss()
                }
            } else {
                dialog.setLoading(false)
                dialog.dismiss()
            }
        }
    }

    /**
     * The title is formatted with the amount; for example, 12.5 fills the placeholder in
     * amount_to_be_claimed. Confirming starts observing the claim response, and a failure shows a
     * toast instead of a result dialog.
     */
    private fun showClaimRewardDialog(amount: Double) {
        val dialog = StakingInfoDialog(
            this@StakingHomeActivity,
            getString(R.string.amount_to_be_claimed, amount),
            getString(R.string.claim_reward_info_description_text),
            getString(R.string.claim_wnt_now)
        )

        dialog.show()
        dialog.setConfirmListener {
            dialog.setLoading(true)
            stakingViewModel.getClaimResponse().observe(this) {
                if (it != null) {
                    dialog.setLoading(false)
                    if (it.success) {
                        showClaimSuccessDialog()
                        logClaimEvent()

                        dialog.dismiss()
                    } else {
                        ViewUtil.showShortToast(
                            this,
                            getString(R.string.claim_reward_error_text)
                        )
                        dialog.dismiss()
                    }
                } else {
                    dialog.setLoading(false)
                    dialog.dismiss()
                }
            }
        }
    }


    /**
     * With CLEAR_TOP, any activities above an existing StakingActivity in the task are removed.
     * The deposit travels under the currentStakeDeposit key and is 0.0 when none is passed.
     */
    private fun openStakingActivity(isVipUser: Boolean, currentStakeDeposit: Double = 0.0) {
        val intent = Intent(this, StakingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("currentStakeDeposit", currentStakeDeposit)
        }
        startActivity(intent)
    }

    /**
     * Used as the retry target after a failed unstake; with CLEAR_TOP, an instance already in the
     * task has everything above it removed.
     */
    private fun openStakingHome() {
        val intent = Intent(this, StakingHomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    /**
     * Tab position 1 is passed to MainActivity, and then the application is asked to clear
     * StakingHomeActivity instances.
     */
    private fun openMainWalletTab() {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("move_to_tab_position", 1)
        }
        startActivity(intent)
        clearStakingActivities()
    }

    private fun clearStakingActivities() {
        val set = HashSet<Class<*>>().also {
            it.add(StakingHomeActivity::class.java)
        }
        (application as App).clearActivities(set)
    }

    /**
     * A toast appears only when take() returns a message; a null result shows nothing.
     */
    private fun showErrorMessage(errorEvent: ConsumableValue<String>) {
        errorEvent.take()?.let { ViewUtil.showShortToast(this, it) }
    }

    /**
     * Both success dialogs open the wallet tab when their button is pressed, which also clears
     * this screen.
     */
    fun showClaimSuccessDialog() {
        AppDialogs.showStakeResultDialog(
            this,
            getString(R.string.claim_successful),
            getString(R.string.claim_successful_desc),
            R.drawable.ic_success_100dp,
            getString(R.string.view_balance),
            true
        ) {
            openMainWalletTab()
        }
    }

    fun showUnstakeSuccessDialog() {
        AppDialogs.showStakeResultDialog(
            this,
            getString(R.string.unstake_successful),
            getString(R.string.successfully_unstaked_desc),
            R.drawable.ic_success_100dp,
            getString(R.string.view_my_wallet),
            true
        ) {
            openMainWalletTab()
        }
    }

    /**
     * The given error text becomes the description, and the button returns to staking home instead
     * of the wallet.
     */
    fun showUnstakeErrorDialog(error: String) {
        AppDialogs.showStakeResultDialog(
            this,
            getString(R.string.unstake_unsuccessful),
            error,
            R.drawable.ic_cancel_deep_red,
            getString(R.string.retry_later),
            true
        ) {
            openStakingHome()
        }
    }

    /**
     * Back finishes this activity, the same as the toolbar home button.
     */
    override fun onBackPressed() {
        finish()
    }

}
