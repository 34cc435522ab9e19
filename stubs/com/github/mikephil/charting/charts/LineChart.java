// Stand-in for MPAndroidChart (library not served): a line chart that draws each data set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public void notifyDataSetChanged() {
        float min = 0f, max = 0f;
        if (mData != null) {
            boolean first = true;
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                min = first ? set.getYMin() : Math.min(min, set.getYMin());
                max = first ? set.getYMax() : Math.max(max, set.getYMax());
                first = false;
            }
        }
        getAxisLeft().mAxisMinimum = min;
        getAxisLeft().mAxisMaximum = max;
        getAxisRight().mAxisMinimum = min;
        getAxisRight().mAxisMaximum = max;
    }

    /**
     * Draws only straight lines, ignoring mode, circles, fill, axes and legend, and scales each
     * set to its own x and y span rather than the axis range, so sets with different spans are
     * each stretched to the full area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0 || width <= 0 || height <= 0) continue;
            float xRange = Math.max(set.getXMax() - set.getXMin(), 1f);
            float yRange = Math.max(set.getYMax() - set.getYMin(), 1f);
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - set.getXMin()) / xRange * width;
                float y = top + height - (e.getY() - set.getYMin()) / yRange * height;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
    }
}
