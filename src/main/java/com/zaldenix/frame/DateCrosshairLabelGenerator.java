/*
 * Reads a crosshair's value as epoch milliseconds and shows it as a yyyy-MM-dd date in the default
 * time zone. The cast to long drops fractional milliseconds, and a new formatter per call shares
 * no instance.
 */
package com.zaldenix.frame;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.labels.CrosshairLabelGenerator;
import org.jfree.chart.plot.Crosshair;

final class DateCrosshairLabelGenerator implements CrosshairLabelGenerator {

    private TrendAnalysisPanel owner;

    DateCrosshairLabelGenerator(TrendAnalysisPanel owner) {
    }

    @Override
    public final String generateLabel(Crosshair crosshair) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((long)crosshair.getValue()));
    }
}
