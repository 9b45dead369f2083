package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * One label renders every cell, so each call resets colours, opacity and alignment before setting
 * its text.
 */
final class PercentCellRenderer extends JLabel implements TableCellRenderer {

    private DecimalFormat percentFormat = new DecimalFormat("0.##");
    private KeywordEffectPanel owner;

    PercentCellRenderer(KeywordEffectPanel keywordEffectPanel) {

    }

    public Component getTableCellRendererComponent(JTable paramJTable, Object paramObject, boolean paramBoolean1, boolean paramBoolean2, int paramInt1, int paramInt2) {
        Color localColor2 = Color.WHITE;
        Color localColor1;
        // Selected rows use a darker shade of the panel background.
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

        // Column 0 is shown as plain text.
        if (paramInt2 == 0) {
            setText(paramObject.toString());
        } else if ((paramInt2 == 3) || (paramInt2 == 7) || (11 == paramInt2)) {
            double d = Double.parseDouble(paramObject.toString()) * 100.0D;
            setText(this.percentFormat.format(d) + "%");
        } else if (paramInt2 == 12) {
            setText("查看每日详情");
            setOpaque(true);
            setSize(137, 40);
            setForeground(new Color(252, 218, 42));
        } else {
            setText(this.percentFormat.format(Float.parseFloat(paramObject.toString())));
        }
        return this;
    }
}
