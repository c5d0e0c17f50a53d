// Stand-in for the Highcharts Android HIChartView: keeps the options and titles it is given and
// draws nothing of its own.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;

public class HIChartView extends RelativeLayout {
    private HIOptions options;
    private HISubtitle title;
    private HISubtitle subtitle;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(HISubtitle title, HISubtitle subtitle, boolean redraw) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Only stored here; the library renders the chart from them.
     */
    public void setOptions(HIOptions options) {
        this.options = options;
    }

    public HIOptions getOptions() {
        return options;
    }
}
