/*
 * Bottom sheet for choosing a start and end date to filter the history held in the activity-scoped
 * RewardsHistoryViewModel. bindListeners installs the layout's click handlers as lambdas on the
 * view model, and onDestroyView swaps them for no-ops. Tapping a date field records which field is
 * being edited and opens a DatePickerDialog, whose onDateSet writes the date to both the text view
 * and the view model. Apply marks the filter pending and refreshes the range, and clear wipes the
 * dates; both dismiss the sheet first.
 */
package app.dialog

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.OrderStatusBinding
import app.viewmodel2.RewardsHistoryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldabex.app.R
import java.util.Calendar

class DateFilterDialog : BottomSheetDialogFragment() ,
    DatePickerDialog.OnDateSetListener {

    private lateinit var binding: OrderStatusBinding


    /**
     * Scoped to the activity, so the chosen dates and the pending flag survive this sheet being
     * dismissed and shown again.
     */
    private val viewModel: RewardsHistoryViewModel by activityViewModels()

    private fun applyFilter() {
        dismiss()
        // The pending flag makes onCreateView refill both fields from the stored dates the next
        // time the sheet opens.
        viewModel.setPendingFlag(true)
        viewModel.refreshDateRange()
    }

    private fun clearFilter() {
        dismiss()
        viewModel.clearDates()
    }

    /**
     * Records which field the next onDateSet writes. Any other view keeps the previous choice but
     * still opens the picker.
     */
    private fun onDateFieldClicked(view: View) {
        when (view) {
            binding.titleText -> {
                startDateSelected = true
            }
            binding.messageText -> {
                startDateSelected = false
            }
        }
        showDatePicker()
    }

    private fun bindListeners() {
        viewModel.setOnDismissClick { clearFilter() }
        viewModel.setOnApplyClick { applyFilter() }
        viewModel.setOnDateClick { view -> onDateFieldClicked(view) }
        viewModel.setOnSearchClick { dismiss() }
    }

    private fun showDatePicker() {
        // The picker always starts on today's date, not on a date chosen earlier; Calendar.MONTH
        // is zero-based, as DatePickerDialog expects.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
        datePickerDialog.setTitle("Set Date")
     //   show calendar
        datePickerDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.cryptoAuthBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_date_filter,
            container,
            false
        )
        // Both dates must be non-null whenever the pending flag is set, or the !! throws here.
        if (viewModel.isPendingFlag()) {
            binding.titleText.text = viewModel.formatDate(viewModel.getStartDate()!!)
            binding.messageText.text = viewModel.formatDate(viewModel.getEndDate()!!)
        }
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        bindListeners()
        return binding.root
    }

    /**
     * The view model outlives this view, so the callbacks that capture this fragment are replaced
     * with no-ops before the view is torn down.
     */
    override fun onDestroyView() {
        viewModel.setOnDismissClick { }
        viewModel.setOnApplyClick { }
        viewModel.setOnDateClick { }
        viewModel.setOnSearchClick { }
        super.onDestroyView()
    }

    /**
     * Starts as true, so the start date is the target until the end field is tapped.
     */
    private var startDateSelected: Boolean = true
    private lateinit var datePickerDialog : DatePickerDialog
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, for example 0 for January, and is passed on unchanged;
        // note the argument order is month, day, year.
        val dateMillis = viewModel.toDateMillis(month, day, year)
        val displayedDate = viewModel.formatDate(dateMillis)
        if (startDateSelected) {
            binding.titleText.text = displayedDate
            viewModel.setStartDate(dateMillis)
        } else {
            binding.messageText.text = displayedDate
            viewModel.setEndDate(dateMillis)
        }

    }

}
