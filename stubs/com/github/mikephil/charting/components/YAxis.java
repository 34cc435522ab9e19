// Stand-in for MPAndroidChart (library not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private boolean drawZeroLine;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /**
     * Only stored; the library draws a zero line.
     */
    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
