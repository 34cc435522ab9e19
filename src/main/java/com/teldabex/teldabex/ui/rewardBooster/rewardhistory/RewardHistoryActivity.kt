package com.teldabex.teldabex.ui.rewardBooster.rewardhistory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RewardHistoryAdapter
import app.base.BaseActivity
import app.dialog.DateFilterDialog
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.viewmodel2.RewardsHistoryViewModel
import com.teldabex.app.R

/**
 * Rewards paid by the booster, page by page, with a date-range filter (DateFilterDialog shares
 * this activity's RewardsHistoryViewModel).
 */
class RewardHistoryActivity : BaseActivity() {
    private val viewModel: RewardsHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = getString(R.string.boost_history)
        }
        val adapter = RewardHistoryAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        val progress = findViewById<ProgressBar>(R.id.progress)
        val emptyText = findViewById<TextView>(R.id.empty_text)
        findViewById<Button>(R.id.action_button).apply {
            text = "Filter by date"
            visibility = View.VISIBLE
            setOnClickListener { DateFilterDialog().show(supportFragmentManager, "dateFilterDialog") }
        }
        collectInLifecycleScope(viewModel.getRewardsPager()) { adapter.submitData(it) }
        collectInLifecycleScope(adapter.loadStateFlow) {
            val refresh = it.source.refresh
            progress.visibility = if (refresh is LoadState.Loading) View.VISIBLE else View.GONE
            emptyText.visibility = if (refresh is LoadState.NotLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
            if (refresh is LoadState.Error) emptyText.apply { text = refresh.error.localizedMessage; visibility = View.VISIBLE }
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
