/*
 * Keeps one time series in the trend panel's shared seriesCollection in step with this box, using
 * the box text as the series key. Each toggle goes through the listener to refreshSeries. That
 * method first drops any series with that key, so there is never more than one per key. If the box
 * is ticked, it then rebuilds the series from owner.buildSeriesData and records the box in
 * owner.seriesBoxes.
 */
package com.zaldenix.frame;

import java.awt.Color;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;

/**
 * Check box whose text is the series key; ticking it draws that metric's daily series on the
 * curve chart, and unticking removes it.
 */
final class CurveSeriesCheckBox extends JCheckBox {

    TrendChartPanel owner;

    //曲线图展示的数值线和CheckBox
    public CurveSeriesCheckBox(TrendChartPanel trendChartPanel) {
        this.owner = trendChartPanel;

        setOpaque(false);
        setForeground(Color.white);

        // setSelected fires this listener too when the state changes, so toggling the box from
        // code also redraws the series.
        addItemListener(new CurveSeriesCheckBoxListener(this, owner));
    }

    private void removeSeries() {

        String seriesKey = getText();

        int index = this.owner.seriesCollection.getSeriesIndex(seriesKey);
        if (index != -1) {
            this.owner.seriesCollection.removeSeries(index);
        }
    }

    void refreshSeries() {
        String seriesKey = getText();
        int index = this.owner.seriesCollection.getSeriesIndex(seriesKey);

        if (index != -1) {
            this.owner.seriesCollection.removeSeries(index);
        }

        if (isSelected()) {
            List<List<Object>> dataList = owner.buildSeriesData(getText());
            addSeries(getText(), dataList);
            owner.seriesBoxes.put(getText(), this);
        }

        // Range crosshairs are cleared on every refresh, whether the box is ticked or not.
        owner.crosshairOverlay.clearRangeCrosshairs();
    }

    private void addSeries(String seriesKey, List<List<Object>> rows) {
        // An empty row list adds nothing, so a ticked box with no data leaves no series for its
        // key.
        if (!rows.isEmpty()) {
            TimeSeries series = new TimeSeries(seriesKey);
            for (List<?> row : rows) {
                Date date = (Date) row.get(0);
                double value = (Double) row.get(1);
                // Each row must hold a Date at index 0 and a Double at index 1. Two rows falling
                // on the same calendar day make TimeSeries.add throw SeriesException, because Day
                // truncates the time of day.
                series.add(new Day(date), value);
            }
            this.owner.seriesCollection.addSeries(series);
        }
    }
}
