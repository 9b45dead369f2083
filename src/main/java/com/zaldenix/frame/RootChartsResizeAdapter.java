package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class RootChartsResizeAdapter extends ComponentAdapter {
    RootChartsResizeAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each resize of the root chart holder to the owner; other component events are
     * ignored.
     */
    public void componentResized(ComponentEvent paramComponentEvent) {
        this.owner.resizeRootCharts();
    }
}
