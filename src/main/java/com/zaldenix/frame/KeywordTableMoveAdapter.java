/*
 * Forwards plain mouse moves to keywordTableMouseMoved with the event intact; drags are not
 * overridden, so they do nothing here.
 */
package com.zaldenix.frame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class KeywordTableMoveAdapter extends MouseMotionAdapter {

    KeywordTableMoveAdapter(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    public void mouseMoved(MouseEvent paramMouseEvent) {
        this.owner.keywordTableMouseMoved(paramMouseEvent);
    }
}
