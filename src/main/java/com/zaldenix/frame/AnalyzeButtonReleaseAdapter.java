package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AnalyzeButtonReleaseAdapter extends MouseAdapter {

    AnalyzeButtonReleaseAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse release on the analyze label to the owner.
     */
    public void mouseReleased(MouseEvent paramMouseEvent) {
        this.owner.showRootInputDialog();
    }
}
