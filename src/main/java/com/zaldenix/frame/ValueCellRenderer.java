package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows column 0 as the label text and other columns as numbers with at most two decimals,
 * centered and white. A null cell paints empty.
 */
final class ValueCellRenderer extends JLabel implements TableCellRenderer {

	private DecimalFormat format = new DecimalFormat("0.##");

	private TrendAnalysisPanel owner;

	ValueCellRenderer(TrendAnalysisPanel visitorTrendPanel) {
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object val, boolean sel, boolean focus, int row, int col) {
		Color background = Utils.panelBackGroundColor.darker();
		Color foreground = Color.WHITE;

		// Opaque only when selected, so the darker background appears only on selected cells.
		this.setOpaque(sel);
		this.setBackground(background);
		this.setForeground(foreground);
		this.setHorizontalAlignment(SwingConstants.CENTER);

		if (val == null) {
			this.setText("");
			return this;
		}

		if (col == 0) {
			this.setText(val.toString());
			return this;
		}
		// Value cells must hold text that Double.parseDouble accepts.
		double value = Double.parseDouble(val.toString());
		// Rows labelled with "转化率" get a "%" suffix: 12.5 shows as "12.5%", 3.0 as "3%".
		if (table.getValueAt(row, 0).toString().contains("转化率")) {
			this.setText(format.format(value) + "%");
			return this;
		} else {
			this.setText(format.format(value));
			return this;
		}
	}
}
