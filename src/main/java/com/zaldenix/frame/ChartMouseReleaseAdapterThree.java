package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases to KeywordDetailFrame.onChartMouseReleasedThree for this chart.
 */
final class ChartMouseReleaseAdapterThree extends MouseAdapter
{
    private KeywordDetailFrame chart;

    ChartMouseReleaseAdapterThree(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        KeywordDetailFrame.onChartMouseReleasedThree(chart, e);
    }
}
