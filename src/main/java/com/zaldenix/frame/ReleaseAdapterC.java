package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release, unchanged, to the owner's clearButtonMouseReleased method.
 */
final class ReleaseAdapterC extends MouseAdapter {

	ReleaseAdapterC(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;


	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.clearButtonMouseReleased(e);
	}
}
