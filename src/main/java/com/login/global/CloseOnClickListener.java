/*
 * Mouse listener for the submit hint label: releasing a press on it makes the login dialog record
 * its page and hide.
 */
package com.login.global;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CloseOnClickListener extends MouseAdapter {
    private LoginDialog dialog;

    CloseOnClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void mouseReleased(MouseEvent evt) {
        dialog.hideDialog();
    }

}
