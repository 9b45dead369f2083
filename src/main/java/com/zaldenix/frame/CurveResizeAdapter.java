/*
 * Passes only resize events to the trend chart panel's onResize; moves, shows and hides fall
 * through to ComponentAdapter's empty defaults.
 */
package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class CurveResizeAdapter extends ComponentAdapter {
    private TrendChartPanel owner;

    CurveResizeAdapter(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }


    public void componentResized(ComponentEvent paramComponentEvent) {
        this.owner.onResize();
    }
}
