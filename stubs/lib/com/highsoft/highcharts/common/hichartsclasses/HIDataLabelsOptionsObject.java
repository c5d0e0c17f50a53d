// Stand-in for the Highcharts Android HIDataLabelsOptionsObject options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIDataLabelsOptionsObject extends HIFoundation {
    public void setFormat(String value) {
        put("format", value);
    }
}
