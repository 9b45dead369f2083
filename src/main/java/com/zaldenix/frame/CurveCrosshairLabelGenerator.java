/*
 * Labels a chart crosshair with its position, read as epoch milliseconds, as a yyyy-MM-dd date in
 * the default time zone.
 */
package com.zaldenix.frame;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.labels.CrosshairLabelGenerator;
import org.jfree.chart.plot.Crosshair;

final class CurveCrosshairLabelGenerator implements CrosshairLabelGenerator {
    CurveCrosshairLabelGenerator(TrendChartPanel trendChartPanel) {

    }

    private TrendChartPanel owner;

    public String generateLabel(Crosshair crosshair) {
        // The cast to long drops any fraction of a millisecond.
        Date date = new Date((long) crosshair.getValue());
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
