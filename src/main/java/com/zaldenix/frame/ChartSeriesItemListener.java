package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes series selection changes to the static handler on KeywordDetailFrame.
 */
final class ChartSeriesItemListener implements ItemListener
{
    private KeywordDetailFrame chart;

    ChartSeriesItemListener(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void itemStateChanged(ItemEvent e)
    {
        KeywordDetailFrame.onSeriesItemChanged(chart, e);
    }
}
