package com.toolbox.common;

import java.awt.Color;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

/**
 * Shared look, messages and small helpers of the program's windows.
 */
public final class Utils {

    /** Dark background of every panel; all text on it is white. */
    public static final Color panelBackGroundColor = new Color(43, 56, 68);

    /** Border of popups drawn on the dark background. */
    public static final Border border = BorderFactory.createLineBorder(new Color(105, 117, 128));

    /** Login page of the analytics site; follows the sycm.server setting. */
    public static final String businessURL = serverURL("https://sycm.taobao.com/custom/login.htm");

    private Utils() {
    }

    /**
     * Returns url with its scheme and host replaced by the system property sycm.server when that is
     * set (for example http://127.0.0.1:8765), else url unchanged.
     */
    public static String serverURL(String url) {
        String server = System.getProperty("sycm.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public static void ShowInformation(String message) {
        JOptionPane.showMessageDialog(null, message, "提示", JOptionPane.INFORMATION_MESSAGE);
    }

    public static boolean ShowConfirm(String message) {
        return JOptionPane.showConfirmDialog(null, message, "确认", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /**
     * Splits a cookie header such as "a=1; b=2" into its names and values, in order.
     */
    public static Map<String, String> splitCookie(String cookie) {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String part : cookie.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        return cookies;
    }

    public static void setFrameIcon(JFrame frame, String name) {
        frame.setIconImage(getImageIcon(name).getImage());
    }

    /**
     * Loads an image from the program's resources (folder images beside this class).
     */
    public static ImageIcon getImageIcon(String name) {
        URL url = Utils.class.getResource("images/" + name);
        return url == null ? new ImageIcon() : new ImageIcon(url);
    }
}
