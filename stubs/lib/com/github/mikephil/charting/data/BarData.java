// Stand-in for MPAndroidChart's BarData: keeps its data sets and display settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float valueTextSize;
    /**
     * Starts at zero here; the library's default is 0.85.
     */
    private float barWidth;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
