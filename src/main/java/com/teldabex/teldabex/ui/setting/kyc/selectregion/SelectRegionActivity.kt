/*
 * Lists countries from CountryViewModel so the user can pick a region in the KYC flow, and filters
 * that list whenever text is typed into the search field. It takes the KycDTO that arrived under
 * the "kycDto" extra, writes the chosen country's code into it and forwards it to
 * IdCaptureActivity under the same key. The toolbar's home button closes the screen.
 */
package com.teldabex.teldabex.ui.setting.kyc.selectregion

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldabex.app.R
import com.teldabex.teldabex.models.Country
import com.teldabex.teldabex.models.kyc.KycDTO
import com.teldabex.teldabex.ui.setting.kyc.idcapture.IdCaptureActivity

import app.base.BaseActivity

import app.adapters.CountryAdapter

import app.databinding.SelectRegionBinding

import app.countries.CountryViewModel

class SelectRegionActivity : BaseActivity() {

    private val binding: SelectRegionBinding by lazy { SelectRegionBinding.inflateDefault(layoutInflater) }
    private val viewModel: CountryViewModel by lazy { ViewModelProvider(this)[CountryViewModel::class.java] }
    private lateinit var adapter: CountryAdapter
    /**
     * Stays null when the launching intent carried no "kycDto" extra, and in that case it is
     * forwarded as null without a country code.
     */
    private var kycDto: KycDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupActionBar()
        readKycDtoExtra()
        // Must run before loadCountries, which adds to the lateinit adapter created here.
        setupRecyclerView()
        loadCountries()
        binding.searchInput.addTextChangedListener(createSearchWatcher())
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_button)
            title = getString(R.string.id_country_or_region)
        }
    }

    private fun readKycDtoExtra() {
        if (intent.hasExtra("kycDto")) {
            kycDto = intent.extras?.getParcelable("kycDto")
        }
    }

    private fun setupRecyclerView() {
        adapter = CountryAdapter(this, ArrayList())
        adapter.setItemClickListener { country -> onCountrySelected(country) }
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // If no drawable is returned, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.color.lightGrey)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.apply {
            addItemDecoration(dividerItemDecoration)
            this.adapter = this@SelectRegionActivity.adapter
            layoutManager = LinearLayoutManager(this@SelectRegionActivity)
        }
    }

    private fun loadCountries() {
        // Called once from onCreate, so the adapter starts from the empty list it was created
        // with.
        adapter.addItems(viewModel.getCountries())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Handles the up arrow enabled in setupActionBar, and every other item goes to the
            // base class.
            item.itemId == android.R.id.home -> {
                finish()
                true
            } else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createSearchWatcher() = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            // Runs on every edit, so the list is refiltered against the whole current text each
            // time.
            filterCountries(p0.toString())
        }
    }

    private fun filterCountries(searchText: String) {
        // The cast holds because the recycler view's adapter is the CountryAdapter assigned in
        // setupRecyclerView.
        val countryAdapter = binding.recyclerView.adapter as CountryAdapter
        countryAdapter.filterByText(searchText)
    }

    private fun onCountrySelected(country: Country) {
        navigateToIdCapture(country)
    }

    private fun navigateToIdCapture(country: Country) {
        // Changes the DTO received from the previous screen and sends that same object on, so any
        // fields set earlier, such as idType, travel along with the new country code.
        kycDto?.countryCode = country.getCode()
        val intent = Intent(this, IdCaptureActivity::class.java)
        intent.putExtra("kycDto", kycDto)
        startActivity(intent)
    }
}
