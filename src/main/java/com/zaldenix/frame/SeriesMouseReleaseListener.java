package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse releases on a series to the owning panel's handler.
 */
final class SeriesMouseReleaseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;

    SeriesMouseReleaseListener(TrendAnalysisPanel owner){
        this.owner=owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.seriesMouseReleased(evt);
    }
}
