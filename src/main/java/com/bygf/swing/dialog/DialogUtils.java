package com.bygf.swing.dialog;

import com.toolbox.common.Utils;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Shows windows centred on the screen.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Centres the dialog and shows it; a modal dialog returns when it is closed. */
    public static void CenterDialog(JDialog dialog) {
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    public static void CenterFrame(JFrame frame) {
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void ShowInformation(String message) {
        Utils.ShowInformation(message);
    }
}
