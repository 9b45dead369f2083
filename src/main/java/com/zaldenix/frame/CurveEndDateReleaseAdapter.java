package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CurveEndDateReleaseAdapter extends MouseAdapter {

    CurveEndDateReleaseAdapter(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    private TrendChartPanel owner;

    /**
     * Forwards each mouse release on the end date field to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.pickEndDate(paramMouseEvent);
    }
}
