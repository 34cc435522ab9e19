package com.teldabex.teldabex.ui.rewardBooster.faq

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FaqAdapter
import app.base.BaseActivity
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.viewmodel2.FaqViewModel
import com.teldabex.app.R

/**
 * The reward booster's questions and answers, loaded page by page.
 */
class RewardBoosterFAQActivity : BaseActivity() {
    private val viewModel: FaqViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = "FAQ"
        }
        val adapter = FaqAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        val progress = findViewById<ProgressBar>(R.id.progress)
        val emptyText = findViewById<TextView>(R.id.empty_text)
        collectInLifecycleScope(viewModel.getFaqPages()) { adapter.submitData(it) }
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
