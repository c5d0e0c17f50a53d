// Stand-in for the Highcharts Android HIOptions options class: setters keep their values for getParams().
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

import java.util.ArrayList;

public class HIOptions extends HIFoundation {
    public void setChart(HIChart value) {
        put("chart", value);
    }

    public void setColors(ArrayList<String> value) {
        put("colors", value);
    }

    public void setCredits(HICredits value) {
        put("credits", value);
    }

    public void setExporting(HIExporting value) {
        put("exporting", value);
    }

    public void setSeries(ArrayList<HISeries> value) {
        put("series", value);
    }

    public void setTitle(HITitle value) {
        put("title", value);
    }

    public void setTooltip(HITooltip value) {
        put("tooltip", value);
    }
}
