package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ScatterItemListener implements ItemListener {
    private TrendAnalysisPanel owner;

    ScatterItemListener(TrendAnalysisPanel trendAnalysisPanel) {
        this.owner = trendAnalysisPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to the owner.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.selectCandleActionPerformed(paramItemEvent);
    }
}
