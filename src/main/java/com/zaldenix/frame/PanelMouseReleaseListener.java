package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases to the owning panel, which decides what the release means.
 */
final class PanelMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    PanelMouseReleaseListener(TrendAnalysisPanel owner){
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        owner.panelMouseReleased(e);
    }
}
