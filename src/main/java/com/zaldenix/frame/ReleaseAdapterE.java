package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release, unchanged, to the owner's exportButtonMouseReleased method.
 */
final class ReleaseAdapterE extends MouseAdapter {
	
	ReleaseAdapterE(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.exportButtonMouseReleased(e);
	}
}
