package com.zaldenix.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class RootTableMoveAdapter extends MouseMotionAdapter {

    RootTableMoveAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards each mouse move on the root table to the owner; drags are ignored.
     */
    public void mouseMoved(MouseEvent paramMouseEvent) {
        this.owner.rootTableMouseMoved(paramMouseEvent);
    }
}
