package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * One label renders every trend table cell; formats come from the owner so they match the panel.
 * A null cell paints empty.
 */
final class TrendTableCellRenderer extends JLabel implements TableCellRenderer {
    private TrendChartPanel owner;

    TrendTableCellRenderer(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Color background;
        if (isSelected) {
            background = Utils.panelBackGroundColor.darker();
        } else {
            background = Utils.panelBackGroundColor;
        }
        setOpaque(true);
        setBackground(background);
        setForeground(Color.WHITE);
        setHorizontalAlignment(JLabel.CENTER);

        if (value == null) {
            setText("");
            return this;
        }

        // Column 0 holds a millisecond timestamp as a Long, shown through the owner's dateFormat.
        if (column == 0) {
            setText(this.owner.dateFormat.format(new Date(Long.parseLong(value.toString()))));
        } else if ((column == 3) || (column == 5) || (7 == column) || (column == 9) || (column == 12)
                || (column == 13) || (column == 14) || (column == 15) || (column == 16)) {
            double percent = Double.parseDouble(value.toString()) * 100.0D;
            setText(this.owner.numberFormat.format(percent) + "%");
        } else {
            setText(this.owner.numberFormat.format(Float.parseFloat(value.toString())));
        }
        return this;
    }
}
