/*
 * Builds chart item labels from each point's y value, formatted with up to two decimals, adding a
 * percent sign for the two rate series matched by their keys.
 */
package com.zaldenix.frame;

import java.text.DecimalFormat;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

final class DetailValueLabelGenerator implements XYItemLabelGenerator
{
    private KeywordDetailFrame chart;

    DetailValueLabelGenerator(KeywordDetailFrame chart)
    {
    }

    public String generateLabel(XYDataset dataset, int serie, int item)
    {
        // With "0.##", 12.50 prints as 12.5 and 3.0 as 3.
        DecimalFormat format = new DecimalFormat("0.##");
        // The two rate series hold percents (buildSeries multiplies them by 100), so they get "%".
        Comparable key = dataset.getSeriesKey(serie);
        String suffix = key.equals("点击率") || key.equals("支付转化率") ? "%" : "";

        return format.format(dataset.getYValue(serie, item)) + suffix;
    }
}
