package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CurveItemListener implements ItemListener {
    private TrendChartPanel owner;

    //选择某天
    CurveItemListener(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to the owner.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.addWeekMarkers();
    }
}
