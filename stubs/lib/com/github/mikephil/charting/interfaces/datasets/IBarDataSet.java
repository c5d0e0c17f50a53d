// Stand-in for MPAndroidChart's IBarDataSet (a bar data set, used as a type).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
