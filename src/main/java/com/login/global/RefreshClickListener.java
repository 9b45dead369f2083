/*
 * Mouse listener for the refresh label: releasing a press on it makes the dialog nudge webPanel's
 * size, refitting the web view, and reload the page.
 */
package com.login.global;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RefreshClickListener extends MouseAdapter {
    private LoginDialog dialog;

    public RefreshClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void mouseReleased(MouseEvent evt) {
        dialog.refreshLayout();
    }

}
