package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release, unchanged, to the owner's pickStartDate method.
 */
final class StartDateReleaseAdapter extends MouseAdapter {

	StartDateReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;


	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.pickStartDate(e);
	}
}
