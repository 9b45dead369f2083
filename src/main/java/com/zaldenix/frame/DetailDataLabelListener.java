/*
 * Calls the held KeywordDetailFrame's toggleDataLabels on every item change, select and deselect
 * alike; the ItemEvent is dropped, so no state is passed.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes data-label check box changes to KeywordDetailFrame.toggleDataLabels.
 */
final class DetailDataLabelListener implements ItemListener
{
    private KeywordDetailFrame chart;

    DetailDataLabelListener(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void itemStateChanged(ItemEvent e)
    {
        chart.toggleDataLabels();
    }
}
