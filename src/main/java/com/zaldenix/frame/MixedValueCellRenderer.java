/*
 * Paints every cell of a JTable with one shared white-on-panel-colour label, darker when selected,
 * choosing the text by column and formatting with the frame's dateFormat and valueFormat.
 */
package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class MixedValueCellRenderer extends JLabel implements TableCellRenderer
{
    private KeywordDetailFrame chart;

    MixedValueCellRenderer(KeywordDetailFrame chart)
    {
        this.chart = chart;
    }

    public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Color backColor;
        Color color;

        if (isSelected){
            backColor = Utils.panelBackGroundColor.darker();
        }else{
            backColor = Utils.panelBackGroundColor;
        }

        color = Color.WHITE;

        setOpaque(true);
        setBackground(backColor);
        setForeground(color);
        setHorizontalAlignment(SwingConstants.CENTER);
        // The label is shared by every cell, so a null cell is painted empty.
        setText("");

        if (value != null){
            if(column == 0){
                setText(value.toString());
            }else if(column == 1){
                // Column 1 holds epoch milliseconds; the value's text is parsed to a long and
                // formatted as a date.
                setText(chart.dateFormat.format(new Date(Long.parseLong(value.toString()))));
            }else if(column == 4 || column == 8 || column == 12){
                // Columns 4, 8 and 12 hold fractions: 0.0345 becomes 3.45 and is shown through
                // valueFormat with a percent sign.
                double val = Double.parseDouble(value.toString());
                val *= 100;

                setText(chart.valueFormat.format(val) + "%");
            }else{
                // Any other non-null cell must hold numeric text, since it is parsed as a float.
                setText(chart.valueFormat.format(Float.parseFloat(value.toString())));
            }
        }

        // The same label is returned for every cell; the table paints it at each cell's position.
        return this;
    }
}
