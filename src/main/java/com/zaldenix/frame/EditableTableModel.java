/*
 * Wraps the given row and column arrays in a DefaultTableModel whose cells are read-only, as
 * looked up per column in editableColumns.
 */
package com.zaldenix.frame;

import javax.swing.table.DefaultTableModel;

final class EditableTableModel extends DefaultTableModel {
	
	EditableTableModel(ItemCollectPanel icp_, Object[][] info, Object[] column) {
		super(info, column);
	}

	private ItemCollectPanel owner;
	
	private boolean[] editableColumns = {false, false, false, false, false};

	@Override
	public final boolean isCellEditable(int row, int column) {
		return this.editableColumns[column];
	}
}
