/*
 * Check box for one visitor type that keeps the trend chart and data table in step with its
 * selection. Every toggle makes SeriesCheckBoxListener call refresh. Refresh deletes the series
 * and table rows labelled with the box text plus " - 全部", " - PC" or " - 无线". If the box is
 * selected, it adds a series and row only for the PC and wireless boxes that are checked, using
 * retrieveVisitorTypeValuesFromList over the frame's visitor lists. No " - 全部" series is built,
 * and the crosshairs are left alone.
 */
package com.zaldenix.frame;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;

final class SeriesCheckBox extends JCheckBox {
	
	/**
	 * A true percent routes series to the secondary dataset and scales every
	 * value by 100.
	 */
	public SeriesCheckBox(TrendAnalysisPanel vtp_, boolean percent) {
		this.owner=vtp_;
		this.setOpaque(false);
		this.setForeground(Color.white);
		this.percent=percent;
		addItemListener(new SeriesCheckBoxListener(this, vtp_));
	}

	/**
	 * True routes series to secondaryDataset and scales the values and the mean by 100.
	 */
	boolean percent = false;
	
	final TrendAnalysisPanel owner;

	/**
	 * Drops the three labelled series from the dataset chosen by percent, then every table row
	 * whose column 0 equals one of those labels.
	 */
	private void removeSeries() {
		String labelAll = this.getText() + " - 全部";
		String labelPC = this.getText() + " - PC";
		String labelWireless = this.getText() + " - 无线";
		int allIndex;
		int pcIndex;
		int wirelessIndex;
		if (this.percent) {
			// A label that is missing gives index -1 and is skipped.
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
				// Stepping i back rechecks the row that removeRow has shifted into slot i.
				i--;
			}
		}
	}

	/**
	 * Clearing before adding keeps each label unique, so a repeated refresh never leaves
	 * duplicates in the chart or table.
	 */
	final void refresh() {
		SeriesCheckBox datasetLabelCheckBox = this;
		String labelAll = datasetLabelCheckBox.getText() + " - 全部";
		String labelPC = datasetLabelCheckBox.getText() + " - PC";
		String labelWireless = datasetLabelCheckBox.getText() + " - 无线";
		int allIndex;
		int pcIndex;
		int wirelessIndex;
		if (datasetLabelCheckBox.percent) {
			if ((allIndex = datasetLabelCheckBox.owner.secondaryDataset.getSeriesIndex(labelAll)) != -1)
				datasetLabelCheckBox.owner.secondaryDataset.removeSeries(allIndex);
			if ((pcIndex = datasetLabelCheckBox.owner.secondaryDataset.getSeriesIndex(labelPC)) != -1)
				datasetLabelCheckBox.owner.secondaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = datasetLabelCheckBox.owner.secondaryDataset.getSeriesIndex(labelWireless)) != -1)
				datasetLabelCheckBox.owner.secondaryDataset.removeSeries(wirelessIndex);
		} else {
			if ((allIndex = datasetLabelCheckBox.owner.primaryDataset.getSeriesIndex(labelAll)) != -1)
				datasetLabelCheckBox.owner.primaryDataset.removeSeries(allIndex);
			if ((pcIndex = datasetLabelCheckBox.owner.primaryDataset.getSeriesIndex(labelPC)) != -1)
				datasetLabelCheckBox.owner.primaryDataset.removeSeries(pcIndex);
			if ((wirelessIndex = datasetLabelCheckBox.owner.primaryDataset.getSeriesIndex(labelWireless)) != -1)
				datasetLabelCheckBox.owner.primaryDataset.removeSeries(wirelessIndex);
		}
		DefaultTableModel dtm = (DefaultTableModel) datasetLabelCheckBox.owner.dataTable.getModel();
		int i = 0;
		while (i < dtm.getRowCount()) {
			if (dtm.getValueAt(i, 0).toString().equals(labelAll) || dtm.getValueAt(i, 0).toString().equals(labelPC) || dtm.getValueAt(i, 0).toString().equals(labelWireless)) {
				dtm.removeRow(i);
				// Cancels the ++i below. For rows [V - PC, V - 无线], removing row 0 moves V - 无线 to
				// 0, and the loop checks 0 again.
				--i;
			}
			++i;
		}
		// A deselected box stops here, having only removed its entries.
		if (this.isSelected()) {
			if (owner.pcTerminalBox.isSelected()) {
				double[] pcValues = owner.retrieveVisitorTypeValuesFromList(datasetLabelCheckBox.owner.frame.pcVisitors, datasetLabelCheckBox.getText());
				String pcLabel = datasetLabelCheckBox.getText() + " - PC";
				this.addTableRow(pcLabel, pcValues);
				this.addTimeSeries(pcLabel, pcValues);
			}
			if (owner.wirelessTerminalBox.isSelected()) {
				double[] wirelessValues = owner.retrieveVisitorTypeValuesFromList(datasetLabelCheckBox.owner.frame.wirelessVisitors, datasetLabelCheckBox.getText());
				String wirelessLabel = datasetLabelCheckBox.getText() + " - 无线";
				this.addTableRow(wirelessLabel, wirelessValues);
				this.addTimeSeries(wirelessLabel, wirelessValues);
			}
			// Records this box under its text. A repeat put replaces the previous entry.
			owner.visitorTypeToggles.put(datasetLabelCheckBox.getText(), this);

		}
	}

	/**
	 * Appends [label, mean, values...]. For example, values {4, 6} without percent give the row
	 * [label, 5.0, 4.0, 6.0], and with percent they give [label, 500.0, 400.0, 600.0].
	 */
	final void addTableRow(String seriesLabel, double[] values) {

		DefaultTableModel dtm = (DefaultTableModel) owner.dataTable.getModel();
		// Returns on null or empty values before the mean, so no NaN row is added.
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
	 * Puts values[k] on the Day k × 86400000 ms after the item's start date.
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
		// This must match the dataset that the removal code searches, or the series could not be
		// found by its label later.
		if (percent) {
			owner.secondaryDataset.addSeries(timeSeries);
		} else {
			owner.primaryDataset.addSeries(timeSeries);
		}
	}
}
