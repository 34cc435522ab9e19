/*
 * Loads booster rewards from RewardsHistoryViewModel into RewardHistoryAdapter after setting the
 * view model's search query from the intent. The adapter's load state feeds the view model's
 * loading and empty flags, which the bound layout shows. A single menu item opens the date filter
 * sheet.
 */
package com.teldabex.teldabex.ui.rewardBooster.rewardhistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.paging.LoadState
import app.adapters.RewardHistoryAdapter
import app.base.BaseActivity
import app.databinding.RewardHistoryBinding
import app.dialog.DateFilterDialog
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.viewmodel2.RewardsHistoryViewModel
import com.teldabex.app.R

/**
 * The rewards of one booster plan (extra "cycleId"), page by page; the menu's filter opens
 * DateFilterDialog, which shares this activity's RewardsHistoryViewModel.
 */
class RewardHistoryActivity : BaseActivity() {
    private val binding by lazy { RewardHistoryBinding.inflate(layoutInflater) }
    private val viewModel: RewardsHistoryViewModel by viewModels()
    private val adapter = RewardHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.boost_history)
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // A missing "cycleId" extra is passed as an empty string rather than null.
        viewModel.setSearchQuery(intent.getStringExtra("cycleId").orEmpty())
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Nothing else clears the spinner, so it is hidden at once; the loading flag shows the
            // reload instead.
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.refresh()
        }
        collectInLifecycleScope(viewModel.getRewardsPager()) { adapter.submitData(it) }
        collectInLifecycleScope(adapter.loadStateFlow) {
            viewModel.setLoading(it.refresh is LoadState.Loading)
            // The empty flag changes only when a refresh completes; during loading or after an
            // error it keeps its previous value.
            if (it.refresh is LoadState.NotLoading) viewModel.setEmpty(adapter.itemCount == 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu.FIRST serves as the item's id and is matched in onOptionsItemSelected.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "Filter by date").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            Menu.FIRST -> DateFilterDialog().show(supportFragmentManager, "dateFilterDialog")
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the home and filter items, which count as handled.
        return true
    }
}
