/*
 * Shows an item's daily traffic and buyer figures for a chosen date range as a JFreeChart
 * time-series chart above a 17-column table, both read by day index from the parent frame's
 * itemBaseInfo, pcTrend, wirelessTrend and allTrend. startDate and endDate are the shared state:
 * buildChart pins the date axis to them, while fillTable and buildSeriesData turn them into the
 * same inclusive range of day offsets from the item's first day. reloadData resets the range to
 * the item's full span and redoes chart, table, series boxes, labels and markers in that order.
 * pickStartDate and pickEndDate change one end and refresh the table, the series boxes and the
 * axis without rebuilding the chart. Mouse movement over the chart drives a domain crosshair and a
 * floating panel listing each series' value for the day under the pointer.
 */
package com.zaldenix.frame;

import com.toolbox.common.MyDateChooser;
import com.toolbox.common.MyTable;
import com.toolbox.common.Utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.block.BlockBorder;
import org.jfree.chart.entity.PlotEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.panel.CrosshairOverlay;
import org.jfree.chart.plot.Crosshair;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

/**
 * Acts as its own ChartMouseListener; only pointer movement does anything, clicks are ignored.
 */
public final class TrendChartPanel extends JPanel implements ChartMouseListener {
    /**
     * Supplies itemBaseInfo and the pcTrend, wirelessTrend and allTrend arrays; it is assigned
     * only near the end of the constructor, after every child component exists.
     */
    DanPinFenXiDaShiFrame parentFrame;
    /**
     * Used by showTooltip for the date line; refreshDateFields builds its own formatter with the
     * same pattern.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.456 shows as 3.46 and 12.0 as 12.
     */
    DecimalFormat numberFormat = new DecimalFormat("0.##");
    /**
     * Defaults to yesterday at the current time of day; 86400000 ms is one day.
     */
    Date endDate = new Date(new Date().getTime()-86400000);
    /**
     * Thirty days before endDate; the long literal keeps 86400000 * 30 = 2,592,000,000 from
     * overflowing int.
     */
    Date startDate = new Date(endDate.getTime()-86400000L*30);
    ChartPanel chartPanel;
    /**
     * One collection shared by every chart buildChart creates, so series put into it survive a
     * rebuild; buildChart detaches the previous plot from it before making the next chart.
     */
    TimeSeriesCollection seriesCollection = new TimeSeriesCollection();
    XYLineAndShapeRenderer lineRenderer;
    XYPlot plot;
    /**
     * Replaced on each buildChart by a fresh overlay holding the new domain crosshair.
     */
    CrosshairOverlay crosshairOverlay = new CrosshairOverlay();
    /**
     * Raw map read with String keys and CurveSeriesCheckBox values; reloadData and both date
     * pickers cast to those types when refreshing every entry, so any other type stored here fails
     * with ClassCastException.
     */
    Map seriesBoxes = new HashMap();
    private ButtonGroup buttonGroup = new ButtonGroup();
    JPanel chartContainer;
    /**
     * One panel reused for every hover: showTooltip refills and sizes it, and chartMouseMoved
     * removes it from and adds it back to the chart panel.
     */
    private JPanel tooltipPanel = new JPanel();
    JTextField endDateField;
    private JCheckBox totalVisitorsBox;
    private JCheckBox totalBuyersBox;
    private JCheckBox pcVisitorsBox;
    private JCheckBox pcBuyersBox;
    private JCheckBox wirelessVisitorsBox;
    private JCheckBox wirelessBuyersBox;
    private JLabel startLabel;
    private JLabel endLabel;
    private JPanel topPanel;
    private JPanel sidePanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    JCheckBox lowerShelfBox;
    JCheckBox labelBox;
    JTextField startDateField;

    /**
     * Builds and lays out all child components, then shows the default range in the date fields
     * and creates a chart on the still empty series collection; the table has no rows until
     * fillTable runs.
     */
    public TrendChartPanel(DanPinFenXiDaShiFrame fenXiDaShiFrame) {
        tooltipPanel.setBackground(Utils.panelBackGroundColor);
        tooltipPanel.setBorder(BorderFactory.createEtchedBorder());
        GroupLayout tooltipPanelLayout = new GroupLayout(tooltipPanel);
        tooltipPanel.setLayout(tooltipPanelLayout);
        tooltipPanelLayout.setHorizontalGroup(
            tooltipPanelLayout.createParallelGroup()
                .addGap(0, 351, Short.MAX_VALUE)
        );
        tooltipPanelLayout.setVerticalGroup(
            tooltipPanelLayout.createParallelGroup()
                .addGap(0, 230, Short.MAX_VALUE)
        );
        topPanel = new JPanel();
        startLabel = new JLabel();
        endLabel = new JLabel();
        lowerShelfBox = new JCheckBox();
        labelBox = new JCheckBox();
        startDateField = new JTextField();
        endDateField = new JTextField();
        separator = new JSeparator();
        chartContainer = new JPanel();
        scrollPane = new JScrollPane();
        table = new MyTable();
        sidePanel = new JPanel();
        totalVisitorsBox = new CurveSeriesCheckBox(this);
        totalBuyersBox = new CurveSeriesCheckBox(this);
        pcVisitorsBox = new CurveSeriesCheckBox(this);
        pcBuyersBox = new CurveSeriesCheckBox(this);
        wirelessVisitorsBox = new CurveSeriesCheckBox(this);
        wirelessBuyersBox = new CurveSeriesCheckBox(this);

        topPanel.setOpaque(false);

        startLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
        startLabel.setForeground(new Color(255, 255, 255));
        startLabel.setText("开始时间：");

        endLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
        endLabel.setForeground(new Color(255, 255, 255));
        endLabel.setText("结束时间：");

        lowerShelfBox.setForeground(new Color(255, 255, 255));
        lowerShelfBox.setText("下架时间");
        lowerShelfBox.setOpaque(false);
        // The listener is given this panel; addWeekMarkers reads this box's state to choose
        // between adding markers and clearing them.
        lowerShelfBox.addItemListener(new CurveOffShelfListener(this));

        labelBox.setForeground(new Color(255, 255, 255));
        labelBox.setText("数据标签");
        labelBox.setOpaque(false);
        // updateItemLabels reads this box's state to switch value labels on the renderer.
        labelBox.addItemListener(new CurveDataLabelListener(this));

        // Not editable by typing, so the field's text is written only by refreshDateFields.
        startDateField.setEditable(false);
        startDateField.addMouseListener(new CurveStartDateReleaseAdapter(this));

        endDateField.setEditable(false);
        endDateField.addMouseListener(new CurveEndDateReleaseAdapter(this));

        // Both date fields keep a fixed 100 px width in one row with the two option boxes; the
        // trailing gap of 788 is what stretches when the panel widens.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup()
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(startLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(10, 10, 10)
                    .addComponent(endLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(6, 6, 6)
                    .addComponent(lowerShelfBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(labelBox)
                    .addContainerGap(788, Short.MAX_VALUE))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup()
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(topPanelLayout.createParallelGroup()
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lowerShelfBox)
                            .addComponent(labelBox))
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(startLabel)
                            .addComponent(endLabel)
                            .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(9, Short.MAX_VALUE))
        );

        separator.setBackground(new Color(105, 117, 128));
        separator.setForeground(new Color(105, 117, 128));

        chartContainer.setBorder(BorderFactory.createEtchedBorder());
        chartContainer.setOpaque(false);
        // The chart panel is placed with setBounds, not through this container's layout, so its
        // size has to be set again when the container changes size; onResize does that.
        chartContainer.addComponentListener(new CurveResizeAdapter(this));

        GroupLayout chartContainerLayout = new GroupLayout(chartContainer);
        chartContainer.setLayout(chartContainerLayout);
        // The empty 1157 by 305 gap only gives the container its preferred size; the chart panel
        // is not part of this layout.
        chartContainerLayout.setHorizontalGroup(
            chartContainerLayout.createParallelGroup()
                .addGap(0, 1157, Short.MAX_VALUE)
        );
        chartContainerLayout.setVerticalGroup(
            chartContainerLayout.createParallelGroup()
                .addGap(0, 305, Short.MAX_VALUE)
        );

        table.setBackground(Utils.panelBackGroundColor);
        // The column order must match the order in which fillTable adds values to each row: 17
        // headers, 17 values. Columns 2-5 come from pcTrend, 6-9 from wirelessTrend, 10-12
        // from allTrend, and 13-16 from the ratio block.
        table.setModel(new TrendTableModel(this, new Object [][] {}, new String [] {
            "日期", "下架剩余", "PC访客", "PC点击率", "PC成交用户", "PC转化率", "无线访客", "无线点击率", "无线成交用户", "无线转化率", "总访客", "总成交用户", "总转化率", "流量环比", "流量同比", "成交环比", "成交同比"
        }));
        table.setFillsViewportHeight(true);
        table.setRowHeight(25);
        table.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            // Preferred widths, one per column, in the same order as the header names.
            table.getColumnModel().getColumn(0).setPreferredWidth(60);
            table.getColumnModel().getColumn(1).setPreferredWidth(60);
            table.getColumnModel().getColumn(2).setPreferredWidth(50);
            table.getColumnModel().getColumn(3).setPreferredWidth(60);
            table.getColumnModel().getColumn(4).setPreferredWidth(70);
            table.getColumnModel().getColumn(5).setPreferredWidth(60);
            table.getColumnModel().getColumn(6).setPreferredWidth(60);
            table.getColumnModel().getColumn(7).setPreferredWidth(70);
            table.getColumnModel().getColumn(8).setPreferredWidth(80);
            table.getColumnModel().getColumn(9).setPreferredWidth(70);
            table.getColumnModel().getColumn(10).setPreferredWidth(50);
            table.getColumnModel().getColumn(11).setPreferredWidth(70);
            table.getColumnModel().getColumn(12).setPreferredWidth(60);
            table.getColumnModel().getColumn(13).setPreferredWidth(60);
            table.getColumnModel().getColumn(14).setPreferredWidth(60);
            table.getColumnModel().getColumn(15).setPreferredWidth(60);
            table.getColumnModel().getColumn(16).setPreferredWidth(60);
        }

        sidePanel.setBorder(BorderFactory.createEtchedBorder());
        sidePanel.setOpaque(false);
        // These texts match, character for character, the six case labels that buildSeriesData
        // switches on.
        totalVisitorsBox.setText("总访客数");
        totalBuyersBox.setText("总成交用户");
        pcVisitorsBox.setText("PC访客数");
        pcBuyersBox.setText("PC成交用户");
        wirelessVisitorsBox.setText("无线访客数");
        wirelessBuyersBox.setText("无线成交用户");

        GroupLayout sidePanelLayout = new GroupLayout(sidePanel);
        sidePanel.setLayout(sidePanelLayout);
        sidePanelLayout.setHorizontalGroup(
            sidePanelLayout.createParallelGroup()
                .addGroup(sidePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(sidePanelLayout.createParallelGroup()
                        .addComponent(totalVisitorsBox)
                        .addComponent(totalBuyersBox)
                        .addComponent(pcVisitorsBox)
                        .addComponent(pcBuyersBox)
                        .addComponent(wirelessVisitorsBox)
                        .addComponent(wirelessBuyersBox))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        sidePanelLayout.setVerticalGroup(
            sidePanelLayout.createParallelGroup()
                .addGroup(sidePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(totalVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalBuyersBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(pcVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(pcBuyersBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(wirelessVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(wirelessBuyersBox)
                    .addContainerGap(161, Short.MAX_VALUE))
        );

        // Outer layout: top bar, separator, then the chart beside the series boxes taking all
        // spare height, and the table fixed at 357 px at the bottom.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(separator, GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(topPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(layout.createParallelGroup()
                                .addComponent(scrollPane)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(sidePanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup()
                        .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sidePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        this.setBackground(Utils.panelBackGroundColor);
        // refreshDateFields needs the date fields and buildChart needs chartContainer and
        // seriesCollection, so both run only after every component above exists.
        this.parentFrame = fenXiDaShiFrame;
        refreshDateFields();
        // chartContainer has not been laid out yet, so its size is 0 and the chart panel gets a
        // width and height of -2 until its bounds are set again.
        buildChart();
    }

    /**
     * Holds a TrendTableModel, which fillTable casts to DefaultTableModel to clear and add rows.
     */
    private JTable table;
    /**
     * Recreated by each buildChart; chartMouseMoved moves it to the date under the pointer.
     */
    private Crosshair domainCrosshair;

    /**
     * Writes both range ends in yyyy-MM-dd form with a local formatter of the same pattern as the
     * dateFormat field.
     */
    final void refreshDateFields() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDateField.setText(dateFormat.format(startDate));
        endDateField.setText(dateFormat.format(endDate));
    }

    /**
     * This resets the range to the item's full data range, then rebuilds the chart and the table
     * and applies the label and marker boxes to the new chart.
     * The dates must be set before buildChart, which pins the axis to them.
     */
    public final void reloadData() {
        // Both ends come from the item's own data span, so fillTable and buildSeriesData start at
        // day index 0.
        startDate = parentFrame.itemBaseInfo.getDateStart();
        endDate = parentFrame.itemBaseInfo.getDateEnd();
        refreshDateFields();
        buildChart();
        fillTable();
        for (String key:(Set<String>)seriesBoxes.keySet())
            ((CurveSeriesCheckBox)seriesBoxes.get(key)).refreshSeries();
        // The renderer built by buildChart starts with labels hidden, so labelBox's state has to
        // be applied to it again.
        updateItemLabels();
        // The new plot has no domain markers, so markers return only if lowerShelfBox is checked.
        addWeekMarkers();
    }

    /**
     * This rebuilds all table rows for the chosen range. Each call also installs a new
     * TrendTableCellRenderer on every column.
     */
    final void fillTable() {
        for (int col=0; col<table.getColumnCount(); col++){
            table.getColumnModel().getColumn(col).setCellRenderer(new TrendTableCellRenderer(this));
        }
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        // Clearing all rows first keeps a repeated call from appending to the previous rows.
        tableModel.setRowCount(0);
        // Day offset of startDate from the item's first day, truncated by integer division; 2.5
        // days after gives 2, and any start before the first day is clamped to 0 below.
        int startIndex = (int)((startDate.getTime()-parentFrame.itemBaseInfo.getDateStart().getTime())/86400000);
        if (startIndex < 0)
            startIndex = 0;
        // The end index is not clamped. The loop stops at whichever comes first: this index or the
        // length of pcTrend's item-UV array. Every other array read with the same index must
        // be at least that long. An end date before the start date yields no rows.
        int endIndex = (int)((endDate.getTime()-parentFrame.itemBaseInfo.getDateStart().getTime())/86400000);
        // Each i is one day, and every array below is read with the same i, so a row always lines
        // up one day across pcTrend, wirelessTrend and allTrend.
        for (int i=startIndex;i<=endIndex && i<this.parentFrame.pcTrend.getItemUv().length;i++){
            // The row date is rebuilt as the item's first day plus i whole days, so it keeps that
            // day's time of day, not startDate's.
            Date tDate = new Date(parentFrame.itemBaseInfo.getDateStart().getTime()+86400000L*i);
            // Whole days between this row and getEndTime, taken modulo 7 and made positive; Java's
            // % keeps the sign, so a row 10 days before gives -10 % 7 = -3 and then 3, and a row 3
            // days after gives 3.
            int daysToOffShelf = (int)Math.abs(((tDate.getTime()-parentFrame.itemBaseInfo.getEndTime())/86400000)%7);
            Vector data = new Vector();
            // The date column holds epoch milliseconds as a Long, not a Date.
            data.add(tDate.getTime());
            data.add(daysToOffShelf);
            data.add(parentFrame.pcTrend.getItemUv()[i]);
            data.add(parentFrame.pcTrend.getClickRate()[i]);
            data.add(parentFrame.pcTrend.getPayBuyerCnt()[i]);
            data.add(parentFrame.pcTrend.getPayRate()[i]);
            data.add(parentFrame.wirelessTrend.getItemUv()[i]);
            data.add(parentFrame.wirelessTrend.getClickRate()[i]);
            data.add(parentFrame.wirelessTrend.getPayBuyerCnt()[i]);
            data.add(parentFrame.wirelessTrend.getPayRate()[i]);
            data.add(parentFrame.allTrend.getItemUv()[i]);
            data.add(parentFrame.allTrend.getPayBuyerCnt()[i]);
            data.add(parentFrame.allTrend.getPayRate()[i]);
            // Change in total visitors against the previous day as a fraction: 120 today against
            // 100 gives (120 - 100) / 100 = 0.2. A zero previous value, or the item's first day,
            // adds an Integer 0 instead of a Float, so this column mixes both types.
            if (i-1>=0){
                int c = parentFrame.allTrend.getItemUv()[i];
                int lastC = parentFrame.allTrend.getItemUv()[i-1];
                if (lastC == 0)
                    data.add(0);
                else
                    data.add((float)(c-lastC)/lastC);
            }else
                data.add(0);
            // Same ratio against seven indexes earlier; it reads days before the chosen range when
            // data exists there, and only the item's first seven days get 0.
            if (i-7>=0){
                int c = parentFrame.allTrend.getItemUv()[i];
                int lastC = parentFrame.allTrend.getItemUv()[i-7];
                if (lastC == 0)
                    data.add(0);
                else
                    data.add((float)(c-lastC)/lastC);
            }else
                data.add(0);
            // Paying buyers against the previous day and against seven days earlier follow the
            // same rules as the two visitor ratios above.
            if (i-1>=0){
                int c = parentFrame.allTrend.getPayBuyerCnt()[i];
                int lastC = parentFrame.allTrend.getPayBuyerCnt()[i-1];
                if (lastC == 0)
                    data.add(0);
                else
                    data.add((float)(c-lastC)/lastC);
            }else
                data.add(0);
            if (i-7>=0){
                int c = parentFrame.allTrend.getPayBuyerCnt()[i];
                int lastC = parentFrame.allTrend.getPayBuyerCnt()[i-7];
                if (lastC == 0)
                    data.add(0);
                else
                    data.add((float)(c-lastC)/lastC);
            }else
                data.add(0);
            tableModel.addRow(data);
        }
    }

    /**
     * Makes a new chart on the shared seriesCollection, styles it and swaps its ChartPanel into
     * chartContainer; afterwards plot, lineRenderer, domainCrosshair, crosshairOverlay and
     * chartPanel all refer to the new objects.
     */
    private void buildChart(){
        // The previous chart's plot stops listening to seriesCollection, so old charts are not
        // kept and notified on every change.
        if (plot != null)
            seriesCollection.removeChangeListener(plot);
        // Empty title and axis labels; the flags turn on the legend and tooltips and leave URLs
        // off.
        JFreeChart chart = ChartFactory.createTimeSeriesChart("", "", "", seriesCollection, true, true, false);
        String fontName = "微软雅黑";
        chart.getTitle().setFont(new Font(fontName, 0, 14));
        plot = (XYPlot)chart.getPlot();
        // The date axis can be dragged and zoomed by panning; the value axis cannot be panned.
        plot.setDomainPannable(true);
        plot.setRangePannable(false);
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        // The factory's domain axis is replaced by a new DateAxis, and every axis setting below
        // applies to that one.
        DateAxis dateAxis = new DateAxis();
        plot.setDomainAxis(dateAxis);
        // With no lower margin the axis begins exactly at startDate.
        dateAxis.setLowerMargin(0);
        dateAxis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd"));     // 时间显示格式
        // Setting a range turns off auto-range, so the axis shows startDate to endDate even while
        // no series holds data.
        dateAxis.setRange(startDate, endDate);
        dateAxis.setLabelFont(new Font(fontName, 0, 12));                   // X轴label字体
        dateAxis.setTickLabelFont(new Font(fontName, 0, 12));               // X轴刻度字体
        // The range axis is the factory's default NumberAxis, so the cast holds.
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font(fontName, 0, 12));
        rangeAxis.setTickLabelFont(new Font(fontName, 0, 12));
        chart.getLegend().setItemFont(new Font(fontName, 0, 12));
        chart.getLegend().setFrame(BlockBorder.NONE);
        chart.getLegend().setHorizontalAlignment(HorizontalAlignment.CENTER);
        // Tooltips read series:date=value, with the date as yyyy-MM-dd and the value to at most
        // two decimals.
        StandardXYToolTipGenerator toolTipGen = new StandardXYToolTipGenerator("{0}:{1}={2}", new SimpleDateFormat("yyyy-MM-dd"), new DecimalFormat("0.##"));
        lineRenderer = new XYLineAndShapeRenderer();
        // Each point gets a visible shape; the stroke is set without firing a change event.
        lineRenderer.setBaseShapesVisible(true);
        lineRenderer.setBaseStroke(new BasicStroke(1.0F), false);
        lineRenderer.setBaseToolTipGenerator(toolTipGen);
        // Value labels start hidden; updateItemLabels switches them to follow labelBox.
        lineRenderer.setBaseItemLabelsVisible(false);
        lineRenderer.setBaseItemLabelPaint(Color.WHITE);
        lineRenderer.setBaseItemLabelGenerator(new CurveValueLabelGenerator(this));
        lineRenderer.setUseFillPaint(true);
        lineRenderer.setUseOutlinePaint(true);
        // This renderer replaces the factory's one for dataset 0; showTooltip takes each series'
        // label colour from it.
        plot.setRenderer(0, lineRenderer);
        chart.setBackgroundPaint(Utils.panelBackGroundColor);                    // 整张图片的背景
        chart.getTitle().setPaint(Color.WHITE);
        chart.getXYPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        chart.getLegend().setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getLegend().setItemPaint(Color.WHITE);                            // 图例颜色
        dateAxis.setAxisLinePaint(Color.WHITE);                             // X轴的颜色
        dateAxis.setLabelPaint(Color.WHITE);                                 // X轴的标题颜色
        dateAxis.setTickLabelPaint(Color.WHITE);                             // X轴的标记颜色
        rangeAxis.setAxisLinePaint(Color.WHITE);                             // Y轴的颜色
        rangeAxis.setLabelPaint(Color.WHITE);                                 // Y轴的标题颜色
        rangeAxis.setTickLabelPaint(Color.WHITE);                             // Y轴的标记颜色
        // A NaN value means no crosshair is drawn until the pointer first moves over the chart.
        domainCrosshair = new Crosshair(Double.NaN, Color.GRAY, new BasicStroke(0f));
        domainCrosshair.setLabelVisible(true);
        domainCrosshair.setLabelBackgroundPaint(Color.WHITE);
        domainCrosshair.setLabelGenerator(new CurveCrosshairLabelGenerator(this));
        // A new overlay keeps the previous crosshair out of the new chart panel.
        crosshairOverlay = new CrosshairOverlay();
        crosshairOverlay.addDomainCrosshair(domainCrosshair);
        chartPanel = new ChartPanel(chart);
        chartPanel.addChartMouseListener(this);
        chartPanel.addOverlay(crosshairOverlay);
        chartPanel.setMouseWheelEnabled(true);
        // One pixel in from each side keeps the container's etched border visible.
        chartPanel.setBounds(1, 1, chartContainer.getWidth()-2, chartContainer.getHeight()-2);
        // Removing everything first drops the previous chart panel, so only the new one stays in
        // the container.
        chartContainer.removeAll();
        chartContainer.add(chartPanel);
    }

    /**
     * Creates every child component again and lays them out the same way the constructor does,
     * replacing the component fields; unlike the constructor it assigns no parentFrame and
     * refreshes neither the date fields nor the chart.
     */
    private void initComponents() {
        new ButtonGroup();
        tooltipPanel = new JPanel();
        topPanel = new JPanel();
        startLabel = new JLabel();
        endLabel = new JLabel();
        lowerShelfBox = new JCheckBox();
        labelBox = new JCheckBox();
        startDateField = new JTextField();
        endDateField = new JTextField();
        separator = new JSeparator();
        chartContainer = new JPanel();
        scrollPane = new JScrollPane();
        table = new MyTable();
        sidePanel = new JPanel();
        totalVisitorsBox = new CurveSeriesCheckBox(this);
        totalBuyersBox = new CurveSeriesCheckBox(this);
        pcVisitorsBox = new CurveSeriesCheckBox(this);
        pcBuyersBox = new CurveSeriesCheckBox(this);
        wirelessVisitorsBox = new CurveSeriesCheckBox(this);
        wirelessBuyersBox = new CurveSeriesCheckBox(this);

        tooltipPanel.setBackground(Utils.panelBackGroundColor);
        tooltipPanel.setBorder(BorderFactory.createEtchedBorder());
        GroupLayout tooltipPanelLayout = new GroupLayout(tooltipPanel);
        tooltipPanel.setLayout(tooltipPanelLayout);
        tooltipPanelLayout.setHorizontalGroup(
            tooltipPanelLayout.createParallelGroup()
                .addGap(0, 351, Short.MAX_VALUE)
        );
        tooltipPanelLayout.setVerticalGroup(
            tooltipPanelLayout.createParallelGroup()
                .addGap(0, 230, Short.MAX_VALUE)
        );

        topPanel.setOpaque(false);

        startLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
        startLabel.setForeground(new Color(255, 255, 255));
        startLabel.setText("开始时间：");

        endLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
        endLabel.setForeground(new Color(255, 255, 255));
        endLabel.setText("结束时间：");

        lowerShelfBox.setForeground(new Color(255, 255, 255));
        lowerShelfBox.setText("下架时间");
        lowerShelfBox.setOpaque(false);
        lowerShelfBox.addItemListener(new CurveOffShelfListener(this));

        labelBox.setForeground(new Color(255, 255, 255));
        labelBox.setText("数据标签");
        labelBox.setOpaque(false);
        labelBox.addItemListener(new CurveDataLabelListener(this));

        startDateField.setEditable(false);
        startDateField.addMouseListener(new CurveStartDateReleaseAdapter(this));

        endDateField.setEditable(false);
        endDateField.addMouseListener(new CurveEndDateReleaseAdapter(this));

        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup()
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(startLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(10, 10, 10)
                    .addComponent(endLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(6, 6, 6)
                    .addComponent(lowerShelfBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(labelBox)
                    .addContainerGap(788, Short.MAX_VALUE))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup()
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(topPanelLayout.createParallelGroup()
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lowerShelfBox)
                            .addComponent(labelBox))
                        .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(startLabel)
                            .addComponent(endLabel)
                            .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(9, Short.MAX_VALUE))
        );

        separator.setBackground(new Color(105, 117, 128));
        separator.setForeground(new Color(105, 117, 128));

        chartContainer.setBorder(BorderFactory.createEtchedBorder());
        chartContainer.setOpaque(false);
        // The fresh chartContainer gets its own resize listener; no chart panel is added to it
        // here.
        chartContainer.addComponentListener(new CurveResizeAdapter(this));

        GroupLayout chartContainerLayout = new GroupLayout(chartContainer);
        chartContainer.setLayout(chartContainerLayout);
        chartContainerLayout.setHorizontalGroup(
            chartContainerLayout.createParallelGroup()
                .addGap(0, 1157, Short.MAX_VALUE)
        );
        chartContainerLayout.setVerticalGroup(
            chartContainerLayout.createParallelGroup()
                .addGap(0, 305, Short.MAX_VALUE)
        );

        table.setBackground(Utils.panelBackGroundColor);
        // A new model with the same 17 headers starts with no rows, so rows fillTable added to the
        // old table are not carried over.
        table.setModel(new TrendTableModel(this, new Object [][] {}, new String [] {
            "日期", "下架剩余", "PC访客", "PC点击率", "PC成交用户", "PC转化率", "无线访客", "无线点击率", "无线成交用户", "无线转化率", "总访客", "总成交用户", "总转化率", "流量环比", "流量同比", "成交环比", "成交同比"
        }));
        table.setFillsViewportHeight(true);
        table.setRowHeight(25);
        table.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(60);
            table.getColumnModel().getColumn(1).setPreferredWidth(60);
            table.getColumnModel().getColumn(2).setPreferredWidth(50);
            table.getColumnModel().getColumn(3).setPreferredWidth(60);
            table.getColumnModel().getColumn(4).setPreferredWidth(70);
            table.getColumnModel().getColumn(5).setPreferredWidth(60);
            table.getColumnModel().getColumn(6).setPreferredWidth(60);
            table.getColumnModel().getColumn(7).setPreferredWidth(70);
            table.getColumnModel().getColumn(8).setPreferredWidth(80);
            table.getColumnModel().getColumn(9).setPreferredWidth(70);
            table.getColumnModel().getColumn(10).setPreferredWidth(50);
            table.getColumnModel().getColumn(11).setPreferredWidth(70);
            table.getColumnModel().getColumn(12).setPreferredWidth(60);
            table.getColumnModel().getColumn(13).setPreferredWidth(60);
            table.getColumnModel().getColumn(14).setPreferredWidth(60);
            table.getColumnModel().getColumn(15).setPreferredWidth(60);
            table.getColumnModel().getColumn(16).setPreferredWidth(60);
        }

        sidePanel.setBorder(BorderFactory.createEtchedBorder());
        sidePanel.setOpaque(false);
        totalVisitorsBox.setText("总访客数");
        totalBuyersBox.setText("总成交用户");
        pcVisitorsBox.setText("PC访客数");
        pcBuyersBox.setText("PC成交用户");
        wirelessVisitorsBox.setText("无线访客数");
        wirelessBuyersBox.setText("无线成交用户");

        GroupLayout sidePanelLayout = new GroupLayout(sidePanel);
        sidePanel.setLayout(sidePanelLayout);
        sidePanelLayout.setHorizontalGroup(
            sidePanelLayout.createParallelGroup()
                .addGroup(sidePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(sidePanelLayout.createParallelGroup()
                        .addComponent(totalVisitorsBox)
                        .addComponent(totalBuyersBox)
                        .addComponent(pcVisitorsBox)
                        .addComponent(pcBuyersBox)
                        .addComponent(wirelessVisitorsBox)
                        .addComponent(wirelessBuyersBox))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        sidePanelLayout.setVerticalGroup(
            sidePanelLayout.createParallelGroup()
                .addGroup(sidePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(totalVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalBuyersBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(pcVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(pcBuyersBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(wirelessVisitorsBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(wirelessBuyersBox)
                    .addContainerGap(161, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(separator, GroupLayout.Alignment.TRAILING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(topPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(layout.createParallelGroup()
                                .addComponent(scrollPane)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(sidePanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup()
                        .addComponent(chartContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sidePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
    }

    /**
     * Refits the chart panel with the same one-pixel inset buildChart uses; updateUI reinstalls
     * the container's UI delegate, which also revalidates and repaints it.
     */
    void onResize(){
        chartPanel.setBounds(1, 1, chartContainer.getWidth()-2, chartContainer.getHeight()-2);
        chartContainer.updateUI();
    }

    void addWeekMarkers(){
        // Nothing happens before a chart exists or before the item's details are loaded.
        if (plot == null || parentFrame.itemBaseInfo == null)
            return;
        if (lowerShelfBox.isSelected()){
            // Five markers, one per week back from getEndTime: i = 4 places the last one 4 *
            // 604800000 ms, that is 28 days, earlier.
            for (int i=0;i<5;i++){
                long time = parentFrame.itemBaseInfo.getEndTime()-i*1000L*60*60*24*7;
                // Value markers sit at epoch milliseconds on the date axis, matching the axis's
                // own units.
                Marker endMarker = new ValueMarker(time, Color.WHITE, new BasicStroke(1));
                endMarker.setLabel(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
                endMarker.setLabelFont(new Font("Dialog", 0, 12));
                endMarker.setLabelPaint(Color.WHITE);
                endMarker.setLabelTextAnchor(TextAnchor.TOP_LEFT);
                endMarker.setLabelAnchor(RectangleAnchor.TOP_LEFT);
                endMarker.setLabelOffset(new RectangleInsets(2, 5, 2, 5));
                plot.addDomainMarker(endMarker);
            }
        }else{
            // Clears every domain marker on the plot, not only the weekly ones.
            plot.clearDomainMarkers();
        }
    }

    // 设置是否显示数据标签
    void updateItemLabels(){
        // Applies to every series through the renderer's base flag.
        lineRenderer.setBaseItemLabelsVisible(labelBox.isSelected());
    }

    // 弹出开始时间选择面板
    void pickStartDate(MouseEvent event){
        // One shared chooser instance, preset to the current start date.
        MyDateChooser dateChooser = MyDateChooser.getInstance();
        dateChooser.setTime(startDate);
        // Screen position minus position within the field gives the field's top-left corner on
        // screen, and the field height moves the chooser just below it; a click at (40, 8) in a
        // field whose corner is at (300, 100) places it at (300, 100 + height).
        dateChooser.setLocation(event.getXOnScreen()-event.getX(), event.getYOnScreen()-event.getY()+startDateField.getHeight());
        dateChooser.setVisible(true);
        // Reading the choice right after setVisible requires that call to block until the chooser
        // is closed.
        startDate = dateChooser.getSelectTime();
        refreshDateFields();
        // The table is refilled, each series box toggled, and the date axis moved to the new range
        // (left as it is while the start lies after the end).
        fillTable();
        for (String key:(Set<String>)seriesBoxes.keySet())
            ((CurveSeriesCheckBox)seriesBoxes.get(key)).refreshSeries();
        if (startDate.before(endDate))
            ((DateAxis)plot.getDomainAxis()).setRange(startDate, endDate);
    }

    // 弹出结束时间选择面板
    void pickEndDate(MouseEvent event){
        // Same steps as pickStartDate, applied to the end of the range.
        MyDateChooser dateChooser = MyDateChooser.getInstance();
        dateChooser.setTime(endDate);
        dateChooser.setLocation(event.getXOnScreen()-event.getX(), event.getYOnScreen()-event.getY()+endDateField.getHeight());
        dateChooser.setVisible(true);
        endDate = dateChooser.getSelectTime();
        refreshDateFields();
        fillTable();
        for (String key:(Set<String>)seriesBoxes.keySet())
            ((CurveSeriesCheckBox)seriesBoxes.get(key)).refreshSeries();
        // before is strict, so an end equal to the start also leaves the axis where it was.
        if (startDate.before(endDate))
            ((DateAxis)plot.getDomainAxis()).setRange(startDate, endDate);
    }

    /**
     * Clicks do nothing; the listener interface requires this method.
     */
    @Override
    public final void chartMouseClicked(ChartMouseEvent event) {
    }

    @Override
    public final void chartMouseMoved(ChartMouseEvent event) {
        // The on-screen plot rectangle that pixel positions are mapped through.
        Rectangle2D dataArea = chartPanel.getScreenDataArea();
        DateAxis axis = (DateAxis)plot.getDomainAxis();
        // Pointer x in pixels becomes a date in epoch milliseconds on the bottom axis.
        double x = axis.java2DToValue(event.getTrigger().getX(), dataArea, RectangleEdge.BOTTOM);
        domainCrosshair.setValue(x);
        showTooltip(x);
        // The panel is removed on every move and added back only when the conditions below hold,
        // so it disappears once the pointer leaves the plot.
        chartPanel.remove(tooltipPanel);
        // More than one child means showTooltip found at least one series value besides the date
        // label.
        if ((event.getEntity() instanceof PlotEntity || event.getEntity() instanceof XYItemEntity) && tooltipPanel.getComponentCount()>1){
            int x0 = event.getTrigger().getX();
            int y0 = event.getTrigger().getY();
            int toolWidth = tooltipPanel.getWidth();
            int toolHeight = tooltipPanel.getHeight();
            // Flips the panel to the left of the pointer when it would pass the data area's width:
            // with width 800, pointer x 600 and a 250 px panel, 850 > 800 so x becomes 350. The
            // vertical check works the same way.
            if (x0+toolWidth>dataArea.getWidth())
                x0-=toolWidth;
            if (y0+toolHeight>dataArea.getHeight())
                y0-=toolHeight;
            tooltipPanel.setLocation(x0, y0);
            chartPanel.add(tooltipPanel);
        }
    }
    /**
     * Refills tooltipPanel with a date label and one coloured line per series whose item period
     * contains x, then sizes the panel to fit.
     */
    private void showTooltip(double x){
        tooltipPanel.removeAll();
        // x is truncated to whole milliseconds before formatting.
        String dateStr = dateFormat.format(new Date((long)x));
        JLabel dateLabel = new JLabel(dateStr);
        int dateLabelWidth = dateLabel.getFontMetrics(dateLabel.getFont()).stringWidth(dateStr)+2;
        // A negative width is clamped to 0; maxWidth then grows to the widest label.
        int maxWidth = dateLabelWidth<0?0:dateLabelWidth;
        dateLabel.setBounds(10, 5, dateLabelWidth, 20);
        dateLabel.setForeground(Color.WHITE);
        // Series lines start below the date label at y = 30 and each takes 25 px, so two matching
        // series make the panel 30 + 25 + 25 = 80 px high.
        int height = 30;
        tooltipPanel.add(dateLabel);
        for (int i=0;i<seriesCollection.getSeriesCount();i++){
            TimeSeries series = seriesCollection.getSeries(i);
            // Items are scanned in order and the first whose period covers x is used; the break
            // then moves on to the next series.
            for (int j=0;j<series.getItemCount();j++){
                TimeSeriesDataItem dataItem = series.getDataItem(j);
                if (dataItem.getPeriod().getFirstMillisecond()<=x && dataItem.getPeriod().getLastMillisecond()>=x){
                    String record = series.getKey()+"："+numberFormat.format(dataItem.getValue());
                    // Only a series keyed exactly 转化率 gets a percent sign; the value itself is not
                    // scaled.
                    if (series.getKey().equals("转化率"))
                        record += "%";
                    JLabel recordLabel = new JLabel(record);
                    int recordLabelWidth = recordLabel.getFontMetrics(recordLabel.getFont()).stringWidth(record)+2;
                    maxWidth = maxWidth>recordLabelWidth?maxWidth:recordLabelWidth;
                    recordLabel.setBounds(10, height, recordLabelWidth, 20);
                    // The label takes the colour this series has on the renderer.
                    recordLabel.setForeground((Color) lineRenderer.getSeriesPaint(i));
                    height += 25;
                    tooltipPanel.add(recordLabel);
                    break;
                }
            }
        }
        // 20 px more than the widest label leaves a 10 px margin on each side.
        tooltipPanel.setSize(maxWidth+20, height);
    }


    /**
     * This returns one [Date, Double] pair per day of the chosen range, using the same day indexes
     * as fillTable. Names starting with 总 read allTrend, PC reads pcTrend, and 无线 reads
     * wirelessTrend, the same sources as the matching table columns.
     */
    List buildSeriesData(String name){
        // Each element is a two-item list [Date, Double], or just [Date] when name matches no
        // case.
        List rtnList = new ArrayList();
        // A start before the item's first day clamps to index 0, and an end before the start
        // returns an empty list.
        int startIndex = (int)((startDate.getTime()-parentFrame.itemBaseInfo.getDateStart().getTime())/86400000);
        if (startIndex < 0)
            startIndex = 0;
        int endIndex = (int)((endDate.getTime()-parentFrame.itemBaseInfo.getDateStart().getTime())/86400000);
        for (int i=startIndex;i<=endIndex && i<this.parentFrame.pcTrend.getItemUv().length;i++){
            Date date = new Date(parentFrame.itemBaseInfo.getDateStart().getTime()+86400000L*i);
            List list = new ArrayList();
            list.add(date);
            // A null name throws NullPointerException, as any switch on a String does.
            switch (name){
                case "总访客数":
                    // The int count is widened to a Double for the chart point.
                    list.add(Double.valueOf(parentFrame.allTrend.getItemUv()[i]));
                    break;
                case "总成交用户":
                    list.add(Double.valueOf(parentFrame.allTrend.getPayBuyerCnt()[i]));
                    break;
                case "PC访客数":
                    list.add(Double.valueOf(parentFrame.pcTrend.getItemUv()[i]));
                    break;
                case "PC成交用户":
                    list.add(Double.valueOf(parentFrame.pcTrend.getPayBuyerCnt()[i]));
                    break;
                case "无线访客数":
                    list.add(Double.valueOf(parentFrame.wirelessTrend.getItemUv()[i]));
                    break;
                case "无线成交用户":
                    list.add(Double.valueOf(parentFrame.wirelessTrend.getPayBuyerCnt()[i]));
                    break;
            }
            rtnList.add(list);
        }
        return rtnList;
    }
}
