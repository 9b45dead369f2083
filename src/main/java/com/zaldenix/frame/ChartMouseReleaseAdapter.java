package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases to KeywordDetailFrame.onChartMouseReleased for this chart.
 */
final class ChartMouseReleaseAdapter extends MouseAdapter
{
    private KeywordDetailFrame chart;

    ChartMouseReleaseAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        KeywordDetailFrame.onChartMouseReleased(chart, e);
    }
}
