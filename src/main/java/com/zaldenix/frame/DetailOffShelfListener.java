/*
 * Calls the held KeywordDetailFrame's toggleShelfMarkers on each item change, both select and
 * deselect; the ItemEvent itself is never passed on.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes listing-end check box changes to KeywordDetailFrame.toggleShelfMarkers.
 */
final class DetailOffShelfListener implements ItemListener
{
    private KeywordDetailFrame chart;

    DetailOffShelfListener(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void itemStateChanged(ItemEvent e)
    {
        chart.toggleShelfMarkers();
    }
}
