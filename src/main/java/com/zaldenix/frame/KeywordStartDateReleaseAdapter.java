package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class KeywordStartDateReleaseAdapter extends MouseAdapter {

    KeywordStartDateReleaseAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse release on the start date field to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.startDateFieldClicked(paramMouseEvent);
    }
}
