/*
 * Routes every item state change of one DetailSeriesCheckBox to its refreshSeries, which checks
 * the selection itself, so select and deselect share one path.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class DetailSeriesCheckBoxListener implements ItemListener {

    DetailSeriesCheckBoxListener(DetailSeriesCheckBox checkBox, KeywordDetailFrame keywordDetailFrame) {
        this.checkBox = checkBox;
    }

    private KeywordDetailFrame owner;
    private DetailSeriesCheckBox checkBox;

    public final void itemStateChanged(ItemEvent paramItemEvent) {
        this.checkBox.refreshSeries();
    }
}
