/*
 * Shows the daily figures of one keyword in an undecorated frame: a filter bar with a keyword
 * combo, two date fields and two checkboxes, a JFreeChart time-series chart beside a column of
 * metric checkboxes, and a read-only table. The shared state is dataMap, which maps each keyword
 * to its list of GuanJianCiXiaoGuoBean, together with selectedKeyword, startDate and endDate.
 * refreshTable and buildSeries read that state, while onKeywordChanged, pickStartDate and
 * pickEndDate change it and then re-run every entry of toggles and the table. The static open
 * method builds the frame. Moving the mouse over the chart moves a domain crosshair and rebuilds a
 * floating panel that lists each series' value for the day under the pointer.
 */
package com.zaldenix.frame;

import com.zalvemex.bean.GuanJianCiXiaoGuoBean;
import com.toolbox.common.MyButtonLabel;
import com.toolbox.common.MyDateChooser;
import com.toolbox.common.MyPanel_Frame;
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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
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
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;
import org.jfree.ui.HorizontalAlignment;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

/**
 * Implements ChartMouseListener itself and registers with its own chartPanel, so pointer movement
 * over the chart arrives in chartMouseMoved. The listener objects created in initComponents are
 * each handed a reference to this frame.
 */
public final class KeywordDetailFrame extends JFrame implements ChartMouseListener{

    /**
     * Parent frame whose itemBaseInfo supplies the initial start and end dates, plus the end time
     * that the weekly markers in toggleShelfMarkers count back from.
     */
    DanPinFenXiDaShiFrame owner;
    /**
     * Frame last built by open, held so that the next open call can dispose it.
     */
    private static KeywordDetailFrame instance = null;

    /**
     * Formats the date line at the top of the floating tooltip panel.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 3.14159 gives "3.14" and 2.0 gives
     * "2".
     */
    DecimalFormat valueFormat = new DecimalFormat("0.##");

    /**
     * Defaults to one day before now, since 24 * 3600 * 1000L is 86,400,000 ms. The constructor
     * overwrites both dates from owner.itemBaseInfo.
     */
    Date endDate = new Date(new Date().getTime() - 24 * 3600 * 1000L);
    /**
     * Thirty days before endDate. The l suffix on 30 makes the product a long, because
     * 2,592,000,000 ms is larger than the int maximum of 2,147,483,647.
     */
    Date startDate = new Date(endDate.getTime() - 30l * 24 * 3600 * 1000);

    /**
     * Created in the constructor and kept one pixel inside chartHolder on every side by
     * resizeChart.
     */
    ChartPanel chartPanel;
    /**
     * Dataset the chart draws; chartMouseMoved walks its series to fill the tooltip panel.
     */
    TimeSeriesCollection seriesCollection;
    /**
     * Renderer for dataset 0. toggleDataLabels switches its item labels, and chartMouseMoved takes
     * the series colours from it.
     */
    XYLineAndShapeRenderer renderer;
    /**
     * Plot of the chart, set in the constructor; toggleShelfMarkers returns early while it is
     * still null.
     */
    XYPlot plot;
    /**
     * The constructor replaces this initial overlay with one that carries the domain crosshair.
     */
    private CrosshairOverlay crosshairOverlay = new CrosshairOverlay();
    
    /**
     * Maps a series title to its DetailSeriesCheckBox. onKeywordChanged and both date pickers
     * re-run every entry.
     */
    Map toggles = new HashMap();
    /**
     * Keyword to List of GuanJianCiXiaoGuoBean. Its keys fill keywordCombo, and the list stored
     * under selectedKeyword feeds both the table and buildSeries.
     */
    Map dataMap ;
    /**
     * Key into dataMap. The constructor sets it, and onKeywordChanged and both date pickers
     * overwrite it from keywordCombo.
     */
    String selectedKeyword;



    
    /**
     * Disposes the frame from the previous call, if there is one, before building a new one, so
     * repeated calls leave one live frame from this method. The frame is returned without
     * setVisible being called on it here.
     */
    public static KeywordDetailFrame open(Map dataMap, String selectedKeyword,
            DanPinFenXiDaShiFrame owner) {
        if (instance != null) {
            instance.dispose();
        }
        instance = new KeywordDetailFrame(dataMap, selectedKeyword, owner);
        return instance;
    }

    
    /**
     * The order of steps matters. initComponents creates the widgets that the later calls fill.
     * dataMap and selectedKeyword must be set before refreshTable. owner.itemBaseInfo must not be
     * null, and its dates are read before the fields and the axis range use them.
     */
    private KeywordDetailFrame(Map dataMap, String selectedKeyword,
            DanPinFenXiDaShiFrame owner) {

        // The chart built later in this constructor draws this collection, so series added to or
        // removed from it appear in the chart without rebuilding the chart.
        seriesCollection = new TimeSeriesCollection();
        
        initComponents();
        Utils.setFrameIcon(this, "单品分析大师icon.png");
        this.dataMap = dataMap;
        this.selectedKeyword = selectedKeyword;
        this.owner = owner;
        
        // Replaces the field defaults, so the date fields, the table and the axis range all use
        // the item's own range.
        startDate = owner.itemBaseInfo.getDateStart();
        endDate = owner.itemBaseInfo.getDateEnd();
        refreshDateFields();
        refreshTable();

        // 曲线图
        JFreeChart chart = ChartFactory.createTimeSeriesChart("", "", "",
                seriesCollection, true, true, false);
        String fontName = "微软雅黑";
        chart.getTitle().setFont(new Font(fontName, Font.PLAIN, 14));
        
        plot = (XYPlot) chart.getPlot();
        // Dragging pans along the dates only; the value axis stays fixed.
        plot.setDomainPannable(true);
        plot.setRangePannable(false);
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        // Replaces the default domain axis so that the range and the yyyy-MM-dd tick format can be
        // set. A lower margin of 0 leaves no gap before the first date.
        DateAxis dateAxis = new DateAxis();
        plot.setDomainAxis(dateAxis);
        dateAxis.setLowerMargin(0);
        dateAxis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd"));
        dateAxis.setRange(startDate, endDate);
        dateAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12));
        dateAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12));
        NumberAxis valueAxis = (NumberAxis) plot.getRangeAxis();
        valueAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12));
        valueAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12));
        chart.getLegend().setItemFont(new Font(fontName, Font.PLAIN, 12));
        chart.getLegend().setFrame(BlockBorder.NONE);
        chart.getLegend().setHorizontalAlignment(HorizontalAlignment.CENTER);    
        
        // {0} is the series key, {1} the date as yyyy-MM-dd and {2} the value with at most two
        // decimals, so a value of 7.50 shows as 7.5 and 3.0 as 3.
        StandardXYToolTipGenerator tooltip = new StandardXYToolTipGenerator(
                "{0}:{1}={2}", new SimpleDateFormat("yyyy-MM-dd"),
                new DecimalFormat("0.##"));
        renderer = new XYLineAndShapeRenderer();
        renderer.setBaseShapesVisible(true);
        renderer.setBaseStroke(new java.awt.BasicStroke(1.0f), false);
        renderer.setBaseToolTipGenerator(tooltip);
        // Item labels start hidden. toggleDataLabels shows them, in white, with text from
        // DetailValueLabelGenerator.
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(Color.WHITE);
        renderer.setBaseItemLabelGenerator(new DetailValueLabelGenerator(this));
        // Shapes are drawn with the renderer's fill and outline paints rather than only the series
        // paint.
        renderer.setUseFillPaint(true);
        renderer.setUseOutlinePaint(true);
        plot.setRenderer(0, renderer);
        
        chart.setBackgroundPaint(Utils.panelBackGroundColor);            
        chart.getTitle().setPaint(Color.WHITE);
        chart.getXYPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        chart.getLegend().setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getLegend().setItemPaint(Color.WHITE);
        
        dateAxis.setAxisLinePaint(Color.WHITE);
        dateAxis.setLabelPaint(Color.WHITE);
        dateAxis.setTickLabelPaint(Color.WHITE);
        valueAxis.setAxisLinePaint(Color.WHITE);
        valueAxis.setLabelPaint(Color.WHITE);
        valueAxis.setTickLabelPaint(Color.WHITE);
        
        // A NaN value draws no line until chartMouseMoved gives the crosshair a date; the
        // zero-width stroke draws the thinnest line the device allows.
        crosshair = new Crosshair(Double.NaN, Color.GRAY,    
                new BasicStroke(0f));  
        crosshair.setLabelVisible(true);  
        crosshair.setLabelBackgroundPaint(Color.WHITE);  
        // The crosshair's label text comes from DetailCrosshairLabelGenerator and is drawn on a
        // white background.
        crosshair.setLabelGenerator(new DetailCrosshairLabelGenerator(this));  
        crosshairOverlay = new CrosshairOverlay();  
        crosshairOverlay.addDomainCrosshair(crosshair);  

        chartPanel = new ChartPanel(chart);
        // Mouse moves on the chart go to chartMouseMoved, and the crosshair overlay is painted on
        // top of the chart.
        chartPanel.addChartMouseListener(this);  
        chartPanel.addOverlay(crosshairOverlay); 
        // Lets the mouse wheel zoom the chart.
        chartPanel.setMouseWheelEnabled(true);
        // Inset one pixel on each side so the holder's etched border stays visible.
        // DetailChartResizeAdapter repeats this on every resize.
        chartPanel.setBounds(1, 1, chartHolder.getWidth() - 2,
                chartHolder.getHeight() - 2);
        // Empties chartHolder so that the chart panel is the only thing in it.
        chartHolder.removeAll();
        chartHolder.add(chartPanel);
        
        // Runs last, once dataMap and selectedKeyword are set, so that the combo can list the keys
        // and show the stored keyword as its selection.
        fillKeywords();
    }

    /**
     * Writes both dates as yyyy-MM-dd into the read-only fields. It is called after every change
     * to startDate or endDate.
     */
    final void refreshDateFields() {
        SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
        startDateField.setText(dfm.format(startDate));
        endDateField.setText(dfm.format(endDate));
    }
    
    /**
     * Lists the keys of dataMap in the map's own iteration order and then selects selectedKeyword.
     * If that keyword is not among the keys, the non-editable combo keeps the first key added as
     * its selection.
     */
    private void fillKeywords() {
        keywordCombo.removeAllItems();
        for (Object keyword : dataMap.keySet()) {
            keywordCombo.addItem((String) keyword);
        }
        keywordCombo.setSelectedItem(selectedKeyword);
    }


    /**
     * Rebuilds every row from the full list stored under selectedKeyword, without applying
     * startDate or endDate. The table therefore lists every day held for the keyword, while the
     * chart shows only the picked range.
     */
    final void refreshTable() {
        // Puts a new MixedValueCellRenderer on every column at each refresh, so no column falls
        // back to the default renderer for its class.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel()
                    .getColumn(i)
                    .setCellRenderer(new MixedValueCellRenderer(this));
        }
        // 刷新表格
        List list = (List) dataMap.get(selectedKeyword);
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Removes the previous keyword's rows before the new ones are added.
        model.setRowCount(0);
        for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) list) {
            Vector row = new Vector();
            row.add(selectedKeyword);
            // Stores the date as epoch milliseconds, which matches the Long class that
            // KeywordTableModel gives column 1, so sorting that column orders the rows by time.
            row.add(bean.getTime().getTime());
            row.add(bean.getExpose());
            row.add(bean.getClickCnt());
            // Zero exposure yields 0 instead of a division by zero; otherwise the cell holds
            // clicks divided by exposure.
            row.add(bean.getExpose() == 0 ? 0d : bean.getClickCnt() / bean.getExpose());
            row.add(bean.getPv());
            row.add(bean.getUv());
            row.add(bean.getAvgPv());
            row.add(bean.getBounceRate());
            row.add(bean.getPayBuyerCnt());
            row.add(bean.getPayItemQty());
            row.add(bean.getPayAmt());
            // Payment rate as payBuyerCnt over uv in float, e.g. 3 buyers and 40 visitors give
            // 0.075. Zero visitors give 0.
            row.add(bean.getUv()==0?0f:(float) bean.getPayBuyerCnt()/bean.getUv());
            model.addRow(row);
        }

    }

    /**
     * Creates a new chart on seriesCollection with the same settings as the constructor and swaps
     * it into chartHolder. It replaces the plot, renderer, crosshair, crosshairOverlay and
     * chartPanel fields, and the old panel leaves together with its listener and overlay.
     */
    private void initChart() {
        // 曲线图
        JFreeChart chart = ChartFactory.createTimeSeriesChart("", "", "",
                seriesCollection, true, true, false);
        String fontName = "微软雅黑";
        chart.getTitle().setFont(new Font(fontName, Font.PLAIN, 14));
        plot = (XYPlot) chart.getPlot();
        plot.setDomainPannable(true);
        plot.setRangePannable(false);
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        DateAxis dateAxis = new DateAxis();
        plot.setDomainAxis(dateAxis);
        dateAxis.setLowerMargin(0);
        dateAxis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd"));
        dateAxis.setRange(startDate, endDate);
        dateAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12));
        dateAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12));
        NumberAxis valueAxis = (NumberAxis) plot.getRangeAxis();
        valueAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12));
        valueAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12));
        chart.getLegend().setItemFont(new Font(fontName, Font.PLAIN, 12));
        chart.getLegend().setFrame(BlockBorder.NONE);
        chart.getLegend().setHorizontalAlignment(HorizontalAlignment.CENTER);    
        
        StandardXYToolTipGenerator tooltip = new StandardXYToolTipGenerator(
                "{0}:{1}={2}", new SimpleDateFormat("yyyy-MM-dd"),
                new DecimalFormat("0.##"));
        renderer = new XYLineAndShapeRenderer();
        renderer.setBaseShapesVisible(true);
        renderer.setBaseStroke(new java.awt.BasicStroke(1.0f), false);
        renderer.setBaseToolTipGenerator(tooltip);
        renderer.setBaseItemLabelsVisible(false);
        renderer.setBaseItemLabelPaint(Color.WHITE);
        renderer.setBaseItemLabelGenerator(new DetailValueLabelGenerator(this));
        renderer.setUseFillPaint(true);
        renderer.setUseOutlinePaint(true);
        plot.setRenderer(0, renderer);
        
        chart.setBackgroundPaint(Utils.panelBackGroundColor);            
        chart.getTitle().setPaint(Color.WHITE);
        chart.getXYPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        chart.getLegend().setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getLegend().setItemPaint(Color.WHITE);
        
        dateAxis.setAxisLinePaint(Color.WHITE);
        dateAxis.setLabelPaint(Color.WHITE);
        dateAxis.setTickLabelPaint(Color.WHITE);
        valueAxis.setAxisLinePaint(Color.WHITE);
        valueAxis.setLabelPaint(Color.WHITE);
        valueAxis.setTickLabelPaint(Color.WHITE);
        
        crosshair = new Crosshair(Double.NaN, Color.GRAY,    
                new BasicStroke(0f));  
        crosshair.setLabelVisible(true);  
        crosshair.setLabelBackgroundPaint(Color.WHITE);  
        crosshair.setLabelGenerator(new DetailCrosshairLabelGenerator(this));  
        crosshairOverlay = new CrosshairOverlay();  
        crosshairOverlay.addDomainCrosshair(crosshair);  

        chartPanel = new ChartPanel(chart);
        chartPanel.addChartMouseListener(this);  
        chartPanel.addOverlay(crosshairOverlay); 
        chartPanel.setMouseWheelEnabled(true);
        chartPanel.setBounds(1, 1, chartHolder.getWidth() - 2,
                chartHolder.getHeight() - 2);
        chartHolder.removeAll();
        chartHolder.add(chartPanel);

    }

    /**
     * Creates every widget, attaches each listener object built with this frame, and lays the
     * widgets out with GroupLayout. pack at the end sizes the frame from their preferred sizes.
     * tooltipPanel is not placed in any container here; chartMouseMoved adds it to chartPanel when
     * needed.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void initComponents() {

        tooltipPanel = new JPanel();

        contentPanel = new MyPanel_Frame(this,"关键词每日详情");

        chartHolder = new JPanel();
        metricScroll = new JScrollPane();
        metricPanel = new JPanel();
        exposeCheck = new DetailSeriesCheckBox(this);
        clicksCheck = new DetailSeriesCheckBox(this);
        clickRateCheck = new DetailSeriesCheckBox(this);
        pvCheck = new DetailSeriesCheckBox(this);
        uvCheck = new DetailSeriesCheckBox(this);
        avgPvCheck = new DetailSeriesCheckBox(this);
        bounceRateCheck = new DetailSeriesCheckBox(this);
        payBuyerCheck = new DetailSeriesCheckBox(this);
        payItemCheck = new DetailSeriesCheckBox(this);
        payAmtCheck = new DetailSeriesCheckBox(this);
        payRateCheck = new DetailSeriesCheckBox(this);
        tableScroll = new JScrollPane();
        table = new MyTable();
        filterPanel = new JPanel();
        startLabel = new JLabel();
        endLabel = new JLabel();
        offShelfCheck = new JCheckBox();
        dataLabelCheck = new JCheckBox();
        keywordLabel = new JLabel();
        keywordCombo = new JComboBox();
        confirmButton = new MyButtonLabel();
        startDateField = new JTextField();
        endDateField = new JTextField();
        divider = new JSeparator();


        // Etched panel in the panel background colour that holds the tooltip labels;
        // chartMouseMoved sets its size and position.
        GroupLayout tooltipPanelLayout = new GroupLayout(tooltipPanel);
        tooltipPanel.setLayout(tooltipPanelLayout);
        tooltipPanel.setBackground(Utils.panelBackGroundColor);
        tooltipPanel.setBorder(BorderFactory.createEtchedBorder());
        tooltipPanelLayout.setHorizontalGroup(
            tooltipPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 351, Short.MAX_VALUE)
        );
        tooltipPanelLayout.setVerticalGroup(
            tooltipPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 230, Short.MAX_VALUE)
        );

        // setUndecorated must run before the frame becomes displayable, and the pack call at the
        // end of this method makes it displayable.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("关键词每日详情");
        setUndecorated(true);

        chartHolder.setBorder(BorderFactory.createEtchedBorder());
        chartHolder.setOpaque(false);
        // Keeps the chart panel fitted to chartHolder whenever chartHolder changes size.
        chartHolder.addComponentListener(new DetailChartResizeAdapter(this));

        GroupLayout chartHolderLayout = new GroupLayout(chartHolder);
        chartHolder.setLayout(chartHolderLayout);
        // The 904 by 335 gaps give chartHolder a preferred size for pack. The chart panel inside
        // it is placed with setBounds, not by this layout.
        chartHolderLayout.setHorizontalGroup(
            chartHolderLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 904, Short.MAX_VALUE)
        );
        chartHolderLayout.setVerticalGroup(
            chartHolderLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 335, Short.MAX_VALUE)
        );

        metricPanel.setBackground(Utils.panelBackGroundColor);
        metricPanel.setForeground(new Color(255, 255, 255));

        // Each checkbox text equals one case label in buildSeries and one header of the table.
        exposeCheck.setText("曝光率");

        clicksCheck.setText("点击量");

        clickRateCheck.setText("点击率");

        pvCheck.setText("浏览量");

        uvCheck.setText("访客数");

        avgPvCheck.setText("人均浏览量");

        bounceRateCheck.setText("跳出率");

        payBuyerCheck.setText("支付买家数");

        payItemCheck.setText("支付件数");

        payAmtCheck.setText("支付金额");

        payRateCheck.setText("支付转化率");

        // Stacks the eleven metric checkboxes in one column, in the same order as the table's
        // metric columns.
        GroupLayout metricPanelLayout = new GroupLayout(metricPanel);
        metricPanel.setLayout(metricPanelLayout);
        metricPanelLayout.setHorizontalGroup(
            metricPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(metricPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(metricPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(exposeCheck)
                        .addComponent(clicksCheck)
                        .addComponent(clickRateCheck)
                        .addComponent(pvCheck)
                        .addComponent(uvCheck)
                        .addComponent(avgPvCheck)
                        .addComponent(bounceRateCheck)
                        .addComponent(payBuyerCheck)
                        .addComponent(payItemCheck)
                        .addComponent(payAmtCheck)
                        .addComponent(payRateCheck))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        metricPanelLayout.setVerticalGroup(
            metricPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(metricPanelLayout.createSequentialGroup()
                    .addComponent(exposeCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(clicksCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(clickRateCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pvCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(uvCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(avgPvCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(bounceRateCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payBuyerCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payItemCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payAmtCheck)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(payRateCheck)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        metricScroll.setViewportView(metricPanel);

        // Sorting uses getColumnClass of KeywordTableModel, which is set a few lines below.
        table.setAutoCreateRowSorter(true);
        table.setBackground(Utils.panelBackGroundColor);
        // Thirteen headers and no rows; refreshTable appends rows with the columns in this order.
        table.setModel(new KeywordTableModel(this, new Object[][] {
            }, new String[] {
                "关键词", "日期", "曝光率", "点击量", "点击率", "浏览量", "访客数", "人均浏览量", "跳出率", "支付买家数", "支付件数", "支付金额", "支付转化率" 
            }));
            table.setFillsViewportHeight(true);
            table.setRowHeight(20);
            // Keeps the columns on screen in the same order as the model.
            table.getTableHeader().setReorderingAllowed(false);

            tableScroll.setViewportView(table);

            filterPanel.setOpaque(false);

            startLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
            startLabel.setForeground(new Color(255, 255, 255));
            startLabel.setText("开始时间：");

            endLabel.setFont(new Font("微软雅黑", 0, 12)); // NOI18N
            endLabel.setForeground(new Color(255, 255, 255));
            endLabel.setText("结束时间：");

            offShelfCheck.setForeground(new Color(255, 255, 255));
            offShelfCheck.setText("下架时间");
            offShelfCheck.setOpaque(false);
            // Changes of the off-shelf checkbox go to a DetailOffShelfListener built with this
            // frame; toggleShelfMarkers reads the same checkbox.
            offShelfCheck.addItemListener(new DetailOffShelfListener(this));

            dataLabelCheck.setForeground(new Color(255, 255, 255));
            dataLabelCheck.setText("数据标签");
            dataLabelCheck.setOpaque(false);
            dataLabelCheck.addItemListener(new DetailDataLabelListener(this));

            keywordLabel.setForeground(new Color(255, 255, 255));
            keywordLabel.setText("关键词：");

            confirmButton.setBackground(new Color(153, 102, 0));
            confirmButton.setFont(new Font("微软雅黑", 1, 12)); // NOI18N
            confirmButton.setForeground(new Color(255, 255, 255));
            confirmButton.setHorizontalAlignment(SwingConstants.CENTER);
            confirmButton.setText("确定");
            confirmButton.setOpaque(true);
            // The confirm control is a styled label, so it reacts through a mouse listener rather
            // than an action listener.
            confirmButton.addMouseListener(new DetailConfirmReleaseAdapter(this));

            // The field cannot be edited, so its text changes only through refreshDateFields;
            // picking a date goes through the attached mouse listener.
            startDateField.setEditable(false);
            startDateField.addMouseListener(new DetailStartDateReleaseAdapter(this));

            endDateField.setEditable(false);
            endDateField.addMouseListener(new DetailEndDateReleaseAdapter(this));

            GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
            filterPanel.setLayout(filterPanelLayout);
            // From left to right: the keyword label, a 200-pixel combo, the 67-pixel confirm
            // button, the two date fields at 100 pixels each, and then the two checkboxes. The
            // trailing container gap absorbs any extra width.
            filterPanelLayout.setHorizontalGroup(
                filterPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(keywordLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(keywordCombo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(startLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(endLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(offShelfCheck)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(dataLabelCheck)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
            // A flexible top gap of at least 35 pixels and a fixed 10-pixel bottom gap keep the
            // controls at the bottom of filterPanel.
            filterPanelLayout.setVerticalGroup(
                filterPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, filterPanelLayout.createSequentialGroup()
                        .addContainerGap(35, Short.MAX_VALUE)
                        .addGroup(filterPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(filterPanelLayout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(offShelfCheck)
                                .addComponent(dataLabelCheck))
                            .addGroup(filterPanelLayout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(startLabel)
                                .addComponent(endLabel)
                                .addComponent(keywordLabel)
                                .addComponent(keywordCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        )
                            .addGap(10, 10, 10)
                    )
            );

            divider.setBackground(new Color(105, 117, 128));
            divider.setForeground(new Color(105, 117, 128));

            GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
            contentPanel.setLayout(contentPanelLayout);
            // The filter bar and the divider span the full width. Below them chartHolder grows
            // beside metricScroll, which keeps its preferred width, and the table runs underneath
            // both.
            contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(divider)
                    .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1013, Short.MAX_VALUE)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(chartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(metricScroll, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addContainerGap())
                    .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            // Vertically, chartHolder and metricScroll share the stretching row, which starts from
            // 339 pixels, and the table stretches from 206. The filter bar and the 10-pixel
            // divider keep their size.
            contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                        .addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(divider, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(chartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(metricScroll, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                        .addContainerGap())
            );

            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

            // Sizes the frame from the layout's preferred sizes and makes it displayable.
            pack();
    }

    /**
     * Re-applies the one-pixel inset after chartHolder has changed size. updateUI then resets the
     * holder's look-and-feel delegate, which also revalidates and repaints it.
     */
    void resizeChart() {
        chartPanel.setBounds(1, 1, chartHolder.getWidth() - 2,
                chartHolder.getHeight() - 2);
        chartHolder.updateUI();
    }


    /**
     * Follows the checkbox: when it is selected the value labels show on every data point, and
     * when it is cleared they are hidden.
     */
    void toggleDataLabels() {
        renderer.setBaseItemLabelsVisible(dataLabelCheck.isSelected());
    }

    /**
     * When the checkbox is checked, adds five white vertical markers at the item's end time and at
     * one to four weeks before it, each labelled with its yyyy-MM-dd date. When the checkbox is
     * unchecked, clears the markers.
     */
    void toggleShelfMarkers() {
        if (plot == null || owner.itemBaseInfo == null) {
            return;
        }
        if (offShelfCheck.isSelected()) {
            for (int i=0;i<5;i++) {
                // One week is 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms. The l suffix keeps the
                // product a long; for example i = 4 subtracts 2,419,200,000 ms, which is beyond
                // the int range.
                long time = owner.itemBaseInfo.getEndTime() - i*1000l*60*60*24*7;
                Marker marker = new ValueMarker(time, Color.WHITE, new BasicStroke(1f));
                marker.setLabel(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
                marker.setLabelFont(new Font("Dialog", Font.PLAIN, 12));
                marker.setLabelPaint(Color.WHITE);
                marker.setLabelTextAnchor(TextAnchor.TOP_LEFT);
                marker.setLabelAnchor(RectangleAnchor.TOP_LEFT);
                marker.setLabelOffset(new RectangleInsets(2, 5, 2, 5));
                plot.addDomainMarker(marker);
            }
        } else {
            // clearDomainMarkers removes every domain marker on the plot, not just the five added
            // above.
            plot.clearDomainMarkers();
        }
    }

    /**
     * Takes the combo's current item as the keyword, refreshes each series in toggles for it, and
     * then refills the table. The date range is left as it is.
     */
    void onKeywordChanged() {
        selectedKeyword = keywordCombo.getSelectedItem().toString();
        for (Object title: toggles.keySet()) {
            ((DetailSeriesCheckBox) toggles.get(title)).refreshSeries();
        }
        refreshTable();
    }

    /**
     * Opens the shared date chooser just below startDateField, preset to the current start, and
     * reads the chosen time as soon as setVisible returns. Then it refreshes the fields, the
     * series, the table and, when the range is valid, the axis.
     */
    void pickStartDate(MouseEvent event) {
        MyDateChooser dateChooser = MyDateChooser.getInstance();
        dateChooser.setTime(startDate);
        // getXOnScreen minus getX is the screen x of the field's left edge, and the same holds for
        // y; adding the field height puts the chooser under the field. For example, a click at
        // (20, 8) in a field whose corner is at screen (300, 200) gives (300, 200 + height).
        dateChooser.setLocation(event.getXOnScreen()-event.getX(), event.getYOnScreen()-event.getY()+startDateField.getHeight());
        dateChooser.setVisible(true);
        // Whatever getSelectTime returns becomes the start, even when it lies after endDate; only
        // the axis update below checks the order.
        startDate = dateChooser.getSelectTime();
        refreshDateFields();

        // Re-reads the combo so that the series and the table use the keyword currently shown.
        selectedKeyword = keywordCombo.getSelectedItem().toString();
        for (Object title: toggles.keySet()) {
            ((DetailSeriesCheckBox) toggles.get(title)).refreshSeries();
        }
        refreshTable();
        // The date axis follows the picked range, as long as the start lies before the end.
        if (startDate.before(endDate)) {
            ((DateAxis) plot.getDomainAxis()).setRange(startDate, endDate);
        }
    }
    
    /**
     * Works like pickStartDate but for endDate: the chooser opens under endDateField, preset to
     * the current end, and its result replaces endDate before the same refresh steps run.
     */
    void pickEndDate(MouseEvent event) {
        MyDateChooser dateChooser = MyDateChooser.getInstance();
        dateChooser.setTime(endDate);
        dateChooser.setLocation(event.getXOnScreen()-event.getX(), event.getYOnScreen()-event.getY()+endDateField.getHeight());
        dateChooser.setVisible(true);
        // Whatever getSelectTime returns becomes the end, even when it lies before startDate.
        endDate = dateChooser.getSelectTime();
        refreshDateFields();

        selectedKeyword = keywordCombo.getSelectedItem().toString();
        for (Object title: toggles.keySet()) {
            ((DetailSeriesCheckBox) toggles.get(title)).refreshSeries();
        }
        refreshTable();
        // The date axis follows the picked range, as long as the start lies before the end.
        if (startDate.before(endDate)) {
            ((DateAxis) plot.getDomainAxis()).setRange(startDate, endDate);
        }
    }

    
    /**
     * Returns one [Date, value] list for each bean of selectedKeyword whose time lies within
     * startDate to endDate inclusive, with the metric chosen by title. An unrecognised title gives
     * an empty list.
     */
    List buildSeries(String title) {
        List list = new ArrayList();
        List data = (List) dataMap.get(selectedKeyword);
        List dataFilter = new ArrayList();
        for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) data) {
            // Beans before the start are skipped, and the first bean after the end stops the loop.
            // The list must therefore be in ascending time order for every day in range to be
            // kept.
            if (bean.getTime().before(startDate)) {
                continue;
            }
            if (bean.getTime().after(endDate)) {
                break;
            }
            dataFilter.add(bean);
        }
        switch (title) {
        case "曝光率":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                // Exposure is added in the type the getter returns, whereas the count metrics
                // below are cast to double.
                item.add(bean.getExpose());
                list.add(item);
            }
            break;
        case "点击量":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add((double)bean.getClickCnt());
                list.add(item);
            }
            break;
        case "点击率":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                // Click rate is scaled by 100 into a percentage, e.g. 0.034 becomes 3.4, which
                // chartMouseMoved shows with a % sign.
                item.add(bean.getClickRate()*100d);
                list.add(item);
            }
            break;
        case "浏览量":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add((double)bean.getPv());
                list.add(item);
            }
            break;
        case "访客数":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add((double)bean.getUv());
                list.add(item);
            }
            break;
        case "人均浏览量":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                // Average page views and bounce rate are added as their getters return them,
                // without scaling.
                item.add(bean.getAvgPv());
                list.add(item);
            }
            break;
        case "跳出率":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add(bean.getBounceRate());
                list.add(item);
            }
            break;
        case "支付买家数":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add((double)bean.getPayBuyerCnt());
                list.add(item);
            }
            break;
        case "支付件数":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add((double)bean.getPayItemQty());
                list.add(item);
            }
            break;
        case "支付金额":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                item.add(bean.getPayAmt());
                list.add(item);
            }
            break;
        case "支付转化率":
            for (GuanJianCiXiaoGuoBean bean : (List<GuanJianCiXiaoGuoBean>) dataFilter) {
                List item = new ArrayList();
                item.add(bean.getTime());
                // Payment rate is scaled by 100 as well, and it also gets the % suffix in the
                // tooltip.
                item.add(bean.getPayRate()*100d);
                list.add(item);
            }
            break;
        }
        
        return list;
    }

    private JPanel tooltipPanel;
    private JPanel contentPanel;
    /**
     * Etched container whose size the chart panel follows, one pixel smaller on each side.
     */
    JPanel chartHolder;
    private JScrollPane metricScroll;
    private JPanel metricPanel;
    private JCheckBox exposeCheck;
    private JCheckBox clicksCheck;
    private JCheckBox clickRateCheck;
    private JCheckBox pvCheck;
    private JCheckBox uvCheck;
    private JCheckBox avgPvCheck;
    private JCheckBox bounceRateCheck;
    private JCheckBox payBuyerCheck;
    private JCheckBox payItemCheck;
    private JCheckBox payAmtCheck;
    private JCheckBox payRateCheck;
    private JScrollPane tableScroll;
    private JTable table;
    private JPanel filterPanel;
    private JLabel startLabel;
    private JLabel endLabel;
    /**
     * Read by toggleShelfMarkers to choose between adding and clearing markers.
     */
    JCheckBox offShelfCheck;
    /**
     * Read by toggleDataLabels to show or hide the value labels.
     */
    JCheckBox dataLabelCheck;
    private JLabel keywordLabel;
    /**
     * The source of selectedKeyword in onKeywordChanged and in both date pickers.
     */
    JComboBox keywordCombo;
    private JLabel confirmButton;
    /**
     * Its height sets how far below the click the start-date chooser appears.
     */
    JTextField startDateField;
    JTextField endDateField;
    private JSeparator divider;

    /**
     * Domain crosshair whose value chartMouseMoved sets from the pointer's x position.
     */
    private Crosshair crosshair;

    /**
     * Clicks on the chart cause no action; the method exists because ChartMouseListener requires
     * it.
     */
    @Override
    public void chartMouseClicked(ChartMouseEvent cme) {
    }

    /**
     * Moves the crosshair to the pointer's date and rebuilds tooltipPanel with one coloured line
     * per series that has an item on that date. The panel is placed next to the pointer, or
     * removed from the chart when the pointer is off the plot or no series matches.
     */
    @Override
    public void chartMouseMoved(ChartMouseEvent cme) {//这里添加鼠标悬停触发的事件：动态生成提示框
      Rectangle2D dataArea = chartPanel.getScreenDataArea();  
      DateAxis dateAxis = (DateAxis) plot.getDomainAxis();  
      // Converts the pointer's x pixel into epoch milliseconds along the date axis, using the
      // screen data area and the bottom edge where the axis is drawn.
      double x = dateAxis.java2DToValue(cme.getTrigger().getX(), dataArea, RectangleEdge.BOTTOM);  
      crosshair.setValue(x); 
      double time = x;
      // Clears the previous labels so that each move rebuilds the panel from scratch.
      tooltipPanel.removeAll();
      String currTimeStr = dateFormat.format(new Date((long) time));
      JLabel dateLabel = new JLabel(currTimeStr);
      // Width in pixels of the date text plus 2; actWidth ends up as the widest label's width.
      int width = dateLabel.getFontMetrics(dateLabel.getFont()).stringWidth(
              currTimeStr) + 2;
      int actWidth = width >= 0 ? width : 0;
      dateLabel.setBounds(10, 5, width, 20);
      dateLabel.setForeground(Color.WHITE);
      // Value labels start at y = 30, below the date label at y = 5, and each one sits 25 pixels
      // lower than the last.
      int top = 30;
      tooltipPanel.add(dateLabel);
      for (int i = 0; i < seriesCollection.getSeriesCount(); i++) {
          TimeSeries series = seriesCollection.getSeries(i);
          for (int j = 0; j < series.getItemCount(); j++) {
              TimeSeriesDataItem item = series.getDataItem(j);
              // Picks the item whose period covers the pointer's time. A daily item spans from its
              // first to its last millisecond, so any point within that day matches it.
              if (item.getPeriod().getFirstMillisecond() <= time
                      && item.getPeriod().getLastMillisecond() >= time) {
                  String displayStr = series.getKey() + "："
                          + valueFormat.format(item.getValue());
                  // buildSeries multiplied these two rates by 100, so they get a % suffix here.
                  if (series.getKey().equals("点击率")
                          || series.getKey().equals("支付转化率")) {
                      displayStr += "%";
                  }
                  JLabel dataLabel = new JLabel(displayStr);
                  int w = dataLabel.getFontMetrics(dataLabel.getFont()).stringWidth(
                          displayStr) + 2;
                  actWidth = actWidth > w ? actWidth : w;
                  dataLabel.setBounds(10, top, w, 20);
                  // Each label takes its series' paint as its colour, and that paint must be a
                  // Color for the cast to work.
                  dataLabel.setForeground((Color) renderer.getSeriesPaint(i));
                  top += 25;
                  tooltipPanel.add(dataLabel);
                  // Stops at the first match, so each series adds at most one label.
                  break;
              }
          }
      }
      // The height is the final top, e.g. two matching series give 30 + 2 * 25 = 80 pixels; the
      // width adds a 10-pixel margin on each side of the widest label.
      tooltipPanel.setSize(actWidth + 20, top);
      // Removed on every move, so the panel vanishes when the check below fails and is never added
      // to the chart twice.
      chartPanel.remove(tooltipPanel);
      // Shown only over the plot or over a data point, and only when at least one value label
      // follows the date label.
      if ((cme.getEntity() instanceof PlotEntity || cme.getEntity() instanceof XYItemEntity)
              && tooltipPanel.getComponentCount() > 1) {
          int x1, y1;
          x1 = cme.getTrigger().getX();
          y1 = cme.getTrigger().getY();
          // Moves the panel to the left of or above the pointer when it would run past the data
          // area's width or height.
          if (x1 + tooltipPanel.getWidth() > dataArea.getWidth()) {
              x1 -= tooltipPanel.getWidth();
          }
          if (y1 + tooltipPanel.getHeight() > dataArea.getHeight()) {
              y1 -= tooltipPanel.getHeight();
          }
          tooltipPanel.setLocation(x1, y1);
          chartPanel.add(tooltipPanel);

      }
  }
    
    /**
     * Fills tooltipPanel for the given time with the same labels and size as chartMouseMoved, but
     * neither positions the panel nor adds it to the chart.
     */
    private void showTooltip(double time) {
        tooltipPanel.removeAll();
        String currTimeStr = dateFormat.format(new Date((long) time));
        JLabel dateLabel = new JLabel(currTimeStr);
        int width = dateLabel.getFontMetrics(dateLabel.getFont()).stringWidth(
                currTimeStr) + 2;
        int actWidth = width >= 0 ? width : 0;
        dateLabel.setBounds(10, 5, width, 20);
        dateLabel.setForeground(Color.WHITE);
        int top = 30;
        tooltipPanel.add(dateLabel);

        for (int i = 0; i < seriesCollection.getSeriesCount(); i++) {
            TimeSeries series = seriesCollection.getSeries(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                TimeSeriesDataItem item = series.getDataItem(j);

                if (item.getPeriod().getFirstMillisecond() <= time
                        && item.getPeriod().getLastMillisecond() >= time) {
                    String displayStr = series.getKey() + "："
                            + valueFormat.format(item.getValue());
                    if (series.getKey().equals("点击率")
                            || series.getKey().equals("支付转化率")) {
                        displayStr += "%";
                    }
                    JLabel dataLabel = new JLabel(displayStr);
                    int w = dataLabel.getFontMetrics(dataLabel.getFont()).stringWidth(
                            displayStr) + 2;
                    actWidth = actWidth > w ? actWidth : w;
                    dataLabel.setBounds(10, top, w, 20);
                    dataLabel.setForeground((Color) renderer.getSeriesPaint(i));
                    top += 25;
                    tooltipPanel.add(dataLabel);
                    break;
                }
            }
        }
        tooltipPanel.setSize(actWidth + 20, top);
    }

/**
 * Table model for the detail table: every cell is read-only and each column reports a fixed class.
 */
final class KeywordTableModel extends DefaultTableModel {

    public KeywordTableModel(KeywordDetailFrame ta, Object[][] rowData,
            Object[] columnNames) {
        super(rowData, columnNames);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Every cell refuses editing, so the table never opens an editor.
        return false;
    }

    @Override
    public Class getColumnClass(int columnIndex) {

        // The classes follow the column order used in refreshTable: 0 is the keyword, 1 is epoch
        // milliseconds, and the rest are metrics. The automatic row sorter compares values by
        // these classes, so each value added there must match its column's class. Any index above
        // 12 reports String.
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return Long.class;
            case 2:
                return Double.class;
            case 3:
                return Integer.class;
            case 4:
                return Double.class;
            case 5:
                return Integer.class;
            case 6:
                return Integer.class;
            case 7:
                return Double.class;
            case 8:
                return Double.class;
            case 9:
                return Integer.class;
            case 10:

                return Integer.class;

            case 11:

                return Double.class;

            case 12:

                return Float.class;

        }

        return String.class;
    }
}
}
