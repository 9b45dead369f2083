/*
 * Keeps one KeywordDetailFrame and calls its resizeChart on every resize; moved, shown and hidden
 * events fall to ComponentAdapter's empty methods.
 */
package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Passes chart holder resizes to KeywordDetailFrame.resizeChart.
 */
final class DetailChartResizeAdapter extends ComponentAdapter
{
    private KeywordDetailFrame chart;

    DetailChartResizeAdapter(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public void componentResized(ComponentEvent e){
        chart.resizeChart();
    }
}
