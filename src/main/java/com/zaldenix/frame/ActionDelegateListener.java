package com.zaldenix.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, unchanged, to the owner's handleAction method.
 */
final class ActionDelegateListener implements ActionListener {

	ActionDelegateListener(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.handleAction(e);
	}
}
