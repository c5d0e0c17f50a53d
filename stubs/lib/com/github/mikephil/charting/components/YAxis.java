// Stand-in for MPAndroidChart's YAxis (only switched on or off by the code).
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
