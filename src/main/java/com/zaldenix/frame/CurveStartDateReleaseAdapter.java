package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CurveStartDateReleaseAdapter extends MouseAdapter {
    private TrendChartPanel owner;

    CurveStartDateReleaseAdapter(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    /**
     * Forwards each mouse release on the start date field to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.pickStartDate(paramMouseEvent);
    }
}
