// Stand-in for the Highcharts Android HIChart options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIChart extends HIFoundation {
    public void setType(String value) {
        put("type", value);
    }
}
