package com.toolbox.common;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Content panel of an undecorated window: a title bar 27 px high with the title and a close
 * button, by which the window is dragged. Close sends the window a closing event, so the window's
 * own close operation decides what happens.
 */
public class MyPanel extends JPanel {

    public static final int TITLE_HEIGHT = 27;

    private final JLabel titleLabel = new JLabel();
    private final JLabel closeLabel = new JLabel("×", SwingConstants.CENTER);
    private Point dragStart;

    public MyPanel(JDialog dialog, String title) {
        this((Window) dialog, title);
    }

    MyPanel(Window window, String title) {
        super(null);
        setBackground(Utils.panelBackGroundColor);
        titleLabel.setText(title);
        titleLabel.setForeground(Color.WHITE);
        titleLabel.setFont(new Font("微软雅黑", Font.BOLD, 12));
        closeLabel.setForeground(Color.WHITE);
        closeLabel.setFont(new Font("微软雅黑", Font.BOLD, 16));
        closeLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closeLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        });
        add(titleLabel);
        add(closeLabel);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                placeTitleBar();
            }
        });
        MouseAdapter drag = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                dragStart = e.getY() < TITLE_HEIGHT ? e.getPoint() : null;
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (dragStart != null) {
                    window.setLocation(e.getXOnScreen() - dragStart.x, e.getYOnScreen() - dragStart.y);
                }
            }
        };
        addMouseListener(drag);
        addMouseMotionListener(drag);
        placeTitleBar();
    }

    /** Keeps the title at the left and the close button at the right of the bar. */
    private void placeTitleBar() {
        titleLabel.setBounds(10, 0, Math.max(0, getWidth() - 50), TITLE_HEIGHT);
        closeLabel.setBounds(Math.max(0, getWidth() - 35), 0, 30, TITLE_HEIGHT);
    }

    /** The layout managers that callers set leave the title bar's two labels where they are. */
    @Override
    public void doLayout() {
        super.doLayout();
        placeTitleBar();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Utils.panelBackGroundColor.darker());
        g.fillRect(0, 0, getWidth(), TITLE_HEIGHT);
    }
}
