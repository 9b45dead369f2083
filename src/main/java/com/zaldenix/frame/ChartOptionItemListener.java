package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes data-label check box changes to KeywordDetailFrame.toggleDataLabels.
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
        chart.toggleDataLabels();
    }
}
