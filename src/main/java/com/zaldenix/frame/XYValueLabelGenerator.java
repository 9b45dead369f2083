/*
 * Labels each chart point with its y value, shown with at most two decimals.
 */
package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

final class XYValueLabelGenerator implements XYItemLabelGenerator {

    private TrendAnalysisPanel chartPanel;

    XYValueLabelGenerator(TrendAnalysisPanel chartPanel) {
    }

    // 返回数值标签
    @Override
    public final String generateLabel(XYDataset dataset, int series, int item) {
        // The 0.## pattern drops trailing zeros, so 3.0 gives "3", 2.5 gives "2.5" and 1.456 gives
        // "1.46".
        return (new DecimalFormat("0.##")).format(dataset.getYValue(series, item));
    }
}
