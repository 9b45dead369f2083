package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CurveMouseReleaseHandler extends MouseAdapter {

    CurveMouseReleaseHandler(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    private TrendChartPanel owner;

    /**
     * Forwards each mouse release on the chart panel to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.pickEndDate(paramMouseEvent);
    }
}
