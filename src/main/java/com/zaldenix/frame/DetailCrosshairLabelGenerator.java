/*
 * Labels a chart crosshair with its value read as epoch milliseconds and formatted as a yyyy-MM-dd
 * date in the default time zone.
 */
package com.zaldenix.frame;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.labels.CrosshairLabelGenerator;
import org.jfree.chart.plot.Crosshair;

final class DetailCrosshairLabelGenerator implements CrosshairLabelGenerator
{
    private KeywordDetailFrame chart;

    DetailCrosshairLabelGenerator(KeywordDetailFrame chart)
    {
    }

    public String generateLabel(Crosshair crosshair)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Truncates the double crosshair value to whole milliseconds.
        Date time = new Date((long) crosshair.getValue());

        return format.format(time);
    }
}
