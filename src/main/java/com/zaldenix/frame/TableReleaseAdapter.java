package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse release on the table, unchanged, to the owner's showPopupMenu method.
 */
final class TableReleaseAdapter extends MouseAdapter {
	
	TableReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.showPopupMenu(e);
	}
}
