package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases on the toolbar to the owning panel's handler.
 */
final class ToolbarMouseReleaseListener extends MouseAdapter {
    private TrendAnalysisPanel owner;

    ToolbarMouseReleaseListener(TrendAnalysisPanel owner){
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.toolbarMouseReleased(evt);
    }
}
