package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CurveMouseReleaseAdapter extends MouseAdapter {
    private TrendChartPanel owner;

    CurveMouseReleaseAdapter(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    /**
     * Forwards each mouse release on the curve chart panel to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.pickStartDate(paramMouseEvent);
    }
}
