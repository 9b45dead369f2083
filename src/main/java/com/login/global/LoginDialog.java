/*
 * Shows a web page where the user enters a captcha inside a Swing dialog by embedding a JavaFX
 * WebView. getInstance creates one shared dialog, and later calls switch its url and reload the
 * page. initComponents builds a toolbar with a submit hint label and a refresh label above
 * webPanel, and CaptchaViewInitializer then fills webPanel using the JavaFX and Swing threads.
 * Pressing the hint label runs hideDialog, which stores the page's cookies and address in cookie
 * and nowURL before hiding, so a caller that shows the modal dialog can read them afterwards.
 */
package com.login.global;

import com.sun.javafx.application.PlatformImpl;
import com.toolbox.common.MyButtonLabel;
import com.toolbox.common.MyPanel;
import com.toolbox.common.Utils;

import java.awt.Cursor;

import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebView;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;
import org.w3c.dom.html.HTMLDocument;

public final class LoginDialog extends JDialog {

    /**
     * Address to load. It starts empty and is set by the constructor, and getInstance replaces it
     * before a reload so that CaptchaReloader loads the new one.
     */
    String url = "";
    /** The page's cookies and address when the dialog was last hidden by its button. */
    public String cookie;
    public String nowURL;
    /**
     * Null until the first getInstance call, then the single dialog that every later call returns.
     */
    private static LoginDialog instance = null;

    /**
     * The first call builds the dialog with parent and modal, and later calls ignore both and only
     * set url and reload; e.g. getInstance(f, true, a) followed by getInstance(g, false, b)
     * returns the same modal dialog owned by f, now loading b.
     */
    public static LoginDialog getInstance(java.awt.Frame parent, boolean modal, String url) {
        if (instance != null) {
            instance.url = url;
            instance.reloadCaptcha();
        } else {
            instance = new LoginDialog(parent, modal, url);
        }
        return instance;
    }

    private LoginDialog(java.awt.Frame parent, boolean modal, String url) {
        super(parent, modal);

        // Widgets are built first so that webPanel exists when the initializer's Swing task adds
        // fxPanel to it.
        this.initComponents();
        this.getContentPane().setBackground(
                Utils.panelBackGroundColor);
        this.url = url;
        // Runs CaptchaViewInitializer on the JavaFX thread, starting the JavaFX runtime first if
        // it is not yet running.
        PlatformImpl.startup(new CaptchaViewInitializer(this, url));
    }


    /**
     * Loads url again through CaptchaReloader on the JavaFX thread; this relies on webView having
     * already been set by the initializer.
     */
    final void reloadCaptcha() {
        PlatformImpl.startup(new CaptchaReloader(this));
    }

    private void initComponents() {
        // The title reads, in English, enter the captcha, and click the refresh button if it shows
        // blank.
        captchaPanel = new MyPanel(this, "输入验证码（如显示空白，请单击刷新按钮）");
        submitHintLabel = new MyButtonLabel();
        webPanel = new JPanel();
        refreshButton = new MyButtonLabel();
        this.toolbarPanel = new JPanel();

        setTitle("登录");
        // Undecorated, so the dialog has no title bar, and the submit hint label is the way back
        // to the caller.
        setUndecorated(true);
        addWindowListener(new LoginWindowListener(this));

        submitHintLabel.setBackground(new java.awt.Color(0, 102, 0));
        submitHintLabel.setFont(new java.awt.Font("微软雅黑", 1, 12));
        submitHintLabel.setForeground(new java.awt.Color(255, 255, 255));
        submitHintLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The text asks the user to click this after submitting; CloseOnClickListener then runs
        // hideDialog.
        submitHintLabel.setText("输入完成提交后，点击此按钮返回");
        submitHintLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        submitHintLabel.setOpaque(true);
        submitHintLabel.addMouseListener(new CloseOnClickListener(this));

        webPanel.setBackground(new java.awt.Color(255, 255, 255));
        webPanel.setBorder(BorderFactory.createEtchedBorder());
        webPanel.addComponentListener(new DialogResizeListener(this));

        // webPanel's own layout holds no components; the single gap gives it a preferred height of
        // 241 and lets it stretch in both directions.
        GroupLayout layout1 = new GroupLayout(webPanel);
        webPanel.setLayout(layout1);
        layout1.setHorizontalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
                layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 241, Short.MAX_VALUE)
        );

        refreshButton.setBackground(new java.awt.Color(0, 153, 153));
        refreshButton.setFont(new java.awt.Font("微软雅黑", 1, 12));
        refreshButton.setForeground(new java.awt.Color(255, 255, 255));
        refreshButton.setHorizontalAlignment(SwingConstants.CENTER);
        refreshButton.setText("刷新");
        refreshButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        refreshButton.setOpaque(true);
        refreshButton.addMouseListener(new RefreshClickListener(this));

        // toolbarPanel is an empty strip with a preferred height of 15 pixels that stretches to
        // the full width.
        GroupLayout toolbarLayout = new GroupLayout(this.toolbarPanel);
        this.toolbarPanel.setLayout(toolbarLayout);
        toolbarLayout.setHorizontalGroup(
                toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        toolbarLayout.setVerticalGroup(
                toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 15, Short.MAX_VALUE)
        );

        GroupLayout layout2 = new GroupLayout(captchaPanel);
        captchaPanel.setLayout(layout2);

        // Across: the submit label is fixed at 320 and the refresh label at 90, followed by a
        // stretchable gap of preferred width 164, while toolbarPanel and webPanel each span the
        // whole row.
        layout2.setHorizontalGroup(
                layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout2.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout2.createSequentialGroup()
                                                        .addComponent(submitHintLabel, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(0, 164, Short.MAX_VALUE))
                                                .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(webPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                ).addContainerGap()
                        )
        );
        // Down: toolbarPanel, a fixed 10-pixel gap, the two 30-pixel labels on one baseline, and
        // then webPanel taking all the remaining height.
        layout2.setVerticalGroup(
                layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout2.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitHintLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(webPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap()
                        )
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(captchaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(captchaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes above, before any web content has been added.
        pack();
    }

    /**
     * Stretches fxPanel over webPanel from its top-left corner; fxPanel is created later on the
     * Swing thread, so resizes that come before then are skipped.
     */
    void resizeWebView() {
        if (fxPanel != null) {
            fxPanel.setBounds(0, 0, webPanel.getWidth(), webPanel.getHeight());
        }
    }

    private static void doNothing() {
    }

    /**
     * Reads the page's cookies and address, then hides the dialog. Any exception is swallowed and
     * the dialog stays visible. This covers a document that is not HTML, a null document and a webView that
     * is not yet set.
     */
    void hideDialog() {
        // The page's DOM may only be read on the JavaFX thread; the dialog is hidden on the Swing
        // thread afterwards, so the caller of setVisible(true) finds cookie and nowURL set.
        javafx.application.Platform.runLater(() -> {
        try {
            Document doc = webView.getEngine().getDocument();
            HTMLDocument htmlDocument = (HTMLDocument) doc;
            // getCookie returns the page's cookies as one semicolon-separated string of name=value
            // pairs.
            cookie = htmlDocument.getCookie();
            nowURL = htmlDocument.getURL();

            javax.swing.SwingUtilities.invokeLater(() -> this.setVisible(false));

        } catch (Exception e) {
        }
        });
    }

    /**
     * Setting webPanel's width to 0 and back posts two resize events, so DialogResizeListener
     * refits fxPanel (e.g. 574 to 0 to 574); the page is then reloaded. If the width is already 0,
     * neither call changes it.
     */
    void refreshLayout() {
        int width = webPanel.getWidth();
        webPanel.setSize(0, webPanel.getHeight());
        webPanel.setSize(width, webPanel.getHeight());
        reloadCaptcha();
    }

    private JLabel submitHintLabel;
    private JLabel refreshButton;
    private JPanel captchaPanel;
    /**
     * Package-private so the initializer, the reloader and the listeners can reach these fields.
     * webPanel is built in initComponents, while the initializer sets fxPanel on the Swing thread
     * and webView on the JavaFX thread, and both stay null until then.
     */
    JPanel webPanel;
    JFXPanel fxPanel;
    WebView webView;
    private JPanel toolbarPanel;
    private String hint;
    private String caption;
}
