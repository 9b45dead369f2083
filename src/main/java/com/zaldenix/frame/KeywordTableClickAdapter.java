package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class KeywordTableClickAdapter extends MouseAdapter {

    KeywordTableClickAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse click on the keyword table to the owner.
     */
    public void mouseClicked(MouseEvent paramMouseEvent) {
        this.owner.keywordTableMouseClicked(paramMouseEvent);
    }
}
