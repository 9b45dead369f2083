package com.login.global;

import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.scene.web.WebView;

import javax.swing.SwingUtilities;

/**
 * Runs on the JavaFX thread. It builds the WebView scene, has the Swing thread add it to webPanel,
 * and starts loading url.
 */
final class CaptchaViewInitializer implements Runnable {

    private String url;
    private LoginDialog dialog;

    CaptchaViewInitializer(LoginDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void run() {
        dialog.webView = new WebView();
        StackPane root = new StackPane();
        Scene scene = new Scene(root);
        root.getChildren().addAll(dialog.webView);
        // The Swing side is built on the Swing thread.
        SwingUtilities.invokeLater(() -> {
            dialog.fxPanel = new JFXPanel();
            dialog.fxPanel.setScene(scene);
            dialog.fxPanel.setVerifyInputWhenFocusTarget(true);
            dialog.webPanel.add(dialog.fxPanel);
            dialog.webPanel.updateUI();
        });
        // Loading is asynchronous, so the page arrives after this returns.
        dialog.webView.getEngine().load(url);
    }


}
