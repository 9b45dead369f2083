package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ScatterItemVisibilityListener implements ItemListener {
    private TrendAnalysisPanel owner;

    ScatterItemVisibilityListener(TrendAnalysisPanel trendAnalysisPanel) {
        this.owner = trendAnalysisPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to allDemensionsItemActionPerformed.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.allDemensionsItemActionPerformed(paramItemEvent);
    }
}
