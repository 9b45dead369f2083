package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SeriesCheckBoxItemListener implements ItemListener {

    SeriesCheckBoxItemListener(SeriesCheckBox2 seriesCheckBox2, KeywordDetailFrame keywordDetailFrame) {
        this.checkBox = seriesCheckBox2;
    }

    private KeywordDetailFrame owner;
    private SeriesCheckBox2 checkBox;

    /**
     * Fires on select and deselect alike; refreshSeries reads the box state itself.
     */
    public final void itemStateChanged(ItemEvent paramItemEvent) {
        this.checkBox.refreshSeries();
    }
}
