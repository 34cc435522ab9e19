/*
 * Shows the details of one purchased hub record passed in through the intent extra named by
 * extraKey. Data binding fills the layout from the record, the record's display name becomes the
 * toolbar title, and the back arrow finishes the activity.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice.purchaseHistoryDetails

import android.os.Bundle
import android.view.MenuItem
import com.teldabex.app.R
import app.base.BaseActivity
import app.databinding.PurchaseHistoryDetailsBinding
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse

class PurchaseHistoryDetailsActivity : BaseActivity() {

     companion object{
         /**
          * Callers put the Record parcelable under this key when starting the activity.
          */
         val extraKey = "purchased_hub"
     }

    private val binding by lazy { PurchaseHistoryDetailsBinding.inflate(layoutInflater) }

    /**
     * Read lazily from the launching intent; if the extra is absent the record is null, so the
     * title is null and the binding receives null.
     */
    private val record by lazy { intent?.getParcelableExtra<PurchasedHubHistoryResponse.Data.Record>(extraKey) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.title = record?.displayName
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button)
        }
        binding.setRecord(record)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }


}
