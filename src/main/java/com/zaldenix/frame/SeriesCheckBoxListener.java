/*
 * Relays each selection change of a SeriesCheckBox to its refresh, doing nothing while the frame's
 * itemBaseInfo is null, since refresh reads its start date.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SeriesCheckBoxListener implements ItemListener {
	SeriesCheckBoxListener(SeriesCheckBox datasetLabelCheckBox, TrendAnalysisPanel vtp_) {
		this.checkBox=datasetLabelCheckBox;
	}

	private TrendAnalysisPanel owner;
	private SeriesCheckBox checkBox;

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (checkBox.owner.frame.itemBaseInfo == null) {
			return;
		}
		checkBox.refresh();
	}
}
