package com.toolbox.common;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Table in the program's dark style: white text, dark header and grid.
 */
public class MyTable extends JTable {

    public MyTable() {
        setForeground(Color.WHITE);
        setBackground(Utils.panelBackGroundColor);
        setGridColor(new Color(105, 117, 128));
        setSelectionBackground(Utils.panelBackGroundColor.darker());
        setSelectionForeground(Color.WHITE);
        getTableHeader().setBackground(Utils.panelBackGroundColor.darker());
        getTableHeader().setForeground(Color.WHITE);
    }
}
