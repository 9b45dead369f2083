package com.zaldenix.frame;

/**
 * Read-only model of the root-word table; fillRootTable writes its rows in the keyword table's
 * column order.
 */
final class RootTableModel extends KeywordEffectTableModel {

    RootTableModel(KeywordEffectPanel owner, Object[][] rowData, Object[] columnNames) {
        super(owner, rowData, columnNames);
    }
}
