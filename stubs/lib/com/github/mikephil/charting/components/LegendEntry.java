// Stand-in for MPAndroidChart's LegendEntry: one custom legend label with its colour.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
