/*
 * Calls the trend chart panel's addWeekMarkers on every item state change, so both ticking and
 * unticking the control reach the panel.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CurveOffShelfListener implements ItemListener {
    private TrendChartPanel owner;

    //下架时间
    CurveOffShelfListener(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.addWeekMarkers();
    }
}
