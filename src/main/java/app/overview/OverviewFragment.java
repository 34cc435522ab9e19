/*
 * Shows the overview screen: a bound layout backed by an activity-scoped OverviewViewModel, plus
 * an MPAndroidChart line chart of earnings. Each range filter calls loadChart with a duration and
 * a grouping key, which asks the view model for a LiveData of OverViewData. When data arrives,
 * updateOverview passes it to the view model and redraws the chart through updateChartData. Two
 * other view-model streams drive navigation: one opens the reward booster or its history, the
 * other starts a claim confirmation that ends in a success dialog and the main screen.
 */
package app.overview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.OverViewData;
import com.teldabex.teldabex.models.explorer.OverViewEarningChartPoint;
import com.teldabex.teldabex.ui.explorer.homeScreens.ExplorerActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.rewardboaster.RewardBoasterActivity;
import com.teldabex.teldabex.ui.rewardboaster.onboarding.RewardBoosterOnboardingActivity;

import app.util.AppDialogs;
import app.util.AppPreferences;

import app.dialog.ChartMarker;
import app.dialog.StakingInfoDialog;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TransactionsChartBindingBase;

public class OverviewFragment extends Fragment implements OnChartValueSelectedListener {

    private LineChart chart;
    private TransactionsChartBindingBase binding;
    private OverviewViewModel viewModel;
    /**
     * Holds the most recent query so loadChart can detach its observers before starting the next
     * one.
     */
    private LiveData<OverViewData> overviewData;

    public static OverviewFragment newInstance(String param1) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview, container, false);
        // Scoped to the host activity, so other fragments of that activity share this view model
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(OverviewViewModel.class);
        binding.setViewModel(viewModel);
        // Needed so LiveData expressions in the layout update while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();

        chart = binding.chart;
        setupChart();
        setupListeners();
        // The first query uses the same keys as the filterRadio option, so the chart first shows
        // the last five points of the 36500 grouping.
        loadChart(0, 36500);

        observeViewModel();
        setupSwipeRefresh();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on the first display.
        viewModel.refreshStatus();
    }

    private void setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.yellow, R.color.lightBlue);
        binding.refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    private void setupListeners() {
        setupFilterClicks();
        binding.headerLayout.setOnClickListener(v -> openExplorer(v));
    }

    private void observeViewModel() {
        // Observers bound to the view lifecycle stop when the view is destroyed, so a recreated
        // view does not receive duplicate callbacks.
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), this::onBoosterRequested);
        viewModel.getClaimEnabled().observe(getViewLifecycleOwner(), this::onClaimStateChanged);
    }

    private void updateOverview(int durationKey, int groupingKey, OverViewData data) {
        // A null emission leaves the summary and the chart as they were.
        if (data != null) {
            viewModel.showOverview(data);
            updateChartData(data.getEarning().getEarningChartPoints(), durationKey, groupingKey);
        }
    }

    private void onClaimStateChanged(Boolean isEnabled) {
        if (isEnabled) {
            showClaimDialog();
        }
    }

    /**
     * True opens the booster screen on its history page (extra value 1). False opens the booster
     * screen itself, or its onboarding first.
     */
    private void onBoosterRequested(Boolean isEnabled) {
        if (isEnabled) {
            openBoostHistory();
        } else {
            openBoosterScreen();
        }
    }

    /**
     * The host must be ExplorerActivity; any other host fails the cast.
     */
    private void openExplorer(View v) {
        ((ExplorerActivity)requireActivity()).selectPage(1);
    }

    private void openBoostHistory() {
        Intent intent = new Intent(requireActivity(), RewardBoasterActivity.class);
        intent.putExtra("boostHistoryScreenPosition", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openBoosterScreen() {
        AppPreferences pref = AppPreferences.getInstance(requireActivity());
        Intent intent = new Intent(requireActivity(), RewardBoasterActivity.class);
        // The onboarding screen is shown instead until the preference says it has been seen.
        if (pref.isRewardBoosterOnboardingSeen()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (!pref.isRewardBoosterOnboardingSeen()) {
            Intent rewardBoosterIntent = new Intent(requireActivity(), RewardBoosterOnboardingActivity.class);
            rewardBoosterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(rewardBoosterIntent);
        }
    }

    private void setupFilterClicks() {
        // Each option reloads the chart only when its button ends up checked: sortRadio asks for
        // (0, 7), typeRadio for (24, 0), currencyRadio for (0, 30) and filterRadio for (0, 36500).
        binding.sortRadio.setOnClickListener(v -> onWeekFilterClicked(v));
        binding.typeRadio.setOnClickListener(v -> onDayFilterClicked(v));
        binding.currencyRadio.setOnClickListener(v -> onMonthFilterClicked(v));
        binding.filterRadio.setOnClickListener(v -> onYearFilterClicked(v));
    }

    private void refreshData() {
        // Hides the spinner at once instead of waiting for the refreshed data.
        binding.refreshLayout.setRefreshing(false);
        viewModel.refreshStatus();
    }

    private void onWeekFilterClicked(View v) {
        if (binding.sortRadio.isChecked())
            loadChart(0, 7);
    }

    private void onDayFilterClicked(View v) {
        if (binding.typeRadio.isChecked())
            loadChart(24, 0);
    }

    private void onMonthFilterClicked(View v) {
        if (binding.currencyRadio.isChecked())
            loadChart(0, 30);
    }

    private void onYearFilterClicked(View v) {
        if (binding.filterRadio.isChecked())
            loadChart(0, 36500);
    }

    private void showClaimDialog() {
        // The message embeds the text currently shown in footerTextFour. Confirming goes through
        // onClaimClicked to the success dialog.
        StakingInfoDialog dialog = new StakingInfoDialog(
                requireActivity(),
                getString(R.string.youre_claiming_mined_reward_text, binding.footerTextFour.getText().toString()),
                getString(R.string.mining_reward_will_be_added_to_your_wallet_text),
                getString(R.string.claim_wnt_now)
        );
        dialog.show();
        dialog.setConfirmListener(v -> {
            onClaimClicked(v);
        });
    }

    private void onClaimClicked(View v) {
        showClaimSuccess();
    }

    public void showClaimSuccess() {
        AppDialogs.showStakeResultDialog(requireActivity(),
                getString(R.string.claim_successful),
                getString(R.string.claim_successful_desc),
                R.drawable.ic_success_100dp,
                getString(R.string.view_wnt_balance),
                true,
                () -> openMainTab()
        );
    }

    private void openMainTab() {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        // CLEAR_TOP drops activities above an existing MainActivity, and the extra selects tab
        // position 1 there.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("move_to_tab_position", 1);
        startActivityForResult(intent, 23124);
    }

    private void loadChart(int durationKey, int groupingKey) {
        if (overviewData != null) {
            // Without this, a response for an earlier filter that arrives late would still redraw
            // the chart with stale keys.
            overviewData.removeObservers(getViewLifecycleOwner());
        }
        // The first argument is an empty string for every query.
        overviewData = viewModel.fetchOverview("", durationKey, groupingKey);
        overviewData.observe(getViewLifecycleOwner(), data -> {
                    updateOverview(durationKey, groupingKey, data);
                }
        );
    }

    private void setupChart() {
        // A right padding of 20 pixels keeps the last point clear of the edge; the other sides
        // have no offset.
        chart.setViewPortOffsets(0f, 0f, 20f, 0f);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setPinchZoom(true);
        chart.setDragEnabled(true);
        chart.setDrawGridBackground(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // Both axes animate over 2000 ms each time the chart is set up.
        chart.animateXY(2000, 2000);

        l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11);
        l.setTextColor(Color.WHITE);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Forces exactly four labels on the X axis. The formatter prints the raw float, so an x of
        // 3 shows as 3.0.
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        // Ten evenly spaced labels on the left axis, against two on the right axis below.
        leftAxis.setLabelCount(10, true);

        rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setLabelCount(2, true);
        rightAxis.setDrawLabels(true);


        // The marker layout appears over the highlighted entry when the user touches the chart.
        ChartMarker mv = new ChartMarker(requireContext(),
                R.layout.view_custom_marker_view);
        chart.setMarkerView(mv);
        chart.invalidate();
    }

    private void updateChartData(List<OverViewEarningChartPoint> chartData, int durationKey, int groupingKey) {
        ArrayList<Entry> values = new ArrayList<>();
        // For the 36500 grouping only the last five points are plotted: with 8 points the start is
        // 3, so indices 3 to 7 are drawn. With fewer than five points, or any other grouping,
        // every point is drawn from index 0.
        int startYear = groupingKey == 36500 && chartData.size() >= 5 ? chartData.size() - 5 : 0;
        for (int i = startYear; i < chartData.size(); i++) {
            values.add(new Entry(chartData.get(i).getFormattedDate(), chartData.get(i).getAmount()));
        }
        // Once the chart holds data, later loads replace the values of data set 0 in place, so the
        // styling and visible ranges below are set only on the first load.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() >= 0) {
            ((LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0)).setValues(values);
            ((LineData) chart.getData()).notifyDataChanged();
            // Both the data and the chart are notified before invalidate, so the chart recomputes
            // its bounds for the new values.
            chart.notifyDataSetChanged();
            chart.invalidate();

        } else {
            LineDataSet set1;

            set1 = new LineDataSet(values, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(getResources().getColor(R.color.bg_color_primaryBlue_signalYellow));
            set1.setColor(getResources().getColor(R.color.bg_color_primaryBlue_signalYellow));
            set1.setFillDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.graph_linear_grad, null));
            set1.setFillAlpha(80);
            set1.setDrawHorizontalHighlightIndicator(true);
            set1.setDrawVerticalHighlightIndicator(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills the area under the curve down to the left axis minimum.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            chart.setData(data);
            // Leaves 20 units of headroom: a highest amount of 100 allows at most 120 to be
            // visible vertically. The X limit likewise adds 20 to the largest x value.
            chart.setVisibleYRangeMaximum(set1.getYMax() + 20f, YAxis.AxisDependency.LEFT);
            chart.setVisibleXRangeMaximum(set1.getXMax() + 20);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
