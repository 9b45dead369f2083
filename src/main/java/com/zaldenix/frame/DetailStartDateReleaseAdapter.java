package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases on the start date field to KeywordDetailFrame.pickStartDate.
 */
final class DetailStartDateReleaseAdapter extends MouseAdapter
{
    private KeywordDetailFrame chart;

    DetailStartDateReleaseAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        chart.pickStartDate(e);
    }
}
