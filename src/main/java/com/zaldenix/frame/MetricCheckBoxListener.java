/*
 * Calls the MetricCheckBox's refresh on each selection change, but ignores changes while the frame
 * has no itemBaseInfo, whose start date the series need.
 */
package com.zaldenix.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MetricCheckBoxListener implements ItemListener {

	MetricCheckBoxListener(MetricCheckBox mcb, TrendAnalysisPanel vtp_) {
		this.checkBox=mcb;
	}

	private TrendAnalysisPanel owner;
	
	private MetricCheckBox checkBox;

	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (checkBox.owner.frame.itemBaseInfo == null) {
			return;
		}
		checkBox.refresh();
	}
}
