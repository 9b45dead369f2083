package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Runs, on each mouse release, the owner's startCollect method.
 */
final class CollectReleaseAdapter extends MouseAdapter {

	CollectReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.startCollect();
	}
}
