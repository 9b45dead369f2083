/*
 * Check box for one metric that keeps the trend chart and data table in step with its selection.
 * Every toggle makes MetricCheckBoxListener call refresh. Refresh first deletes the series and
 * table rows labelled with the box text plus " - 全部", " - PC" or " - 无线". If the box is selected,
 * it then adds one series and one row per checked terminal box, using values from
 * retrieveMetricValues over the frame's trend data. The owner's datasets, table model and
 * metricToggles map are shared with the panel's other toggles.
 */
package com.zaldenix.frame;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;

final class MetricCheckBox extends JCheckBox {
	
	/**
	 * isPercentageMetric picks the dataset and the ×100 scaling that every later refresh uses.
	 */
	public MetricCheckBox(TrendAnalysisPanel vtp_, boolean isPercentageMetric) {
		this.owner=vtp_;
		this.setOpaque(false);
		this.setForeground(Color.white);
		this.percent=isPercentageMetric;
		addItemListener(new MetricCheckBoxListener(this, vtp_));
	}

	/**
	 * True routes this box's series to secondaryDataset and multiplies each value and the mean by
	 * 100. False uses primaryDataset unscaled.
	 */
	boolean percent = false;
	
	final TrendAnalysisPanel owner;

	/**
	 * Performs the same removal that opens refresh: it drops the three labelled series from the
	 * dataset that percent selects, then drops the matching table rows.
	 */
	private void removeSeries() {
		String labelAll = this.getText() + " - 全部";
		String labelPC = this.getText() + " - PC";
		String labelWireless = this.getText() + " - 无线";
		int allIndex;
		int pcIndex;
		int wirelessIndex;
		if (this.percent) {
			// getSeriesIndex gives -1 for a label that is not in the collection, so an absent
			// label is skipped rather than removed.
			if ((allIndex = owner.secondaryDataset.getSeriesIndex(labelAll)) != -1)
				owner.secondaryDataset.removeSeries(allIndex);
			if ((pcIndex = owner.secondaryDataset.getSeriesIndex(labelPC)) != -1)
				owner.secondaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = owner.secondaryDataset.getSeriesIndex(labelWireless)) != -1)
				owner.secondaryDataset.removeSeries(wirelessIndex);
		} else {
			if ((allIndex = owner.primaryDataset.getSeriesIndex(labelAll)) != -1)
				owner.primaryDataset.removeSeries(allIndex);
			if ((pcIndex = owner.primaryDataset.getSeriesIndex(labelPC)) != -1)
				owner.primaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = owner.primaryDataset.getSeriesIndex(labelWireless)) != -1)
				owner.primaryDataset.removeSeries(wirelessIndex);
		}

		DefaultTableModel dtm = (DefaultTableModel) owner.dataTable.getModel();
		for (int i = 0; i < dtm.getRowCount(); i++) {
			if (dtm.getValueAt(i, 0).toString().equals(labelAll) || dtm.getValueAt(i, 0).toString().equals(labelPC) || dtm.getValueAt(i, 0).toString().equals(labelWireless)) {
				dtm.removeRow(i);
				// removeRow shifts later rows up, so stepping i back makes the loop check the row
				// that has just moved into slot i.
				i--;
			}
		}
	}

	/**
	 * Removal runs first, so repeated refreshes never leave duplicate labels, and a deselected box
	 * ends with no series or rows.
	 */
	final void refresh() {
		MetricCheckBox metricCheckBox = this;
		String labelAll = metricCheckBox.getText() + " - 全部";
		String labelPC = metricCheckBox.getText() + " - PC";
		String labelWireless = metricCheckBox.getText() + " - 无线";
		int allIndex;
		int pcIndex;
		int wirelessIndex;
		if (metricCheckBox.percent) {
			if ((allIndex = metricCheckBox.owner.secondaryDataset.getSeriesIndex(labelAll)) != -1)
				metricCheckBox.owner.secondaryDataset.removeSeries(allIndex);
			if ((pcIndex = metricCheckBox.owner.secondaryDataset.getSeriesIndex(labelPC)) != -1)
				metricCheckBox.owner.secondaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = metricCheckBox.owner.secondaryDataset.getSeriesIndex(labelWireless)) != -1)
				metricCheckBox.owner.secondaryDataset.removeSeries(wirelessIndex);
		} else {
			if ((allIndex = metricCheckBox.owner.primaryDataset.getSeriesIndex(labelAll)) != -1)
				metricCheckBox.owner.primaryDataset.removeSeries(allIndex);
			if ((pcIndex = metricCheckBox.owner.primaryDataset.getSeriesIndex(labelPC)) != -1)
				metricCheckBox.owner.primaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = metricCheckBox.owner.primaryDataset.getSeriesIndex(labelWireless)) != -1)
				metricCheckBox.owner.primaryDataset.removeSeries(wirelessIndex);
		}
		DefaultTableModel dtm = (DefaultTableModel) metricCheckBox.owner.dataTable.getModel();
		int i = 0;
		while (i < dtm.getRowCount()) {
			if (dtm.getValueAt(i, 0).toString().equals(labelAll) || dtm.getValueAt(i, 0).toString().equals(labelPC) || dtm.getValueAt(i, 0).toString().equals(labelWireless)) {
				dtm.removeRow(i);
				// This undoes the ++i below after a removal. For rows [A - 全部, A - PC, B], row 0
				// is removed, i comes back to 0, and A - PC, now at 0, is removed as well.
				--i;
			}
			++i;
		}
		// Each checked terminal box adds one labelled row and one series, so three checked boxes
		// give three.
		if (this.isSelected()) {
			if (owner.allTerminalsBox.isSelected()) {
				double[] allValues = owner.retrieveMetricValues(metricCheckBox.owner.frame.allTrend, metricCheckBox.getText());
				String allLabel = metricCheckBox.getText() + " - 全部";
				this.addTableRow(allLabel, allValues);
				this.addTimeSeries(allLabel, allValues);
			}
			if (owner.pcTerminalBox.isSelected()) {
				double[] pcValues = owner.retrieveMetricValues(metricCheckBox.owner.frame.pcTrend, metricCheckBox.getText());
				String pcLabel = metricCheckBox.getText() + " - PC";
				this.addTableRow(pcLabel, pcValues);
				this.addTimeSeries(pcLabel, pcValues);
			}
			if (owner.wirelessTerminalBox.isSelected()) {
				double[] wirelessValues = owner.retrieveMetricValues(metricCheckBox.owner.frame.wirelessTrend, metricCheckBox.getText());
				String wirelessLabel = metricCheckBox.getText() + " - 无线";
				this.addTableRow(wirelessLabel, wirelessValues);
				this.addTimeSeries(wirelessLabel, wirelessValues);
			}
			// A later put for the same text replaces this entry.
			owner.metricToggles.put(metricCheckBox.getText(), this);
		}
		// Runs on every refresh, whether the box is selected or not, after the series have
		// changed.
		owner.crosshairOverlay.clearRangeCrosshairs();
	}

	/**
	 * Appends a row holding the label, the mean, then each value in order. For example, with
	 * percent set and values {0.1, 0.3}, the mean is 0.2 and the row is [label, 20.0, 10.0, 30.0].
	 */
	final void addTableRow(String seriesLabel, double[] values) {

		DefaultTableModel dtm = (DefaultTableModel) owner.dataTable.getModel();
		// Null or empty values add no row, which also keeps the division below from giving NaN.
		if (values == null || values.length == 0) {
			return;
		}

		double seriesMean = 0.0d;
		for (double yValue : values) {
			seriesMean += yValue;
		}
		seriesMean /= values.length;

		Vector<Object> singleRowData;
		(singleRowData = new Vector<Object>()).add(seriesLabel);

		if (percent) {
			singleRowData.add(Double.valueOf(seriesMean * 100));
		} else {
			singleRowData.add(Double.valueOf(seriesMean));
		}
		for (double yValue : values) {
			if (percent) {
				singleRowData.add(Double.valueOf(yValue * 100));
			} else {
				singleRowData.add(Double.valueOf(yValue));
			}
		}
		dtm.addRow(singleRowData);
	}

	/**
	 * Adds one Day per value, starting at the item's start date and stepping 86400000 ms, so
	 * values[k] falls k days after the start.
	 */
	final void addTimeSeries(String seriesLabel, double[] values) {
		if (values == null || values.length == 0) {
			return;
		}
		TimeSeries timeSeries = new TimeSeries(seriesLabel);
		Date date = owner.frame.itemBaseInfo.getDateStart();

		for (double yValue : values) {
			if (percent) {
				timeSeries.add(new Day(date), yValue * 100.0d);
			} else {
				timeSeries.add(new Day(date), yValue);
			}
			// one value per day
			date = new Date(date.getTime() + 86400000);
		}
		// This is the same dataset that the removal code searches, so the series can later be
		// found again by its label.
		if (percent) {
			owner.secondaryDataset.addSeries(timeSeries);
		} else {
			owner.primaryDataset.addSeries(timeSeries);
		}
	}
}
