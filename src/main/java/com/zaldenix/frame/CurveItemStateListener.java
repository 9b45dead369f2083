package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CurveItemStateListener implements ItemListener {
    private TrendChartPanel owner;

    //曲线/ 线条+标记点
    CurveItemStateListener(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to the owner.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.updateItemLabels();
    }
}
