/*
 * Forwards every item event to keywordMetricChanged. A combo box change fires a deselect for the
 * old item and a select for the new one, so both arrive.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class KeywordMetricComboListener implements ItemListener {

    KeywordMetricComboListener(KeywordEffectPanel keywordEffectPanel) {
        this.owner = keywordEffectPanel;
    }

    private KeywordEffectPanel owner;

    public void itemStateChanged(ItemEvent paramItemEvent) {
        this.owner.keywordMetricChanged(paramItemEvent);
    }
}
