/*
 * Chart item labels showing each point's y value with at most two decimals and no trailing zeros,
 * e.g. 3.14159 becomes 3.14 and 2.0 becomes 2.
 */
package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

final class ValueLabelGenerator implements XYItemLabelGenerator {

    private TrendAnalysisPanel owner;

    ValueLabelGenerator(TrendAnalysisPanel owner){
    }

    @Override
    public final String generateLabel(XYDataset dataset, int series, int item) {
        DecimalFormat formatter=new DecimalFormat("0.##");
        return formatter.format(dataset.getYValue(series, item));
    }
}
