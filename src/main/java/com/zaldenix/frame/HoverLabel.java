/*
 * Label that turns bold 16-point with a hand cursor while the pointer is over it and returns to
 * plain 14-point with the default cursor when the pointer leaves; its font face is kept, and
 * HoverLabelMouseListener triggers both changes.
 */
package com.zaldenix.frame;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JLabel;

final class HoverLabel extends JLabel {

    private TrendAnalysisPanel owner;

    public HoverLabel(TrendAnalysisPanel owner) {
        addMouseListener(new HoverLabelMouseListener(this, owner));
    }

    void highlight() {
        Font oldFont = getFont();
        setFont(new Font(oldFont.getFontName(), Font.BOLD, 16));
		setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    void unhighlight() {
        Font oldFont = getFont();
        setFont(new Font(oldFont.getFontName(), Font.PLAIN, 14));
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
