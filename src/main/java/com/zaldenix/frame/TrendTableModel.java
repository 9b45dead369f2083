/*
 * Holds the trend table's rows and column names, refusing every edit so the table only displays
 * what it is given.
 */
package com.zaldenix.frame;

import javax.swing.table.DefaultTableModel;

final class TrendTableModel extends DefaultTableModel {

    TrendTableModel(TrendChartPanel owner, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
