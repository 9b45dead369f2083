package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Passes chart component resizes to the static handler on KeywordDetailFrame.
 */
final class ChartResizeAdapter extends ComponentAdapter
{
    private KeywordDetailFrame chart;

    ChartResizeAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void componentResized(ComponentEvent e){
        KeywordDetailFrame.onChartResized(chart, e);
    }
}
