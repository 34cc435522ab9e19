/*
 * Shows the user's hubs in a list fed by a Pager whose source comes from HubRepositoryFactory;
 * DeviceAdapter turns the pages into rows and calls back into this activity for row actions.
 * Swipe-to-refresh and a successful delete both call adapter.refresh(), so the Pager starts a new
 * generation from the same factory. A load-state listener on the adapter switches the empty view.
 * Opening the screen also records that the device onboarding was seen.
 */
package com.teldabex.teldabex.ui.devices.devicehome

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DeviceAdapter
import app.base.BaseActivity
import app.databinding.DevicesBinding
import app.network.DeviceApi
import app.util.AppDialogs
import app.util.AppPreferences
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.viewmodel.HubRepositoryFactory
import com.teldabex.app.R
import com.teldabex.teldabex.models.Device

/**
 * The user's hubs ("My hubs"), paged: each hub with its manager, billing rate, mode, location and
 * status; a hub's location button offers to update its location.
 */
class DevicesActivity : BaseActivity(), DeviceAdapter.DeviceActionListener {
    private lateinit var binding: DevicesBinding
    private val adapter by lazy { DeviceAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_devices)
        binding.lifecycleOwner = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = getString(R.string.my_nft_devices)
        }
        // Written on every onCreate, including after a configuration change; it is only ever set
        // to true here.
        AppPreferences.getInstance(this).setDeviceOnBoardingSeen(true)
        adapter.setListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            // Nothing else clears the spinner, so it is hidden at once and the reload runs without
            // it.
            binding.swipeRefresh.isRefreshing = false
            adapter.refresh()
        }
        adapter.addLoadStateListener { states ->
            val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        }
        val factory = HubRepositoryFactory(application)
        // Paging calls this lambda for each new generation, so every refresh gets a fresh
        // repository from the factory.
        collectInLifecycleScope(Pager(PagingConfig(pageSize = 20)) { factory.createHubRepository() }.flow) {
            adapter.submitData(it)
        }
    }

    override fun onDeviceSelected(device: Device?) {
        // A row whose device is null does nothing when tapped.
        if (device != null) AppDialogs.showUpdateLocationDialog(this, device)
    }

    override fun onDeviceDeleted(device: Device?) {
        if (device == null) return
        DeviceApi.getInstance(this).removeDevice(device, object : DeviceApi.DeviceRemoveCallback {
            override fun onSuccess(device: Device) {
                // Reloads the list so the removed hub drops out; on failure the list stays as it
                // is and the message is shown.
                adapter.refresh()
            }

            override fun onError(message: String) {
                Toast.makeText(this@DevicesActivity, message, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
