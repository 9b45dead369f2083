package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release, unchanged, to the owner's pickEndDate method.
 */
final class EndDateReleaseAdapter extends MouseAdapter {
	
	EndDateReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.pickEndDate(e);
	}
}
