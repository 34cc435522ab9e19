/*
 * Shows a chart marker for the highlighted entry: its y value as a price and its x value, read as
 * a timestamp, as a date and a time. The texts are filled in refreshContent, and getOffset then
 * places the marker above the point.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.teldabex.app.R;

import app.util.DateUtil;

public class ChartMarker extends MarkerView {

    private final TextView priceText, dateText, timeText;

    public ChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        priceText = findViewById(R.id.price);
        dateText = findViewById(R.id.date);
        timeText = findViewById(R.id.time);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is appended to the prefix as Java prints a float, so 12.5f shows as "12.5".
        priceText.setText("WNT " + e.getY());
        // The result of e.getX() is cast to long, dropping any fraction, and then formatted for both
        // the date and the time text.
        dateText.setText(DateUtil.formatDate((long) e.getX(), "MMM dd, yyyy"));
        timeText.setText(DateUtil.formatTime((long) e.getX()));
        // MarkerView measures and lays itself out in its own refreshContent, so calling it after
        // the texts are set gives the widths and heights that getOffset reads.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawing(float posX, float posY) {
        return super.getOffsetForDrawing(posX, posY);
    }

    @Override
    public Chart getChartView() {
        return super.getChartView();
    }

    // Centers the marker horizontally above the selected point
    @Override
    public MPPointF getOffset() {
        // Width and height are ints, so the halving truncates: a 201 by 80 marker gets the offset
        // (-100, -80).
        return new MPPointF(-(float) (getWidth() / 2), -getHeight());
    }

    @Override
    public void setChartView(Chart chart) {
        super.setChartView(chart);
    }
}
