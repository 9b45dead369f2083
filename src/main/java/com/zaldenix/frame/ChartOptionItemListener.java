package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes option selection changes to the static handler on KeywordDetailFrame.
 */
final class ChartOptionItemListener implements ItemListener
{
    private KeywordDetailFrame chart;

    ChartOptionItemListener(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void itemStateChanged(ItemEvent e)
    {
        KeywordDetailFrame.onOptionItemChanged(chart, e);
    }
}
