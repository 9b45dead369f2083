package com.login.global;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class LoginWindowListener extends WindowAdapter {

    private LoginDialog2 dialog;

    LoginWindowListener(LoginDialog2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Nothing is done here beyond the dialog's default close operation.
     */
    @Override
    public final void windowClosing(WindowEvent evt) {

    }
}
