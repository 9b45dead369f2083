package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PcRadioListener implements ItemListener {

    PcRadioListener(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    /**
     * Forwards only the selection to the owner, so a switch reloads once.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        if (paramItemEvent.getStateChange() == ItemEvent.SELECTED) {
            this.owner.onPcSelected();
        }
    }
}
