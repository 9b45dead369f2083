package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RootTableClickAdapter extends MouseAdapter {

    RootTableClickAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse click on the root table to the owner.
     */
    public void mouseClicked(MouseEvent paramMouseEvent) {
        this.owner.rootTableMouseClicked(paramMouseEvent);
    }
}
