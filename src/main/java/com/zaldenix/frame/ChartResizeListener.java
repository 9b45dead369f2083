package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards every resize of the watched component to the panel's resizeChart.
 */
final class ChartResizeListener extends ComponentAdapter {

    private TrendAnalysisPanel chartPanel;

    ChartResizeListener(TrendAnalysisPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    // 通知大小改变
    @Override
    public final void componentResized(ComponentEvent evt) {
        chartPanel.resizeChart();
    }
}
