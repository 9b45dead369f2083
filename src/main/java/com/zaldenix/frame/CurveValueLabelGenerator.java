package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

final class CurveValueLabelGenerator implements XYItemLabelGenerator {

    CurveValueLabelGenerator(TrendChartPanel trendChartPanel) {

    }

    private TrendChartPanel owner;

    /**
     * Labels each point with its y value to at most two decimals: 7.456 gives "7.46".
     */
    public String generateLabel(XYDataset paramXYDataset, int paramInt1, int paramInt2) {
        double d = paramXYDataset.getYValue(paramInt1, paramInt2);
        return new DecimalFormat("0.##").format(d);
    }
}
