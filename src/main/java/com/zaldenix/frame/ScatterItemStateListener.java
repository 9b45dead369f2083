package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ScatterItemStateListener implements ItemListener {
    private TrendAnalysisPanel owner;

    ScatterItemStateListener(TrendAnalysisPanel trendAnalysisPanel) {
        this.owner = trendAnalysisPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to the owner.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.linesShapesItemActionPerformed(paramItemEvent);
    }
}
