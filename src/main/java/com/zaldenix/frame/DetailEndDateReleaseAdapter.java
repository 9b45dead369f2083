package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse releases on the end date field to KeywordDetailFrame.pickEndDate.
 */
final class DetailEndDateReleaseAdapter extends MouseAdapter
{
    private KeywordDetailFrame chart;

    DetailEndDateReleaseAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void mouseReleased(MouseEvent e)
    {
        chart.pickEndDate(e);
    }
}
