package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ScatterItemToggleListener implements ItemListener {
    private TrendAnalysisPanel owner;

    ScatterItemToggleListener(TrendAnalysisPanel trendAnalysisPanel) {
        this.owner = trendAnalysisPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to the owner.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.toggleScatterChartSeries(paramItemEvent);
    }
}
