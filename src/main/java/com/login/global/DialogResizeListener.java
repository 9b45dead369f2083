/*
 * Whenever webPanel is resized, including by refreshLayout's two setSize calls, refits the
 * embedded JavaFX panel to fill it through resizeWebView.
 */
package com.login.global;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DialogResizeListener extends ComponentAdapter {

    private LoginDialog dialog;

    public DialogResizeListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        dialog.resizeWebView();
    }
}
