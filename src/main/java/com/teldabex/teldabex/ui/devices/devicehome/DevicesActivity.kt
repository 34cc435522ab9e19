package com.teldabex.teldabex.ui.devices.devicehome

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.util.ViewUtil
import app.viewmodel2.DeviceListViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.Device
import devices.TextRowAdapter

/**
 * The user's hubs ("My hubs"): each hub with its manager and billing rate.
 */
class DevicesActivity : BaseActivity() {
    private val viewModel: DeviceListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            title = getString(R.string.my_nft_devices)
        }
        val progress = findViewById<ProgressBar>(R.id.progress)
        val emptyText = findViewById<TextView>(R.id.empty_text)
        val adapter = TextRowAdapter<Device>(
            { it.name },
            { listOfNotNull(it.managerName, "Rate: ${it.rate}", if (it.isDeviceOnline) "online" else "offline").joinToString(" · ") }
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        viewModel.isEnabled.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.message.observe(this) { event -> event?.take()?.let { ViewUtil.showShortToast(this, it) } }
        viewModel.devices.observe(this) { devices ->
            adapter.submit(devices ?: emptyList())
            emptyText.visibility = if (devices.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadDevices()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
