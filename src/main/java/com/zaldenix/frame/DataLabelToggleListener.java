package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item change, both select and deselect, to updateItemLabelVisibility.
 */
final class DataLabelToggleListener implements ItemListener {

    private TrendAnalysisPanel chartPanel;

    DataLabelToggleListener(TrendAnalysisPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        chartPanel.updateItemLabelVisibility();
    }
}
