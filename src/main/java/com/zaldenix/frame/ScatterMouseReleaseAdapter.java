package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ScatterMouseReleaseAdapter extends MouseAdapter {
    private TrendAnalysisPanel owner;

    ScatterMouseReleaseAdapter(TrendAnalysisPanel trendAnalysisPanel) {
        this.owner = trendAnalysisPanel;
    }

    /**
     * Forwards each mouse release on the scatter chart panel to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.scatterChartPanelMouseReleased(paramMouseEvent);
    }
}
