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
final class DateCellRenderer extends JLabel implements TableCellRenderer {
    private TrendChartPanel owner;

    DateCellRenderer(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;
    }

    public Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2) {
        Color localColor2 = Color.WHITE;
        Color localColor1;
        if (paramBoolean1) {
            localColor1 = Utils.panelBackGroundColor.darker();
        } else {
            localColor1 = Utils.panelBackGroundColor;
        }
        setOpaque(true);
        setBackground(localColor1);
        setForeground(localColor2);
        setHorizontalAlignment(JLabel.CENTER);

        if (paramObject == null) {
            setText("");
            return this;
        }

        // Column 0 holds a millisecond timestamp as text, shown through the owner's dateFormat.
        if (paramInt2 == 0) {
            setText(this.owner.dateFormat.format(new Date(Long.parseLong(paramObject.toString()))));
        } else if ((paramInt2 == 3) || (paramInt2 == 5) || (7 == paramInt2) || (paramInt2 == 9) || (paramInt2 == 12)
                || (paramInt2 == 13) || (paramInt2 == 14) || (paramInt2 == 15) || (paramInt2 == 16)) {
            double d = Double.parseDouble(paramObject.toString()) * 100.0D;
            setText(this.owner.numberFormat.format(d) + "%");
        } else {
            setText(this.owner.numberFormat.format(Float.parseFloat(paramObject.toString())));
        }
        return this;
    }
}
