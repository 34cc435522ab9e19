/*
 * Shows a device's earnings statistics as a line chart inside a scrolling layout. newInstance
 * packs the token id, device id and sync flag into arguments, and onCreate reads them back.
 * onCreateView binds the layout to the activity-scoped DashboardViewModel, styles the chart and
 * requests the default window. Each request observes LiveData from loadStatistics. showStatistics
 * passes each result to the view model, records the active flag for the sync tooltip and hands the
 * earning points to plotEarnings. plotEarnings either refreshes the existing data set or builds it
 * on first use, and four option buttons re-request with different hour and day windows.
 */
package dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.teldabex.teldabex.models.explorer.deviceStatistics.DeviceStatistics;
import com.teldabex.teldabex.models.explorer.deviceStatistics.EarningChartPoint;

import app.util.AppDialogs;

import app.dialog.ChartMarker;

import app.databinding.ChartDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatisticsFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    private LineChart chart;
    private DashboardViewModel viewModel;
    private ChartDetailBinding binding;
    /**
     * Sync flag read from the arguments and passed unchanged to every statistics request.
     */
    private boolean synced;

    /**
     * Activity flag from the latest non-null statistics; it stays false until the first result
     * arrives, so the tooltip reports not up to date until then.
     */
    private boolean active;
    /**
     * Day count passed as the days argument for the full period; plotEarnings compares against it
     * to decide whether to keep only the last five points.
     */
    private static final int ALL = 36500;
    private String tokenId;
    private String deviceId;

    /**
     * The values go through a Bundle so they survive the framework recreating the fragment;
     * onCreate reads them back under the same keys.
     */
    public static DeviceStatisticsFragment newInstance(String tokenId, String deviceId, boolean isSynced) {
        DeviceStatisticsFragment fragment = new DeviceStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("tokenId", tokenId);
        args.putString("deviceId", deviceId);
        args.putBoolean("isSynced", isSynced);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments tokenId stays null, and the first request then fails in
        // Integer.valueOf.
        if (getArguments() != null) {
            tokenId = getArguments().getString("tokenId");
            deviceId = getArguments().getString("deviceId");
            synced = getArguments().getBoolean("isSynced");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_statistics, container, false);
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity and outlives this view.
        viewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        binding.setChartData(viewModel);
        // Needed for LiveData-backed bindings in the layout to update; using the view lifecycle
        // stops them when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The chart must be configured before the first request, because plotEarnings dereferences
        // the chart field.
        configureChart();
        // Default window is zero hours and the full period.
        requestStatistics(0, ALL);
        setupSyncButton();
        setupPeriodButtons();
        return binding.getRoot();
    }

    private void setupSyncButton() {
        binding.arrowIcon.setOnClickListener(this::onSyncClicked);
    }

    private void setupPeriodButtons() {
        binding.allTimeOption.setOnClickListener(this::onWeekSelected);
        binding.monthlyOption.setOnClickListener(this::onDaySelected);
        binding.yearlyOption.setOnClickListener(this::onMonthSelected);
        binding.weeklyOption.setOnClickListener(this::onAllSelected);
    }

    /**
     * Turns points into chart entries, with the formatted date as x and the amount as y. With 8
     * points and days equal to ALL, indexes 3 to 7 are plotted. With only 4 points the five-point
     * rule does not apply and all 4 are plotted, as happens for every other window.
     */
    private void plotEarnings(List<EarningChartPoint> earningEntries, int hours, int days) {
        ArrayList<Entry> entries = new ArrayList<>();

        // for the full period only the last five points are plotted
        if (days == ALL && earningEntries.size() >= 5) {
            for (int i = earningEntries.size() - 5; i < earningEntries.size(); i++) {
                entries.add(new Entry(earningEntries.get(i).getFormattedDate(), earningEntries.get(i).getAmount()));
            }
        } else {
            for (int i = 0; i < earningEntries.size(); i++) {
                entries.add(new Entry(earningEntries.get(i).getFormattedDate(), earningEntries.get(i).getAmount()));
            }
        }

        // Once data exists, only the first data set's values are replaced and the chart is
        // recomputed, so the styling and visible ranges set at creation are kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() >= 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(entries);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
            // Posted so the scroll runs after the pending layout pass and reaches the new bottom
            // of the content.
            binding.contentScroll.post(() -> binding.contentScroll.fullScroll(ScrollView.FOCUS_DOWN));
        } else {
            binding.contentScroll.post(() -> binding.contentScroll.fullScroll(ScrollView.FOCUS_DOWN));
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(entries, "DataSet 1");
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
            // create a fill formatter and assign it to it.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // create data.
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            //apply data to the chart
            chart.setData(data);
            // Visible ranges are fixed only on first creation; for example, a y maximum of 50 caps
            // the visible y span at 70. Later refreshes keep these caps.
            chart.setVisibleYRangeMaximum(set1.getYMax() + 20f, YAxis.AxisDependency.LEFT);
            chart.setVisibleXRangeMaximum(set1.getXMax() + 20f);
        }
    }

    private void configureChart() {
        chart = binding.lineChart;
        // Only the right edge gets an offset; the other edges have none.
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

        chart.getAxisRight().setEnabled(true);
        chart.getLegend().setEnabled(false);
        // Animates both axes over 2000 ms each.
        chart.animateXY(2000, 2000);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // A forced count places exactly 4 labels evenly across the axis.
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows the raw x value, so 3 is printed as 3.0.
                return String.valueOf(value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawLabels(true);
        // Ten forced labels, evenly spaced on the left axis.
        leftAxis.setLabelCount(10, true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(Color.RED);

        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setLabelCount(2, true);
        rightAxis.setDrawLabels(true);

        // The marker shows details of a highlighted point using the custom marker layout.
        ChartMarker marker = new ChartMarker(requireContext(), R.layout.view_custom_marker_view);
        chart.setMarkerView(marker);

        chart.invalidate();
    }

    /**
     * tokenId must parse as a decimal integer, or Integer.valueOf throws NumberFormatException.
     * Each call observes a fresh LiveData tied to the view lifecycle, and the hours and days
     * captured here are passed to showStatistics with every emitted value.
     */
    private void requestStatistics(int hours, int days) {
        viewModel.loadStatistics(Integer.valueOf(tokenId), deviceId, synced, hours, days)
                .observe(getViewLifecycleOwner(), deviceStatistics -> showStatistics(hours, days, deviceStatistics));
    }

    private void showStatistics(int hours, int days, DeviceStatistics deviceStatistics) {
        // Null results are ignored, leaving the chart and the active flag as they were.
        if (deviceStatistics != null) {
            viewModel.showStatistics(deviceStatistics);
            active = deviceStatistics.isIsActive();
            // Statistics without earnings still update the view model and the active flag but
            // leave the chart unchanged.
            if (deviceStatistics.getEarnings() != null) {
                plotEarnings(deviceStatistics.getEarnings().getEarningChartPoints(), hours, days);
            }
        }
    }

    private void onSyncClicked(View view) {
        // The tooltip text depends on the active flag from the latest result.
        AppDialogs.showInfoTooltip(requireActivity(), "Sync Status", active ? "The Hub's current activity is up to date." : "The Hub's current activity is not up to date.");
    }

    /**
     * Only a checked state triggers a request, so unchecking does nothing; this handler requests 0
     * hours and 7 days.
     */
    private void onWeekSelected(View view) {
        if (binding.allTimeOption.isChecked())
            requestStatistics(0, 7);
    }

    /**
     * Requests a 24-hour window with zero days.
     */
    private void onDaySelected(View view) {
        if (binding.monthlyOption.isChecked())
            requestStatistics(24, 0);
    }

    /**
     * Requests 0 hours and 30 days.
     */
    private void onMonthSelected(View view) {
        if (binding.yearlyOption.isChecked())
            requestStatistics(0, 30);
    }

    /**
     * Requests the full period, so plotEarnings keeps only the last five points.
     */
    private void onAllSelected(View view) {
        if (binding.weeklyOption.isChecked())
            requestStatistics(0, ALL);
    }


    /**
     * This and the following listener callbacks have empty bodies.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onNothingSelected() {

    }
}
