package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases on an axis to the owning panel's handler.
 */
final class AxisMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    AxisMouseReleaseListener(TrendAnalysisPanel owner) {
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.axisMouseReleased(evt);
    }
}
