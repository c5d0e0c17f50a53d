// Stand-in for the Highcharts Android HICredits options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HICredits extends HIFoundation {
    public void setEnabled(boolean value) {
        put("enabled", value);
    }

    public void setText(String value) {
        put("text", value);
    }
}
