package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hands every resize event to the owning panel so it can resize the chart.
 */
final class PlotResizeListener extends ComponentAdapter {

    private TrendAnalysisPanel owner;

    PlotResizeListener(TrendAnalysisPanel owner){
        this.owner=owner;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        owner.resizeChart(e);
    }
}
