// Stand-in for the Highcharts Android HITooltip options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HITooltip extends HIFoundation {
    public void setPointFormat(String value) {
        put("pointFormat", value);
    }
}
