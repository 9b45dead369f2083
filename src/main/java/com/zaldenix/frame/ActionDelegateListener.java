package com.zaldenix.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the owner's deleteSelectedItem on every action event (the popup's 删除).
 */
final class ActionDelegateListener implements ActionListener {

	ActionDelegateListener(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.deleteSelectedItem();
	}
}
