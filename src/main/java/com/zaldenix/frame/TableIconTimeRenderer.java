package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Collect table renderer. Column 3 is drawn as an icon, column 4 as a timestamp, and all other
 * columns as text. A null cell paints empty, except in column 4.
 */
final class TableIconTimeRenderer extends JLabel implements TableCellRenderer
{
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ItemCollectPanel panel;

    TableIconTimeRenderer(ItemCollectPanel panel)
    {
    }

    public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Color backColor;
        Color color;

        backColor = Utils.panelBackGroundColor.darker();

        color = Color.WHITE;

        // The background is painted only for selected rows. Unselected rows show whatever lies
        // behind the label.
        setOpaque(isSelected);
        setBackground(backColor);
        setForeground(color);
        setHorizontalAlignment(SwingConstants.CENTER);
        // The label may have painted another cell last, so its icon and text start empty.
        setIcon(null);
        setText("");

        if(column == 3){
            if (value != null){
                setIcon((ImageIcon)value);
            }
        }else if(column == 4){
            // Column 4 holds epoch milliseconds, as a number or a numeric string, shown in the
            // local time zone.
            setText(dateTimeFormat.format(new Date(Long.parseLong(value.toString()))));
        }else{
            if (value != null){
                setText(value.toString());
            }
        }

        return this;
    }
}
