/*
 * Listens for close requests on the login dialog but does nothing, so closing records no cookie or
 * page address.
 */
package com.login.global;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class LoginWindowListener extends WindowAdapter {

    private LoginDialog dialog;

    LoginWindowListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {

    }
}
