package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release, unchanged, to the owner's addButtonMouseReleased method.
 */
final class ReleaseAdapterA extends MouseAdapter {
	
	ReleaseAdapterA(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.addButtonMouseReleased(e);
	}
}
