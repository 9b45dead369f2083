/*
 * Asks the trend chart panel to rebuild its item labels on every item state change, with select
 * and deselect treated alike.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CurveDataLabelListener implements ItemListener {
    private TrendChartPanel owner;

    //数据标签
    CurveDataLabelListener(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.updateItemLabels();
    }
}
