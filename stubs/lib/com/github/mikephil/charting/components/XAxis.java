// Stand-in for MPAndroidChart's XAxis (only switched on or off by the code).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
