package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases on the legend to the owning panel's handler.
 */
final class LegendMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    LegendMouseReleaseListener(TrendAnalysisPanel owner) {
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.legendMouseReleased(evt);
    }

}
