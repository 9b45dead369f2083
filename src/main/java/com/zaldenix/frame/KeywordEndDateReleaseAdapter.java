package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class KeywordEndDateReleaseAdapter extends MouseAdapter {

    KeywordEndDateReleaseAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse release on the end date field to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.endDateFieldClicked(paramMouseEvent);
    }
}
