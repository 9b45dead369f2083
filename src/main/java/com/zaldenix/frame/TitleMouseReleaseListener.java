package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases on the title to the owning panel's handler.
 */
final class TitleMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    TitleMouseReleaseListener(TrendAnalysisPanel owner) {
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.titleMouseReleased(evt);
    }
}
