/*
 * Loads FAQ pages from FaqViewModel into FaqAdapter and sends the adapter's load state back to the
 * view model, whose loading flag the bound layout reads. Pull-to-refresh reloads through the
 * adapter.
 */
package com.teldabex.teldabex.ui.rewardBooster.faq

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.paging.LoadState
import app.adapters.FaqAdapter
import app.base.BaseActivity
import app.databinding.RewardBoosterFaqBinding
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.viewmodel2.FaqViewModel

/**
 * The reward booster's questions and answers, loaded page by page.
 */
class RewardBoosterFAQActivity : BaseActivity() {
    private val binding by lazy { RewardBoosterFaqBinding.inflate(layoutInflater) }
    private val viewModel: FaqViewModel by viewModels()
    private val adapter = FaqAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "FAQ"
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.faqList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; progress during the reload comes from the view
            // model's loading flag instead.
            binding.refreshLayout.isRefreshing = false
            adapter.refresh()
        }
        collectInLifecycleScope(viewModel.getFaqPages()) { adapter.submitData(it) }
        // Uses the paging source's refresh state, which is Loading during the first load and each
        // refresh, not while later pages are appended.
        collectInLifecycleScope(adapter.loadStateFlow) { viewModel.setLoading(it.source.refresh is LoadState.Loading) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
