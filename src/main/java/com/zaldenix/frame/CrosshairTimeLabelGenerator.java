/*
 * Labels a crosshair with a time: its numeric value is read as epoch milliseconds and formatted
 * with the panel's shared dateFormat.
 */
package com.zaldenix.frame;

import java.util.Date;

import org.jfree.chart.labels.CrosshairLabelGenerator;
import org.jfree.chart.plot.Crosshair;

final class CrosshairTimeLabelGenerator implements CrosshairLabelGenerator {

    private TrendAnalysisPanel chartPanel;

    CrosshairTimeLabelGenerator(TrendAnalysisPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    // 返回十字样时间标签
    @Override
    public final String generateLabel(Crosshair crsh) {
        // The cast to long drops any fraction of a millisecond, so a value of 1500.7 is formatted
        // as 1500 ms.
        return chartPanel.dateFormat.format(new Date((long) crsh.getValue()));
    }
}
