/*
 * Sends every item state change of one CurveSeriesCheckBox back to that box's refreshSeries, which
 * reads the selection itself, so select and deselect take one path.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CurveSeriesCheckBoxListener implements ItemListener {

    private CurveSeriesCheckBox checkBox;
    private TrendChartPanel owner;

    CurveSeriesCheckBoxListener(CurveSeriesCheckBox curveSeriesCheckBox, TrendChartPanel trendChartPanel) {

        this.checkBox = curveSeriesCheckBox;

    }

    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.checkBox.refreshSeries();
    }
}
