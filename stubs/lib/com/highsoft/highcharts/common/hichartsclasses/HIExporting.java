// Stand-in for the Highcharts Android HIExporting options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIExporting extends HIFoundation {
    public void setEnabled(boolean value) {
        put("enabled", value);
    }
}
