// Stand-in for the Highcharts Android HISubtitle options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HISubtitle extends HIFoundation {
    public void setText(String value) {
        put("text", value);
    }
}
