package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards zoom-related mouse releases to the owning panel's handler.
 */
final class ZoomMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    ZoomMouseReleaseListener(TrendAnalysisPanel owner){
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.zoomMouseReleased(evt);
    }
}
