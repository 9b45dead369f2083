package com.zaldenix.frame;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model of the keyword table; the column classes follow the rows fillKeywordTable
 * writes, so the row sorter compares numbers as numbers.
 */
class KeywordEffectTableModel extends DefaultTableModel {

    private static final Class[] COLUMN_CLASSES = {String.class, Double.class, Integer.class, Double.class,
            Integer.class, Integer.class, Double.class, Double.class, Integer.class, Integer.class, Double.class,
            Float.class, String.class};

    KeywordEffectTableModel(KeywordEffectPanel owner, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columnIndex < COLUMN_CLASSES.length ? COLUMN_CLASSES[columnIndex] : String.class;
    }
}
