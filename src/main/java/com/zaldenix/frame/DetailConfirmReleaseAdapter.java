package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases on the confirm label to KeywordDetailFrame.onKeywordChanged.
 */
final class DetailConfirmReleaseAdapter extends MouseAdapter
{
    private KeywordDetailFrame chart;

    DetailConfirmReleaseAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        chart.onKeywordChanged();
    }
}
