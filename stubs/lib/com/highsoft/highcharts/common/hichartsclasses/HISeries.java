// Stand-in for the Highcharts Android HISeries options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

import java.util.ArrayList;

public class HISeries extends HIFoundation {
    public void setName(String value) {
        put("name", value);
    }

    public void setData(ArrayList<?> value) {
        put("data", value);
    }

    public void setDataLabels(HIDataLabelsOptionsObject value) {
        put("dataLabels", value);
    }

    public void animate(boolean value) {
        put("animation", value);
    }
}
