package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item change, both select and deselect, to updateWeekMarkers.
 */
final class MetricToggleListener implements ItemListener {

    private TrendAnalysisPanel chartPanel;

    MetricToggleListener(TrendAnalysisPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        chartPanel.updateWeekMarkers();
    }
}
