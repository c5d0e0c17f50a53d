// Stand-in for MPAndroidChart's Description (only switched on or off by the code).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
