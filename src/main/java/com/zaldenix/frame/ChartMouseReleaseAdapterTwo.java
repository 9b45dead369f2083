package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases to KeywordDetailFrame.onChartMouseReleasedTwo for this chart.
 */
final class ChartMouseReleaseAdapterTwo extends MouseAdapter
{
    private KeywordDetailFrame chart;

    ChartMouseReleaseAdapterTwo(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        KeywordDetailFrame.onChartMouseReleasedTwo(chart, e);
    }
}
