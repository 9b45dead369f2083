package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ChartMouseClickAdapter extends MouseAdapter {

    ChartMouseClickAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse click on the chart panel to the owner.
     */
    public void mouseClicked(MouseEvent paramMouseEvent) {
        this.owner.chartPanelMouseClicked(paramMouseEvent);
    }
}
