package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item change, both select and deselect, to syncSeriesVisibility.
 */
final class WirelessTerminalToggleListener implements ItemListener {

    private TrendAnalysisPanel chartPanel;

    WirelessTerminalToggleListener(TrendAnalysisPanel chartPanel) {
        this.chartPanel = chartPanel;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        chartPanel.syncSeriesVisibility();
    }
}
