package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards range-related mouse releases to the owning panel's handler.
 */
final class RangeMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    RangeMouseReleaseListener(TrendAnalysisPanel owner) {
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.rangeMouseReleased(evt);
    }

}
