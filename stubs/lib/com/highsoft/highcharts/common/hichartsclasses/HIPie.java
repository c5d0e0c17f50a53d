// Stand-in for the Highcharts Android HIPie: a series of type "pie".
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPie extends HISeries {

    public HIPie() {
        put("type", "pie");
    }
}
