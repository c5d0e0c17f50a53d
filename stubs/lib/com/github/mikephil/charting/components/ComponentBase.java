// Stand-in for MPAndroidChart's ComponentBase: a chart part that can be switched on or off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
