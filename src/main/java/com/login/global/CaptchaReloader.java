/*
 * Reloads the dialog's current url in its WebView on the JavaFX thread, then asks Swing to refresh
 * webPanel.
 */
package com.login.global;

final class CaptchaReloader implements Runnable {

    private LoginDialog dialog;

    CaptchaReloader(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.webView.getEngine().load(dialog.url);
        javax.swing.SwingUtilities.invokeLater(dialog.webPanel::updateUI);
    }
}
