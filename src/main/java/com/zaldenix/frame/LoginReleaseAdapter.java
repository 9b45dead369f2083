package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Runs, on each mouse release, the owner's login method.
 */
final class LoginReleaseAdapter extends MouseAdapter {
	
	LoginReleaseAdapter(ItemCollectPanel icp_) {
		this.owner = icp_;
	}

	private ItemCollectPanel owner;

	@Override
	public final void mouseReleased(MouseEvent e) {
		owner.login();
	}
}
