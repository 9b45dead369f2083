package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Runs, on each mouse release, the owner's clearDatabase method.
 */
final class ClearDbReleaseAdapter extends MouseAdapter {

	ClearDbReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;


	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.clearDatabase();
	}
}
