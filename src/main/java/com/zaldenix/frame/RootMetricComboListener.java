package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class RootMetricComboListener implements ItemListener {
    private KeywordEffectPanel owner;

    RootMetricComboListener(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    /**
     * Forwards every item state change, select or deselect, to rootMetricChanged.
     */
    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.rootMetricChanged(paramItemEvent);
    }
}
