/*
 * Labels each XY point with only its y value, to at most two decimals with trailing zeros dropped;
 * for example, 12.0 shows as "12" and 0.125 as "0.12".
 */
package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

final class CurveValueLabelGenerator implements XYItemLabelGenerator {

    CurveValueLabelGenerator(TrendChartPanel trendChartPanel) {

    }

    private TrendChartPanel owner;

    public String generateLabel(XYDataset dataset, int series, int item) {
        return new DecimalFormat("0.##").format(dataset.getYValue(series, item));
    }
}
