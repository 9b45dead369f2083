/*
 * Renders table cells as centred white text on the shared panel colour. One label instance is
 * reused for every cell, so each call first resets opacity, colours and alignment and then picks
 * the text by column. This reset is why a yellow column-12 style does not leak into the next cell
 * painted.
 */
package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class PercentCellRenderer extends JLabel implements TableCellRenderer {

    private DecimalFormat percentFormat = new DecimalFormat("0.##");
    private KeywordEffectPanel owner;

    PercentCellRenderer(KeywordEffectPanel keywordEffectPanel) {

    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Color background;
        if (isSelected) {
            // Selected rows use a darker shade of the same panel colour.
            background = Utils.panelBackGroundColor.darker();
        } else {
            background = Utils.panelBackGroundColor;
        }
        setOpaque(true);
        setBackground(background);
        setForeground(Color.WHITE);
        setHorizontalAlignment(JLabel.CENTER);

        // Null cells show blank but keep the styling set above.
        if (value == null) {
            setText("");
            return this;
        }

        if (column == 0) {
            setText(value.toString());
        } else if ((column == 3) || (column == 7) || (11 == column)) {
            double percent = Double.parseDouble(value.toString()) * 100.0D;
            setText(this.percentFormat.format(percent) + "%");
        } else if (column == 12) {
            setText("查看每日详情");
            setOpaque(true);
            setSize(137, 40);
            setForeground(new Color(252, 218, 42));
        } else {
            // Parsing as float keeps about 24 bits, so "16777217" shows as 16777216. Non-numeric
            // text throws NumberFormatException.
            setText(this.percentFormat.format(Float.parseFloat(value.toString())));
        }
        return this;
    }
}
