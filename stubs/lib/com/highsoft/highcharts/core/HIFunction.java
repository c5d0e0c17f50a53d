// Stand-in for the Highcharts Android HIFunction (a chart callback); the code only uses it as a type.
package com.highsoft.highcharts.core;

public class HIFunction {
}
