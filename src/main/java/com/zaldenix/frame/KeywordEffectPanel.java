/*
 * Shows keyword performance for one item as two tables and four charts, built from the
 * per-platform keyword records held by the owning frame. aggregateKeywords keeps the records
 * inside the startDate–endDate window and folds them per keyword into keywordStats and
 * keywordRecords, and fillKeywordTable turns keywordStats into rows. fillRootTable sums every
 * in-window record whose keyword contains a given root into one row and into rootRecords.
 * updateKeywordCharts and updateRootCharts then pick the top N rows of each table model by the
 * chosen metric and refill the pie and bar datasets the charts were built on, so the tables must
 * be filled before the charts are updated. The package-private handlers at the end take mouse and
 * item events and rerun all or part of this chain.
 */
package com.zaldenix.frame;

import com.bygf.swing.dialog.DialogUtils;
import com.zalvemex.bean.GuanJianCiXiaoGuoBean;
import com.toolbox.common.MyButtonLabel;
import com.toolbox.common.MyDateChooser;
import com.toolbox.common.MyPanel;
import com.toolbox.common.MyTable;
import com.toolbox.common.Utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.TextAnchor;

/**
 * The maps and datasets below are cleared and refilled in place rather than replaced, so the four
 * charts built once in the constructor keep showing the latest figures without being rebuilt.
 */
public final class KeywordEffectPanel extends JPanel {

    /**
     * Owning frame. It supplies itemBaseInfo (date range and root words) and the pcKeywords and
     * wirelessKeywords record lists, and most handlers return early while itemBaseInfo is null.
     */
    DanPinFenXiDaShiFrame frame;
    /**
     * Defaults to thirty days before now. The 1000L makes the product a long: thirty days is
     * 2,592,000,000 ms, above the int maximum of 2,147,483,647, so int arithmetic would overflow
     * and give a wrong date.
     */
    Date startDate = new Date(new Date().getTime() - 1000L * 60 * 60 * 24 * 30);
    /**
     * The initial end is the moment of construction, time of day included; the window test is
     * inclusive, so records stamped up to that instant pass.
     */
    Date endDate = new Date();
    /**
     * Keyword to one folded GuanJianCiXiaoGuoBean with summed counts and averaged rates.
     * aggregateKeywords rebuilds it and fillKeywordTable reads it.
     */
    private Map keywordStats = new HashMap();
    /**
     * Keyword to the in-window records for that keyword, in the order of the source list. It is
     * handed to the detail frame when column 12 of the keyword table is clicked.
     */
    Map keywordRecords = new HashMap();
    /**
     * Root word to its matching records. A record with the same time as the previous entry is
     * merged into that entry; fillRootTable fills the map and the root table's click handler hands
     * it to the detail frame.
     */
    Map rootRecords = new HashMap();
    //关键词图表组件
    ChartPanel keywordPiePanel;
    ChartPanel keywordBarPanel;
    /**
     * Bound to the keyword pie and bar charts in the constructor. updateKeywordCharts clears and
     * refills these same instances, and the charts redraw from the dataset change events.
     */
    private DefaultPieDataset keywordPieDataset = new DefaultPieDataset();
    private DefaultCategoryDataset keywordBarDataset = new DefaultCategoryDataset();
    /**
     * Kept so updateKeywordCharts can set each bar's series paint.
     */
    private BarRenderer keywordBarRenderer;
    /**
     * Kept so updateKeywordCharts can read the section paint for a keyword and reuse it on the
     * matching bar.
     */
    private PiePlot keywordPiePlot;
    /**
     * Metric name matched by the switch in topKeywords. It starts as the combo's first item,
     * because keywordMetricChanged only updates it when the selection changes.
     */
    String keywordMetric = "浏览量";
    /**
     * How many top rows the keyword charts show; 5 matches the first entry of keywordTopNCombo.
     */
    int keywordTopN = 5;
    //词根图表组件
    ChartPanel rootPiePanel;
    ChartPanel rootBarPanel;
    /**
     * Root-chart counterparts of the keyword datasets, refilled in place by updateRootCharts.
     */
    private DefaultPieDataset rootPieDataset = new DefaultPieDataset();
    private DefaultCategoryDataset rootBarDataset = new DefaultCategoryDataset();
    private BarRenderer rootBarRenderer;
    private PiePlot rootPiePlot;
    /**
     * Metric name for topRoots, starting at the root metric combo's first item.
     */
    String rootMetric = "浏览量";
    /**
     * Top-N count for the root charts, starting at 5 like its combo.
     */
    int rootTopN = 5;
    // Variables declaration - do not modify
    private ButtonGroup platformGroup;
    /**
     * When selected, pcKeywords are used; otherwise wirelessKeywords. Every reload path checks
     * this radio for both the keyword and the root table.
     */
    JRadioButton pcRadio;
    private JRadioButton wirelessRadio;
    JTextField endDateField;
    private JLabel startLabel;
    private JLabel metricLabel;
    private JLabel topNSuffixLabel;
    private JLabel endLabel;
    private JLabel percentLabel;
    private JLabel rootMetricLabel;
    private JLabel rootTopNSuffixLabel;
    private JLabel rootPercentLabel;
    private JPanel keywordChartTab;
    private JPanel topPanel;
    private JPanel rootChartTab;
    private JScrollPane keywordTableScroll;
    private JScrollPane rootTableScroll;
    private JScrollPane inputScroll;
    private JSeparator separator;
    private JTabbedPane mainTabs;
    private JTabbedPane chartTabs;
    private JLabel analyzeButton;
    /**
     * The two metric combos and two top-N combos; their handlers copy the selection into
     * keywordMetric, keywordTopN, rootMetric and rootTopN.
     */
    JComboBox keywordTopNCombo;
    JComboBox keywordMetricCombo;
    JComboBox rootTopNCombo;
    JComboBox rootMetricCombo;
    /**
     * Undecorated dialog where root words are typed as a comma list. showRootInputDialog prefills
     * it and confirmRootInput reads and disposes it.
     */
    JDialog inputDialog;
    JTable rootTable;
    JTextArea inputArea;
    JTable keywordTable;
    /**
     * Holds the pie on the left half and the bar on the right half, each placed by absolute bounds
     * computed from the holder's size.
     */
    JPanel keywordChartHolder;
    JPanel rootChartHolder;
    private JLabel confirmButton;
    private JPanel inputPanel;
    JTextField startDateField;
    // End of variables declaration

    public KeywordEffectPanel(DanPinFenXiDaShiFrame _frame) {
        // Must run first: it creates the date fields, tables and chart holders that every later
        // step here touches, so moving it down would throw NullPointerException.
        initComponents();

        this.frame = _frame;
        setBackground(Utils.panelBackGroundColor);
        // Shows the thirty-day default window before any item is loaded.
        updateDateFields();
        // Gives each column of both tables a PercentCellRenderer; it relies on the 13 columns the
        // models received in initComponents.
        initCellRenderers();

        //关键词图表初始化
        JFreeChart chart = ChartFactory.createPieChart("", keywordPieDataset, false, true, false);
        String fontName = "Palatino";
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        keywordPiePlot = (PiePlot) chart.getPlot();
        keywordPiePlot.setBackgroundPaint(Utils.panelBackGroundColor);
        keywordPiePlot.setNoDataMessage("没有数据");
        keywordPiePlot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        keywordPiePlot.setLabelFont(new Font(fontName, Font.BOLD, 14));
        // {0} is the section key and {2} its percentage share, so each label shows the keyword
        // followed by its share in brackets.
        keywordPiePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})"));

        keywordPiePanel = new ChartPanel(chart);
        // Left half inside a one-pixel border: for a 975 by 196 holder this is (975 - 2) / 2 = 486
        // wide and 196 - 2 = 194 high at (1, 1). The holder may not be laid out yet at this point;
        // resizeKeywordCharts recomputes these bounds with the same formula.
        keywordPiePanel.setBounds(1, 1, (this.keywordChartHolder.getWidth() - 2) / 2, this.keywordChartHolder.getHeight() - 2);
        keywordChartHolder.add(keywordPiePanel);

        //条状图
        chart = ChartFactory.createBarChart("", "", "", keywordBarDataset, PlotOrientation.HORIZONTAL, false, true, false);
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        // For a horizontal plot this puts the value axis along the bottom.
        plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        plot.setBackgroundPaint(Utils.panelBackGroundColor);
        plot.setNoDataMessage("没有数据");
        plot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        keywordBarRenderer = (BarRenderer) plot.getRenderer();
        // Value labels are drawn centred inside each bar, with text from CategoryLabelGenerator.
        keywordBarRenderer.setBaseItemLabelsVisible(true);
        keywordBarRenderer.setBaseItemLabelFont(new Font(fontName, Font.PLAIN, 12));
        keywordBarRenderer.setBaseItemLabelGenerator(new CategoryLabelGenerator(this));
        keywordBarRenderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.CENTER,
                TextAnchor.CENTER));

        CategoryAxis domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        domainAxis.setLabelPaint(Color.WHITE);
        domainAxis.setTickLabelPaint(Color.WHITE);
        domainAxis.setTickLabelFont(new Font(fontName, Font.BOLD, 14));
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        rangeAxis.setLabelPaint(Color.WHITE);
        rangeAxis.setTickLabelPaint(Color.WHITE);

        keywordBarPanel = new ChartPanel(chart);
        // Right half, starting one pixel after the left half ends: with the 975-wide holder, x =
        // 486 + 1 = 487 and width 486.
        keywordBarPanel.setBounds((this.keywordChartHolder.getWidth() - 2) / 2 + 1, 1, (this.keywordChartHolder.getWidth() - 2) / 2, this.keywordChartHolder.getHeight() - 2);
        keywordChartHolder.add(keywordBarPanel);
        // updateUI reinstalls the look-and-feel delegate, which also revalidates and repaints the
        // holder so the newly added panel appears.
        keywordChartHolder.updateUI();

        //词根图表初始化
        chart = ChartFactory.createPieChart("", rootPieDataset, false, true, false);
        fontName = "Palatino";
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        rootPiePlot = (PiePlot) chart.getPlot();
        rootPiePlot.setBackgroundPaint(Utils.panelBackGroundColor);
        rootPiePlot.setNoDataMessage("没有数据");
        rootPiePlot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        rootPiePlot.setLabelFont(new Font(fontName, Font.BOLD, 14));
        rootPiePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})"));

        rootPiePanel = new ChartPanel(chart);
        // Same half-and-half split as the keyword charts, computed from rootChartHolder;
        // resizeRootCharts recomputes it later.
        rootPiePanel.setBounds(1, 1, (this.rootChartHolder.getWidth() - 2) / 2, this.rootChartHolder.getHeight() - 2);
        rootChartHolder.add(rootPiePanel);

        //条状图
        chart = ChartFactory.createBarChart("", "", "", rootBarDataset, PlotOrientation.HORIZONTAL, false, true, false);
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        plot = (CategoryPlot) chart.getPlot();
        plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        plot.setBackgroundPaint(Utils.panelBackGroundColor);
        plot.setNoDataMessage("没有数据");
        plot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        rootBarRenderer = (BarRenderer) plot.getRenderer();
        rootBarRenderer.setBaseItemLabelsVisible(true);
        rootBarRenderer.setBaseItemLabelFont(new Font(fontName, Font.PLAIN, 12));
        rootBarRenderer.setBaseItemLabelGenerator(new CategoryLabelGenerator(this));
        rootBarRenderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.CENTER,
                TextAnchor.CENTER));

        domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        domainAxis.setLabelPaint(Color.WHITE);
        domainAxis.setTickLabelPaint(Color.WHITE);
        domainAxis.setTickLabelFont(new Font(fontName, Font.BOLD, 14));
        rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        rangeAxis.setLabelPaint(Color.WHITE);
        rangeAxis.setTickLabelPaint(Color.WHITE);

        rootBarPanel = new ChartPanel(chart);
        rootBarPanel.setBounds((this.rootChartHolder.getWidth() - 2) / 2 + 1, 1, (this.rootChartHolder.getWidth() - 2) / 2, this.rootChartHolder.getHeight() - 2);
        rootChartHolder.add(rootBarPanel);
        rootChartHolder.updateUI();
    }

    /**
     * Writes both dates as yyyy-MM-dd. The fields are read-only, so this is the only path that
     * changes their text, and it must follow every change to startDate or endDate.
     */
    final void updateDateFields() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        this.startDateField.setText(format.format(this.startDate));
        this.endDateField.setText(format.format(this.endDate));
    }

    /**
     * One new renderer instance per column. The count comes from the table's current columns, so
     * this must run after initComponents has set the 13-column models.
     */
    private void initCellRenderers() {
        for (int i = 0; i < this.keywordTable.getColumnCount(); i++) {
            this.keywordTable.getColumnModel().getColumn(i).setCellRenderer(new PercentCellRenderer(this));
        }

        for (int i = 0; i < this.rootTable.getColumnCount(); i++) {
            this.rootTable.getColumnModel().getColumn(i).setCellRenderer(new PercentCellRenderer(this));
        }
    }

    private void initKeywordCharts() {
        JFreeChart chart = ChartFactory.createPieChart("", this.keywordPieDataset, false, true, false);
        String fontName = "Palatino";
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        this.keywordPiePlot = (PiePlot) chart.getPlot();
        this.keywordPiePlot.setBackgroundPaint(Utils.panelBackGroundColor);
        this.keywordPiePlot.setNoDataMessage("没有数据");
        this.keywordPiePlot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        this.keywordPiePlot.setLabelFont(new Font(fontName, Font.BOLD, 14));
        this.keywordPiePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})"));

        this.keywordPiePanel = new ChartPanel(chart);
        this.keywordPiePanel.setBounds(1, 1, (this.keywordChartHolder.getWidth() - 2) / 2, this.keywordChartHolder.getHeight() - 2);
        this.keywordChartHolder.add(this.keywordPiePanel);

        //条状图
        chart = ChartFactory.createBarChart("", "", "", this.keywordBarDataset, PlotOrientation.HORIZONTAL, false, true, false);
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        plot.setBackgroundPaint(Utils.panelBackGroundColor);
        plot.setNoDataMessage("没有数据");
        plot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        this.keywordBarRenderer = (BarRenderer) plot.getRenderer();
        this.keywordBarRenderer.setBaseItemLabelsVisible(true);
        this.keywordBarRenderer.setBaseItemLabelFont(new Font(fontName, Font.PLAIN, 12));
        this.keywordBarRenderer.setBaseItemLabelGenerator(new CategoryLabelGenerator(this));
        this.keywordBarRenderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.CENTER,
                TextAnchor.CENTER));

        CategoryAxis domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        domainAxis.setLabelPaint(Color.WHITE);
        domainAxis.setTickLabelPaint(Color.WHITE);
        domainAxis.setTickLabelFont(new Font(fontName, Font.BOLD, 14));
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        rangeAxis.setLabelPaint(Color.WHITE);
        rangeAxis.setTickLabelPaint(Color.WHITE);

        this.keywordBarPanel = new ChartPanel(chart);
        this.keywordBarPanel.setBounds((this.keywordChartHolder.getWidth() - 2) / 2 + 1, 1, (this.keywordChartHolder.getWidth() - 2) / 2, this.keywordChartHolder.getHeight() - 2);
        keywordChartHolder.add(keywordBarPanel);
        keywordChartHolder.updateUI();
    }

    private void initRootCharts() {
        JFreeChart chart = ChartFactory.createPieChart("", this.rootPieDataset, false, true, false);
        String fontName = "Palatino";
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        this.rootPiePlot = (PiePlot) chart.getPlot();
        this.rootPiePlot.setBackgroundPaint(Utils.panelBackGroundColor);
        this.rootPiePlot.setNoDataMessage("没有数据");
        this.rootPiePlot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        this.rootPiePlot.setLabelFont(new Font(fontName, Font.BOLD, 14));
        this.rootPiePlot.setLabelGenerator(new StandardPieSectionLabelGenerator("{0}({2})"));

        this.rootPiePanel = new ChartPanel(chart);
        this.rootPiePanel.setBounds(1, 1, (this.rootChartHolder.getWidth() - 2) / 2, this.rootChartHolder.getHeight() - 2);
        this.rootChartHolder.add(this.rootPiePanel);

        //条状图
        chart = ChartFactory.createBarChart("", "", "", this.rootBarDataset, PlotOrientation.HORIZONTAL, false, true, false);
        chart.getTitle().setFont(new Font(fontName, Font.BOLD, 18));
        chart.setBackgroundPaint(Utils.panelBackGroundColor.brighter());
        chart.getTitle().setPaint(Color.WHITE);
        chart.getPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        plot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
        plot.setBackgroundPaint(Utils.panelBackGroundColor);
        plot.setNoDataMessage("没有数据");
        plot.setNoDataMessageFont(new Font(fontName, Font.BOLD, 18));
        this.rootBarRenderer = (BarRenderer) plot.getRenderer();
        this.rootBarRenderer.setBaseItemLabelsVisible(true);
        this.rootBarRenderer.setBaseItemLabelFont(new Font(fontName, Font.PLAIN, 12));
        this.rootBarRenderer.setBaseItemLabelGenerator(new CategoryLabelGenerator(this));
        this.rootBarRenderer.setBasePositiveItemLabelPosition(new ItemLabelPosition(ItemLabelAnchor.CENTER,
                TextAnchor.CENTER));

        CategoryAxis domainAxis = plot.getDomainAxis();
        domainAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        domainAxis.setLabelPaint(Color.WHITE);
        domainAxis.setTickLabelPaint(Color.WHITE);
        domainAxis.setTickLabelFont(new Font(fontName, Font.BOLD, 14));
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setLabelFont(new Font(fontName, Font.BOLD, 14));
        rangeAxis.setLabelPaint(Color.WHITE);
        rangeAxis.setTickLabelPaint(Color.WHITE);

        this.rootBarPanel = new ChartPanel(chart);
        this.rootBarPanel.setBounds((this.rootChartHolder.getWidth() - 2) / 2 + 1, 1, (this.rootChartHolder.getWidth() - 2) / 2, this.rootChartHolder.getHeight() - 2);
        this.rootChartHolder.add(this.rootBarPanel);
        this.rootChartHolder.updateUI();
    }

    /**
     * Reloads everything for the frame's current item and returns at once while itemBaseInfo is
     * null. The item's own date range replaces any window picked in the date fields.
     */
    public final void refreshData() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        this.startDate = this.frame.itemBaseInfo.getDateStart();
        this.endDate = this.frame.itemBaseInfo.getDateEnd();
        updateDateFields();

        //按所选端加载数据
        if (this.pcRadio.isSelected()) {
            // Must come before fillKeywordTable, which reads the keywordStats built here.
            aggregateKeywords(this.frame.pcKeywords);
        } else {
            aggregateKeywords(this.frame.wirelessKeywords);
        }

        fillKeywordTable();

        if (this.pcRadio.isSelected()) {
            // The root table is rebuilt from the item's own root words, so roots typed into the
            // input dialog are replaced at this point.
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.pcKeywords);
        } else {
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.wirelessKeywords);
        }

        // The charts come last because topKeywords and topRoots read the table models filled just
        // above.
        updateKeywordCharts();
        updateRootCharts();
    }

    /**
     * Rebuilds keywordStats and keywordRecords from the given list. Both maps are cleared first,
     * so switching platform drops the other platform's figures. Records before startDate or after
     * endDate are skipped; the bounds themselves are kept, since only strictly before or strictly
     * after is rejected. Each element is cast to GuanJianCiXiaoGuoBean, so any other element type
     * throws ClassCastException.
     */
    private void aggregateKeywords(List list) {
        this.keywordStats.clear();
        this.keywordRecords.clear();
        for (Object item : list) {
            GuanJianCiXiaoGuoBean record = (GuanJianCiXiaoGuoBean) item;
            if (record.getTime().before(this.startDate) || record.getTime().after(this.endDate)) {
                continue;
            }

            GuanJianCiXiaoGuoBean stats = new GuanJianCiXiaoGuoBean();
            // A new keyword starts from its first record's rates, so that record is not halved.
            stats.setBounceRate(record.getBounceRate());
            stats.setClickRate(record.getClickRate());
            stats.setAvgSeRank(record.getAvgSeRank());
            // The seeded bean survives only for a new keyword; a known keyword continues from its
            // stored bean, whose rates already hold the fold so far.
            if (this.keywordStats.containsKey(record.getKeyword())) {
                stats = (GuanJianCiXiaoGuoBean) this.keywordStats.get(record.getKeyword());
            }

            stats.setKeyword(record.getKeyword());
            // Counts are summed: records with pv 10 and 15 give 25. avgPv and payRate are summed
            // the same way, so two records with avgPv 2.0 and 3.0 give 5.0.
            stats.setPv(stats.getPv() + record.getPv());
            stats.setUv(stats.getUv() + record.getUv());
            stats.setAvgPv(stats.getAvgPv() + record.getAvgPv());
            // Rates are folded as (previous + new) / 2 instead of being summed. After records a,
            // b, c the result is ((a + b) / 2 + c) / 2, and a single record a gives a.
            // This gives the latest record half the weight.
            stats.setBounceRate((stats.getBounceRate() + record.getBounceRate()) / 2);
            stats.setPayBuyerCnt(stats.getPayBuyerCnt() + record.getPayBuyerCnt());
            stats.setPayItemQty(stats.getPayItemQty() + record.getPayItemQty());
            stats.setPayAmt(stats.getPayAmt() + record.getPayAmt());
            stats.setPayRate(stats.getPayRate() + record.getPayRate());
            stats.setExpose(stats.getExpose() + record.getExpose());
            stats.setClickCnt(stats.getClickCnt() + record.getClickCnt());
            // Click rate and average search rank fold like the bounce rate: click rates 0.2, 0.4
            // and 0.6 give ((0.2 + 0.4) / 2 + 0.6) / 2 = 0.45.
            stats.setClickRate((stats.getClickRate() + record.getClickRate()) / 2);
            stats.setAvgSeRank((stats.getAvgSeRank() + record.getAvgSeRank()) / 2);

            // Needed for a new keyword; for a known one it puts back the same object.
            this.keywordStats.put(record.getKeyword(), stats);

            // Raw records are kept as loaded, in list order, for the daily-detail view; unlike
            // fillRootTable, no same-time merging happens here.
            List records = new ArrayList();
            if (this.keywordRecords.containsKey(record.getKeyword())) {
                records = (List) this.keywordRecords.get(record.getKeyword());
            }

            records.add(record);
            this.keywordRecords.put(record.getKeyword(), records);
        }
    }

    // Intentionally empty.
    private static void noop() {
    }

    /**
     * Replaces every row with one per keywordStats entry. HashMap order is not defined, so row
     * order is arbitrary; the auto row sorter reorders only the view, while topKeywords scans the
     * model order.
     */
    final void fillKeywordTable() {
        DefaultTableModel defaultTableModel;
        (defaultTableModel = (DefaultTableModel) this.keywordTable.getModel()).setRowCount(0);
        Iterator iterator = this.keywordStats.values().iterator();

        while (iterator.hasNext()) {
            GuanJianCiXiaoGuoBean bean = (GuanJianCiXiaoGuoBean) iterator.next();
            Vector row;
            (row = new Vector()).add(bean.getKeyword());
            row.add(bean.getExpose());
            row.add(bean.getClickCnt());
            // The click share is computed from counts instead of using the bean's folded
            // clickRate: clicks over exposures, or 0 when there were no exposures, so nothing is
            // divided by zero.
            row.add(bean.getExpose() == 0D ? 0D : bean.getClickCnt() / bean.getExpose());
            row.add(bean.getPv());
            row.add(bean.getUv());
            row.add(bean.getAvgPv());
            row.add(bean.getBounceRate());
            row.add(bean.getPayBuyerCnt());
            row.add(bean.getPayItemQty());
            row.add(bean.getPayAmt());
            // Pay conversion as paying buyers over visitors in float: 3 buyers and 60 visitors
            // give 0.05, and 0 visitors give 0. topKeywords reads this as column 11 and multiplies
            // it by 100.
            row.add(bean.getUv() == 0 ? 0F : (float) bean.getPayBuyerCnt() / (float) bean.getUv());
            // Empty cell for column 12, the daily-detail link that the mouse handlers test for.
            row.add("");
            defaultTableModel.addRow(row);
        }
    }

    /**
     * Refills both keyword datasets from topKeywords. It returns while itemBaseInfo is null,
     * leaving the charts on their no-data message.
     */
    final void updateKeywordCharts() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        List list = topKeywords();

        this.keywordPieDataset.clear();
        for (int i = 0; i < list.size(); i++) {
            List entry = (List) list.get(i);
            // A pie dataset keeps one value per key, so setValue with a name seen earlier replaces
            // that entry instead of adding a section.
            this.keywordPieDataset.setValue(entry.get(0).toString(), Double.parseDouble(entry.get(1).toString()));
        }

        this.keywordBarDataset.clear();
        for (int i = 0; i < list.size(); i++) {
            List entry = (List) list.get(i);
            // The row key is the name and the column key is empty, so each bar is a separate
            // series with index i; that lets the next step colour bar i by itself.
            this.keywordBarDataset.addValue(Double.parseDouble(entry.get(1).toString()), entry.get(0).toString(), "");
            // Uses the pie plot's section paint for the same name as series i's paint, tying each
            // bar to its pie section.
            this.keywordBarRenderer.setSeriesPaint(i, this.keywordPiePlot.getSectionPaint(entry.get(0).toString()));
        }
    }

    /**
     * Same as updateKeywordCharts, but for the root table, using rootMetric and rootTopN through
     * topRoots.
     */
    final void updateRootCharts() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        List list = topRoots();

        this.rootPieDataset.clear();
        for (int i = 0; i < list.size(); i++) {
            List entry = (List) list.get(i);
            this.rootPieDataset.setValue(entry.get(0).toString(), Double.parseDouble(entry.get(1).toString()));
        }

        this.rootBarDataset.clear();
        for (int i = 0; i < list.size(); i++) {
            List entry = (List) list.get(i);
            this.rootBarDataset.addValue(Double.parseDouble(entry.get(1).toString()), entry.get(0).toString(), "");
            this.rootBarRenderer.setSeriesPaint(i, this.rootPiePlot.getSectionPaint(entry.get(0).toString()));
        }
    }

    // Picks the top rows of the keyword table by the selected metric, as [name, value] pairs.
    private List topKeywords() {
        List arrayList = new ArrayList();
        DefaultTableModel defaultTableModel = (DefaultTableModel) this.keywordTable.getModel();
        Vector vector = defaultTableModel.getDataVector();
        Map hashMap = new HashMap();
        // Selection by repeated scans: each round finds the largest unpicked row, so N rounds over
        // R rows take N times R steps. The loop stops at keywordTopN or the row count, whichever
        // is smaller: with 3 rows and a top 5, three pairs come back.
        for (int topN = 0; (topN < this.keywordTopN) && (topN < vector.size()); topN++) {
            List list = new ArrayList();
            // Starting below zero lets a row whose metric is 0 still be picked.
            double value = -1D;
            String best = "";

            for (Iterator iterator = vector.iterator(); iterator.hasNext(); ) {
                Vector row = (Vector) iterator.next();
                String string = row.get(0).toString();
                // Rows picked in earlier rounds are recorded by name in hashMap and skipped in
                // later rounds.
                if (!hashMap.containsKey(string)) {
                    double data = 0D;
                    // Each metric name maps to one model column, in the order fillKeywordTable
                    // builds rows. The two ratio columns are scaled by 100, so a share of 0.05
                    // becomes 5. A name not listed leaves data at 0; the combo offers only these
                    // six.
                    switch (this.keywordMetric) {
                        case "曝光率":
                            data = Double.parseDouble(row.get(1).toString());
                            break;
                        case "点击量":
                            data = Double.parseDouble(row.get(2).toString());
                            break;
                        case "点击率":
                            data = Double.parseDouble(row.get(3).toString()) * 100D;
                            break;
                        case "浏览量":
                            data = Double.parseDouble(row.get(4).toString());
                            break;
                        case "访客数":
                            data = Double.parseDouble(row.get(5).toString());
                            break;
                        case "支付转化率":
                            data = Double.parseDouble(row.get(11).toString()) * 100D;
                            break;
                        default:
                            break;
                    }

                    // Strictly greater, so on a tie the first row in model order wins.
                    if (data > value) {
                        value = data;
                        best = string;
                    }
                }
            }

            // Each pair is a two-element list of name and Double value, which the chart updates
            // read by index 0 and 1.
            list.add(best);
            list.add(value);
            arrayList.add(list);
            hashMap.put(best, best);
        }

        return arrayList;
    }

    /**
     * Builds one row per root, in the order of roots, from every in-window record whose keyword
     * contains the root as a case-sensitive substring. A keyword containing two roots adds to both
     * rows. rootRecords is cleared first. A root that matches nothing still gets a row, built from
     * a bean no record was added to.
     */
    final void fillRootTable(String[] roots, List list) {
        DefaultTableModel defaultTableModel;
        (defaultTableModel = (DefaultTableModel) this.rootTable.getModel()).setRowCount(0);
        this.rootRecords.clear();
        int count = roots.length;

        for (int i = 0; i < count; i++) {
            String root = roots[i];
            // Each root starts from a fresh bean; first marks the first matching record so its
            // rates are taken as they are.
            GuanJianCiXiaoGuoBean total = new GuanJianCiXiaoGuoBean();
            boolean first = true;
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                GuanJianCiXiaoGuoBean record;
                // The same inclusive window test as aggregateKeywords, plus the substring match on
                // the keyword.
                if (!(record = (GuanJianCiXiaoGuoBean) iterator.next()).getTime().before(this.startDate) && !record.getTime().after(this.endDate) && record.getKeyword().contains(root)) {
                    total.setPv(total.getPv() + record.getPv());
                    total.setUv(total.getUv() + record.getUv());
                    total.setAvgPv(total.getAvgPv() + record.getAvgPv());
                    // The first matching record gives the rates as they are, so it is not halved.
                    if (first) {
                        total.setBounceRate(record.getBounceRate());
                        total.setClickRate(record.getClickRate());
                        total.setAvgSeRank(record.getAvgSeRank());
                        first = false;
                    }
                    // Rates fold as (previous + new) / 2 while counts, avgPv and payRate are
                    // summed, exactly as in aggregateKeywords.
                    total.setBounceRate((total.getBounceRate() + record.getBounceRate()) / 2);
                    total.setPayBuyerCnt(total.getPayBuyerCnt() + record.getPayBuyerCnt());
                    total.setPayItemQty(total.getPayItemQty() + record.getPayItemQty());
                    total.setPayAmt(total.getPayAmt() + record.getPayAmt());
                    total.setPayRate(total.getPayRate() + record.getPayRate());
                    total.setExpose(total.getExpose() + record.getExpose());
                    total.setClickCnt(total.getClickCnt() + record.getClickCnt());
                    total.setClickRate((total.getClickRate() + record.getClickRate()) / 2);
                    total.setAvgSeRank((total.getAvgSeRank() + record.getAvgSeRank()) / 2);
                    // The per-root list is fetched from rootRecords when present, so it grows
                    // across the inner loop.
                    List records = new ArrayList();
                    if (this.rootRecords.containsKey(root)) {
                        records = (List) this.rootRecords.get(root);
                    }

                    if (records.isEmpty()) {
                        records.add(record);
                    } else {
                        // Only the previous entry is compared, so records with the same time merge
                        // only when they come one after another in the list.
                        GuanJianCiXiaoGuoBean last = (GuanJianCiXiaoGuoBean) records.get(records.size() - 1);
                        // Records for the same time are folded into one new entry, so the loaded
                        // beans stay as loaded. Counts are summed and rates halved, as in the totals.
                        if (last.getTime().equals(record.getTime())) {
                            GuanJianCiXiaoGuoBean merged = new GuanJianCiXiaoGuoBean();
                            merged.setTime(last.getTime());
                            merged.setPv(last.getPv() + record.getPv());
                            merged.setUv(last.getUv() + record.getUv());
                            merged.setAvgPv(last.getAvgPv() + record.getAvgPv());
                            // Bounce rates 0.4 and 0.6 give a merged 0.5, while pv 10 and 15 give
                            // 25.
                            merged.setBounceRate((last.getBounceRate() + record.getBounceRate()) / 2);
                            merged.setPayBuyerCnt(last.getPayBuyerCnt() + record.getPayBuyerCnt());
                            merged.setPayItemQty(last.getPayItemQty() + record.getPayItemQty());
                            merged.setPayAmt(last.getPayAmt() + record.getPayAmt());
                            merged.setPayRate(last.getPayRate() + record.getPayRate());
                            merged.setExpose(last.getExpose() + record.getExpose());
                            merged.setClickCnt(last.getClickCnt() + record.getClickCnt());
                            merged.setClickRate((last.getClickRate() + record.getClickRate()) / 2);
                            merged.setAvgSeRank((last.getAvgSeRank() + record.getAvgSeRank()) / 2);
                            // The merged bean replaces the last entry; a third record with the
                            // same time folds into this merged bean next.
                            records.set(records.size() - 1, merged);
                        } else {
                            records.add(record);
                        }
                    }

                    // Put back on every match; for a root already present it is the same list.
                    this.rootRecords.put(root, records);
                }
            }

            Vector vector;
            (vector = new Vector()).add(root);
            vector.add(total.getExpose());
            vector.add(total.getClickCnt());
            // Same derived click share and pay conversion as fillKeywordTable, so both tables
            // share the 13-column row layout that topRoots and the renderers expect.
            vector.add(total.getExpose() == 0D ? 0D : total.getClickCnt() / total.getExpose());
            vector.add(total.getPv());
            vector.add(total.getUv());
            vector.add(total.getAvgPv());
            vector.add(total.getBounceRate());
            vector.add(total.getPayBuyerCnt());
            vector.add(total.getPayItemQty());
            vector.add(total.getPayAmt());
            vector.add(total.getUv() == 0 ? 0F : (float) total.getPayBuyerCnt() / (float) total.getUv());
            vector.add("");
            defaultTableModel.addRow(vector);
        }
    }

    // Picks the top rows of the root table by the selected metric, as [name, value] pairs.
    final List topRoots() {
        List arrayList = new ArrayList();
        DefaultTableModel defaultTableModel = (DefaultTableModel) this.rootTable.getModel();
        Vector vector = defaultTableModel.getDataVector();
        Map hashMap = new HashMap();
        // Same selection as topKeywords. Roots can repeat here: duplicate names share one hashMap
        // key, so once one is picked its twin is skipped, and a round where only such twins remain
        // yields the pair ("", -1.0).
        for (int topN = 0; topN < this.rootTopN && topN < vector.size(); topN++) {
            List list = new ArrayList();
            String best = "";
            double value = -1D;

            for (Iterator iterator = vector.iterator(); iterator.hasNext(); ) {
                Vector row = (Vector) iterator.next();
                String string = row.get(0).toString();
                if (!hashMap.containsKey(string)) {
                    double data = 0D;
                    switch (this.rootMetric) {
                        case "曝光率":
                            data = Double.parseDouble(row.get(1).toString());
                            break;
                        case "点击量":
                            data = Double.parseDouble(row.get(2).toString());
                            break;
                        case "点击率":
                            data = Double.parseDouble(row.get(3).toString()) * 100D;
                            break;
                        case "浏览量":
                            data = Double.parseDouble(row.get(4).toString());
                            break;
                        case "访客数":
                            data = Double.parseDouble(row.get(5).toString());
                            break;
                        case "支付转化率":
                            data = Double.parseDouble(row.get(11).toString()) * 100D;
                            break;
                        default:
                            break;
                    }

                    if (data > value) {
                        value = data;
                        best = string;
                    }
                }
            }

            list.add(best);
            list.add(value);
            arrayList.add(list);
            hashMap.put(best, best);
        }

        return arrayList;
    }

    // Initialization block
    private void initComponents() {

        platformGroup = new ButtonGroup();
        inputDialog = new JDialog();
        inputPanel = new MyPanel(inputDialog, "词根输入框");
        inputScroll = new JScrollPane();
        inputArea = new JTextArea();
        confirmButton = new MyButtonLabel();
        mainTabs = new JTabbedPane();
        keywordTableScroll = new JScrollPane();
        keywordTable = new MyTable();
        rootTableScroll = new JScrollPane();
        rootTable = new MyTable();
        topPanel = new JPanel();
        startLabel = new JLabel();
        endLabel = new JLabel();
        analyzeButton = new MyButtonLabel();
        pcRadio = new JRadioButton();
        wirelessRadio = new JRadioButton();
        startDateField = new JTextField();
        endDateField = new JTextField();
        separator = new JSeparator();
        chartTabs = new JTabbedPane();
        keywordChartTab = new JPanel();
        metricLabel = new JLabel();
        keywordMetricCombo = new JComboBox<>();
        topNSuffixLabel = new JLabel();
        keywordTopNCombo = new JComboBox<>();
        percentLabel = new JLabel();
        keywordChartHolder = new JPanel();
        rootChartTab = new JPanel();
        rootMetricLabel = new JLabel();
        rootMetricCombo = new JComboBox<>();
        rootTopNSuffixLabel = new JLabel();
        rootTopNCombo = new JComboBox<>();
        rootPercentLabel = new JLabel();
        rootChartHolder = new JPanel();

        // Fixed 474 by 320 minimum with no title bar and no resizing; the text area takes 233
        // pixels of its height.
        inputDialog.setMinimumSize(new java.awt.Dimension(474, 320));
        inputDialog.setUndecorated(true);
        inputDialog.setResizable(false);

        inputArea.setColumns(20);
        // Line wrap keeps a long comma list visible without horizontal scrolling.
        inputArea.setLineWrap(true);
        inputArea.setRows(5);
        inputScroll.setViewportView(inputArea);

        confirmButton.setBackground(new java.awt.Color(237, 85, 101));
        confirmButton.setFont(new java.awt.Font("微软雅黑", 1, 12)); // NOI18N
        confirmButton.setForeground(new java.awt.Color(255, 255, 255));
        confirmButton.setHorizontalAlignment(SwingConstants.CENTER);
        confirmButton.setText("确定");
        confirmButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        confirmButton.setOpaque(true);
        confirmButton.addMouseListener(new RootInputConfirmAdapter(this));

        GroupLayout myPanelLayout = new GroupLayout(inputPanel);
        inputPanel.setLayout(myPanelLayout);
        myPanelLayout.setHorizontalGroup(
                myPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(myPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(myPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(inputScroll, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, myPanelLayout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
        );
        myPanelLayout.setVerticalGroup(
                myPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, myPanelLayout.createSequentialGroup()
                                .addContainerGap(48, Short.MAX_VALUE)
                                .addComponent(inputScroll, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(inputDialog.getContentPane());
        inputDialog.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(inputPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(inputPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The row sorter lets users sort by clicking headers. It sorts the view only; topKeywords
        // reads the model.
        keywordTable.setAutoCreateRowSorter(true);
        keywordTable.setBackground(Utils.panelBackGroundColor);
        // Column order must match the row Vector in fillKeywordTable: keyword, expose, clickCnt,
        // click share, pv, uv, avgPv, bounceRate, payBuyerCnt, payItemQty, payAmt, pay conversion
        // and the empty detail cell. topKeywords depends on the same indices.
        keywordTable.setModel(new KeywordEffectTableModel(this,
                new Object[][]{},
                new String[]{"关键词", "曝光率", "点击量", "点击率", "浏览量", "访客数", "人均浏览量", "跳出率", "支付买家数", "支付件数", "支付金额", "支付转化率", "查看每日详情"}
        ));
        keywordTable.setFillsViewportHeight(true);
        keywordTable.setRowHeight(20);
        // Column dragging is off, so view column 12 is always the detail column that the mouse
        // handlers check.
        keywordTable.getTableHeader().setReorderingAllowed(false);
        keywordTable.addMouseMotionListener(new KeywordTableMoveAdapter(this));
        keywordTable.addMouseListener(new KeywordTableClickAdapter(this));
        keywordTableScroll.setViewportView(keywordTable);
        // Preferred widths only, set when the model has columns; the table can still stretch them.
        if (keywordTable.getColumnModel().getColumnCount() > 0) {
            keywordTable.getColumnModel().getColumn(0).setPreferredWidth(120);
            keywordTable.getColumnModel().getColumn(1).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(2).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(3).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(4).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(5).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(6).setPreferredWidth(70);
            keywordTable.getColumnModel().getColumn(7).setPreferredWidth(50);
            keywordTable.getColumnModel().getColumn(8).setPreferredWidth(70);
            keywordTable.getColumnModel().getColumn(9).setPreferredWidth(60);
            keywordTable.getColumnModel().getColumn(10).setPreferredWidth(60);
            keywordTable.getColumnModel().getColumn(11).setPreferredWidth(70);
            keywordTable.getColumnModel().getColumn(12).setPreferredWidth(100);
        }

        mainTabs.addTab("关键词列表", keywordTableScroll);

        // Same columns and settings as the keyword table, so fillRootTable, topRoots and the
        // renderers use the same indices.
        rootTable.setAutoCreateRowSorter(true);
        rootTable.setBackground(Utils.panelBackGroundColor);
        rootTable.setModel(new RootTableModel(this,
                new Object[][]{},
                new String[]{"关键词", "曝光率", "点击量", "点击率", "浏览量", "访客数", "人均浏览量", "跳出率", "支付买家数", "支付件数", "支付金额", "支付转化率", "查看每日详情"}
        ));
        rootTable.setFillsViewportHeight(true);
        rootTable.setRowHeight(20);
        rootTable.getTableHeader().setReorderingAllowed(false);
        rootTable.addMouseMotionListener(new RootTableMoveAdapter(this));
        rootTable.addMouseListener(new RootTableClickAdapter(this));
        rootTableScroll.setViewportView(rootTable);
        if (rootTable.getColumnModel().getColumnCount() > 0) {
            rootTable.getColumnModel().getColumn(0).setPreferredWidth(120);
            rootTable.getColumnModel().getColumn(1).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(2).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(3).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(4).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(5).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(6).setPreferredWidth(70);
            rootTable.getColumnModel().getColumn(7).setPreferredWidth(50);
            rootTable.getColumnModel().getColumn(8).setPreferredWidth(70);
            rootTable.getColumnModel().getColumn(9).setPreferredWidth(60);
            rootTable.getColumnModel().getColumn(10).setPreferredWidth(60);
            rootTable.getColumnModel().getColumn(11).setPreferredWidth(70);
            rootTable.getColumnModel().getColumn(12).setPreferredWidth(100);
        }

        mainTabs.addTab("词根列表", rootTableScroll);

        topPanel.setOpaque(false);

        startLabel.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
        startLabel.setForeground(new java.awt.Color(255, 255, 255));
        startLabel.setText("开始时间：");

        endLabel.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
        endLabel.setForeground(new java.awt.Color(255, 255, 255));
        endLabel.setText("结束时间：");

        analyzeButton.setBackground(new java.awt.Color(255, 85, 85));
        analyzeButton.setFont(new java.awt.Font("微软雅黑", 1, 12)); // NOI18N
        analyzeButton.setForeground(new java.awt.Color(255, 255, 255));
        analyzeButton.setHorizontalAlignment(SwingConstants.CENTER);
        analyzeButton.setText("进行有效度分析");
        analyzeButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        analyzeButton.setOpaque(true);
        analyzeButton.addMouseListener(new AnalyzeButtonReleaseAdapter(this));

        // The button group makes the two platform radios mutually exclusive, so the pcRadio check
        // alone decides the platform.
        platformGroup.add(pcRadio);
        pcRadio.setForeground(new java.awt.Color(255, 255, 255));
        // Selected before the item listener is attached, so this default raises no item event
        // while frame is still null.
        pcRadio.setSelected(true);
        pcRadio.setText("PC端");
        pcRadio.setOpaque(false);
        pcRadio.addItemListener(new PcRadioListener(this));

        platformGroup.add(wirelessRadio);
        wirelessRadio.setForeground(new java.awt.Color(255, 255, 255));
        wirelessRadio.setText("无线端");
        wirelessRadio.setOpaque(false);
        wirelessRadio.addItemListener(new WirelessRadioListener(this));

        // Read-only: dates change only through the chooser opened on click, which keeps the text
        // in step with startDate.
        startDateField.setEditable(false);
        startDateField.addMouseListener(new KeywordStartDateReleaseAdapter(this));

        endDateField.setEditable(false);
        endDateField.addMouseListener(new KeywordEndDateReleaseAdapter(this));

        GroupLayout grpDateTimeLayout = new GroupLayout(topPanel);
        topPanel.setLayout(grpDateTimeLayout);
        grpDateTimeLayout.setHorizontalGroup(
                grpDateTimeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(grpDateTimeLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(startLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(endLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(pcRadio)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wirelessRadio)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(analyzeButton, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        grpDateTimeLayout.setVerticalGroup(
                grpDateTimeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, grpDateTimeLayout.createSequentialGroup()
                                .addGap(0, 11, Short.MAX_VALUE)
                                .addGroup(grpDateTimeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(grpDateTimeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(pcRadio)
                                                .addComponent(wirelessRadio))
                                        .addGroup(grpDateTimeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(startLabel)
                                                .addComponent(endLabel)
                                                .addComponent(analyzeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );

        separator.setBackground(new java.awt.Color(105, 117, 128));
        separator.setForeground(new java.awt.Color(105, 117, 128));

        keywordChartTab.setBackground(Utils.panelBackGroundColor);

        metricLabel.setForeground(new java.awt.Color(255, 255, 255));
        metricLabel.setText("选择数据项：");

        // The model is set before the listener is attached, so selecting the first item raises no
        // event; keywordMetric already holds the same name.
        keywordMetricCombo.setModel(new DefaultComboBoxModel<>(new String[]{"浏览量", "访客数", "曝光率", "点击量", "点击率", "支付转化率"}));
        keywordMetricCombo.addItemListener(new KeywordMetricComboListener(this));

        topNSuffixLabel.setForeground(new java.awt.Color(255, 255, 255));
        topNSuffixLabel.setText("的前");

        // Plain integer strings, so the top-N handlers can pass the selection to Integer.parseInt.
        keywordTopNCombo.setModel(new DefaultComboBoxModel<>(new String[]{"5", "10", "15", "20", "25", "30"}));
        keywordTopNCombo.addItemListener(new KeywordTopNComboListener(this));

        percentLabel.setForeground(new java.awt.Color(255, 255, 255));
        percentLabel.setText("位分析");

        keywordChartHolder.setOpaque(false);
        keywordChartHolder.addComponentListener(new KeywordChartsResizeAdapter(this));

        GroupLayout mypanelLayout = new GroupLayout(keywordChartHolder);
        keywordChartHolder.setLayout(mypanelLayout);
        // A gap with a preferred size of 975 by 196 gives the empty holder its size; the chart
        // panels inside are placed with setBounds.
        mypanelLayout.setHorizontalGroup(
                mypanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 975, Short.MAX_VALUE)
        );
        mypanelLayout.setVerticalGroup(
                mypanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 196, Short.MAX_VALUE)
        );

        GroupLayout grpKeywordChartTabLayout = new GroupLayout(keywordChartTab);
        keywordChartTab.setLayout(grpKeywordChartTabLayout);
        grpKeywordChartTabLayout.setHorizontalGroup(
                grpKeywordChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(grpKeywordChartTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(grpKeywordChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(keywordChartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(grpKeywordChartTabLayout.createSequentialGroup()
                                                .addComponent(metricLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(keywordMetricCombo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(topNSuffixLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(keywordTopNCombo, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(percentLabel)
                                                .addGap(0, 657, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        grpKeywordChartTabLayout.setVerticalGroup(
                grpKeywordChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(grpKeywordChartTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(grpKeywordChartTabLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(metricLabel)
                                        .addComponent(keywordMetricCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(topNSuffixLabel)
                                        .addComponent(keywordTopNCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(percentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(keywordChartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        chartTabs.addTab("关键词数据占比图", keywordChartTab);

        rootChartTab.setBackground(Utils.panelBackGroundColor);

        rootMetricLabel.setForeground(new java.awt.Color(255, 255, 255));
        rootMetricLabel.setText("选择数据项：");

        // Same six metric names as the keyword combo, matched by the switch in topRoots.
        rootMetricCombo.setModel(new DefaultComboBoxModel<>(new String[]{"浏览量", "访客数", "曝光率", "点击量", "点击率", "支付转化率"}));
        rootMetricCombo.addItemListener(new RootMetricComboListener(this));

        rootTopNSuffixLabel.setForeground(new java.awt.Color(255, 255, 255));
        rootTopNSuffixLabel.setText("的前");

        rootTopNCombo.setModel(new DefaultComboBoxModel<>(new String[]{"5", "10", "15", "20", "25", "30"}));
        rootTopNCombo.addItemListener(new RootTopNComboListener(this));

        rootPercentLabel.setForeground(new java.awt.Color(255, 255, 255));
        rootPercentLabel.setText("位分析");

        rootChartHolder.setOpaque(false);
        rootChartHolder.addComponentListener(new RootChartsResizeAdapter(this));

        GroupLayout mypanel1Layout = new GroupLayout(rootChartHolder);
        rootChartHolder.setLayout(mypanel1Layout);
        mypanel1Layout.setHorizontalGroup(
                mypanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        mypanel1Layout.setVerticalGroup(
                mypanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 196, Short.MAX_VALUE)
        );

        GroupLayout grpRootChartTabLayout = new GroupLayout(rootChartTab);
        rootChartTab.setLayout(grpRootChartTabLayout);
        grpRootChartTabLayout.setHorizontalGroup(
                grpRootChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(grpRootChartTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(grpRootChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(rootChartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(grpRootChartTabLayout.createSequentialGroup()
                                                .addComponent(rootMetricLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(rootMetricCombo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(rootTopNSuffixLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(rootTopNCombo, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(rootPercentLabel)
                                                .addGap(0, 657, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        grpRootChartTabLayout.setVerticalGroup(
                grpRootChartTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(grpRootChartTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(grpRootChartTabLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(rootMetricLabel)
                                        .addComponent(rootMetricCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rootTopNSuffixLabel)
                                        .addComponent(rootTopNCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rootPercentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rootChartHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        chartTabs.addTab("词根数据占比图", rootChartTab);

        // The top bar and a 10-pixel separator span the full width; below them come the chart tabs
        // and then the table tabs, which take the spare height starting from a preferred 334.
        GroupLayout panelLayout = new GroupLayout(this);
        this.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(topPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(separator, GroupLayout.Alignment.TRAILING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(mainTabs)
                                        .addComponent(chartTabs))
                                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(chartTabs)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mainTabs, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                                .addContainerGap())
        );
    }

    /**
     * Rebuilds only the keyword table and charts from PC data. The root table and its charts keep
     * their previous figures until refreshData, a date pick or the root dialog refills them.
     */
    void onPcSelected() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        aggregateKeywords(this.frame.pcKeywords);
        fillKeywordTable();
        updateKeywordCharts();
    }

    /**
     * Wireless counterpart of onPcSelected, with the same limit: the root side is not refilled
     * here.
     */
    void onWirelessSelected() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        aggregateKeywords(this.frame.wirelessKeywords);
        fillKeywordTable();
        updateKeywordCharts();
    }

    /**
     * Prefills the dialog with the item's roots, trimmed and comma-joined: [" red", "dress "]
     * becomes "red,dress". It returns while itemBaseInfo is null.
     */
    void showRootInputDialog() {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        String key = "";
        String[] keyWord = this.frame.itemBaseInfo.getKeyWord();
        int len = keyWord.length;
        for (int i = 0; i < len; i++) {
            key = key + (keyWord[i]).trim() + ",";
        }
        // Drops the trailing comma. The length check keeps an empty root array, whose key is still
        // empty, from calling substring with an end of -1.
        if (this.frame.itemBaseInfo.getKeyWord().length > 0) {
            key = key.substring(0, key.length() - 1);
        }

        this.inputArea.setText(key);

        // The prefilled dialog goes to DialogUtils.CenterDialog; confirmRootInput disposes it
        // afterwards.
        DialogUtils.CenterDialog(this.inputDialog);
    }

    /**
     * Rebuilds only the root table and charts from the typed text. Parts are not trimmed, so a
     * space after a comma becomes part of the root. String.split drops trailing empty parts, and
     * an empty text gives one empty root, which every keyword contains. Typed roots last until
     * refreshData or a date pick refills from the item's own roots.
     */
    void confirmRootInput() {
        String[] words = this.inputArea.getText().split(",");
        if (this.pcRadio.isSelected()) {
            fillRootTable(words, this.frame.pcKeywords);
        } else {
            fillRootTable(words, this.frame.wirelessKeywords);
        }
        updateRootCharts();
        // dispose releases the dialog's native resources; showRootInputDialog reuses the same
        // JDialog next time.
        this.inputDialog.dispose();
    }

    /**
     * Recomputes the half-and-half bounds from the holder's current size with the constructor's
     * formula. It returns while either panel is null, which holds until the constructor has built
     * them.
     */
    void resizeKeywordCharts() {
        if (this.keywordPiePanel == null || this.keywordBarPanel == null) {
            return;
        }
        keywordPiePanel.setBounds(1, 1, (keywordChartHolder.getWidth() - 2) / 2, keywordChartHolder.getHeight() - 2);
        keywordBarPanel.setBounds((keywordChartHolder.getWidth() - 2) / 2 + 1, 1, (keywordChartHolder.getWidth() - 2) / 2, keywordChartHolder.getHeight() - 2);
        keywordChartHolder.updateUI();
    }

    /**
     * A combo change raises DESELECTED for the old item and SELECTED for the new one. The field is
     * set on both, but the charts are redrawn only on SELECTED, once per change.
     */
    void keywordMetricChanged(ItemEvent event) {
        this.keywordMetric = keywordMetricCombo.getSelectedItem().toString();
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateKeywordCharts();
        }
    }

    void keywordTopNChanged(ItemEvent event) {
        // Parses one of the combo's values, 5 to 30, into keywordTopN.
        this.keywordTopN = Integer.parseInt(keywordTopNCombo.getSelectedItem().toString());
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateKeywordCharts();
        }
    }

    void rootMetricChanged(ItemEvent event) {
        // Same pattern as keywordMetricChanged for the root charts.
        this.rootMetric = rootMetricCombo.getSelectedItem().toString();
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateRootCharts();
        }
    }

    void rootTopNChanged(ItemEvent event) {
        // Same pattern as keywordTopNChanged, parsing into rootTopN.
        this.rootTopN = Integer.parseInt(rootTopNCombo.getSelectedItem().toString());
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateRootCharts();
        }
    }

    void resizeRootCharts() {
        if (this.rootPiePanel == null || this.rootBarPanel == null) {
            return;
        }
        // Same split as resizeKeywordCharts, for rootChartHolder.
        rootPiePanel.setBounds(1, 1, (rootChartHolder.getWidth() - 2) / 2, rootChartHolder.getHeight() - 2);
        rootBarPanel.setBounds((rootChartHolder.getWidth() - 2) / 2 + 1, 1, (rootChartHolder.getWidth() - 2) / 2, rootChartHolder.getHeight() - 2);
        rootChartHolder.updateUI();
    }

    /**
     * Hand cursor only over a cell of column 12. A -1 from rowAtPoint or columnAtPoint means the
     * point is outside any cell and resets the default cursor.
     */
    void keywordTableMouseMoved(MouseEvent event) {
        int r = keywordTable.rowAtPoint(event.getPoint());
        int c = keywordTable.columnAtPoint(event.getPoint());
        if (r != -1 && c != -1) {
            // 查看每日详情
            if (c == 12) {
                keywordTable.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                keywordTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        } else {
            keywordTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    void keywordTableMouseClicked(MouseEvent event) {
        // r is a view row. JTable.getValueAt takes view indices, so the keyword read below is the
        // right one after the user sorts.
        int r = keywordTable.rowAtPoint(event.getPoint());
        int c = keywordTable.columnAtPoint(event.getPoint());
        if (r == -1 || c == -1) {
            return;
        }

        // 查看每日详情
        if (c == 12) {
            String key = keywordTable.getValueAt(r, 0).toString();
            // Passes the whole keywordRecords map along with the row's keyword, and hands the
            // frame returned by KeywordDetailFrame.open to DialogUtils.CenterFrame.
            DialogUtils.CenterFrame(KeywordDetailFrame.open(this.keywordRecords, key, frame));
        }
    }

    /**
     * Does nothing until the frame has item info. After a pick, both tables and both charts are
     * rebuilt for the new window on the selected platform.
     */
    void startDateFieldClicked(MouseEvent event) {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        // The chooser comes from getInstance and is placed under the field: the screen x minus the
        // click's x within the field gives the field's left edge (a click 40 px in at screen x 340
        // gives 300), and adding the field height puts it just below.
        MyDateChooser chooser = MyDateChooser.getInstance();
        chooser.setTime(this.startDate);
        chooser.setLocation((event.getXOnScreen() - event.getX()), event.getYOnScreen() - event.getY() + startDateField.getHeight());
        chooser.setVisible(true);
        // The time is read as soon as setVisible returns. Nothing compares it with endDate; a
        // start after the end filters out every record, so the keyword table comes back empty.
        this.startDate = chooser.getSelectTime();
        updateDateFields();

        // Same rebuild chain as refreshData, but keeping the picked dates instead of the item's
        // range.
        if (this.pcRadio.isSelected()) {
            aggregateKeywords(this.frame.pcKeywords);
        } else {
            aggregateKeywords(this.frame.wirelessKeywords);
        }

        fillKeywordTable();

        if (this.pcRadio.isSelected()) {
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.pcKeywords);
        } else {
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.wirelessKeywords);
        }

        updateKeywordCharts();
        updateRootCharts();
    }

    /**
     * Mirror of startDateFieldClicked for endDate; the picked end is an inclusive bound in both
     * aggregation passes.
     */
    void endDateFieldClicked(MouseEvent event) {
        if (this.frame.itemBaseInfo == null) {
            return;
        }

        MyDateChooser chooser = MyDateChooser.getInstance();
        chooser.setTime(this.endDate);
        // Placed below the end field, by the same edge calculation as for the start field.
        chooser.setLocation((event.getXOnScreen() - event.getX()), event.getYOnScreen() - event.getY() + endDateField.getHeight());
        chooser.setVisible(true);
        this.endDate = chooser.getSelectTime();
        updateDateFields();

        if (this.pcRadio.isSelected()) {
            aggregateKeywords(this.frame.pcKeywords);
        }
        else {
            aggregateKeywords(this.frame.wirelessKeywords);
        }

        fillKeywordTable();

        if (this.pcRadio.isSelected()) {
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.pcKeywords);
        } else {
            fillRootTable(this.frame.itemBaseInfo.getKeyWord(), this.frame.wirelessKeywords);
        }

        updateKeywordCharts();
        updateRootCharts();
    }

    /**
     * Same cursor rule as keywordTableMouseMoved: hand only over column 12 of an actual cell.
     */
    void rootTableMouseMoved(MouseEvent event) {
        int r = this.rootTable.rowAtPoint(event.getPoint());
        int c = this.rootTable.columnAtPoint(event.getPoint());
        if (r != -1 && c != -1) {
            if (c == 12) {
                this.rootTable.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                this.rootTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            return;
        }
        this.rootTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Opens the detail view for the clicked root from rootRecords. Duplicated roots in the table
     * share one entry in that map.
     */
    void rootTableMouseClicked(MouseEvent event) {
        int r = this.rootTable.rowAtPoint(event.getPoint());
        int c = this.rootTable.columnAtPoint(event.getPoint());
        if (r == -1 || c == -1) {
            return;
        }

        // 查看每日详情
        if (c == 12) {
            // View row and column, like the keyword table; getValueAt maps the sorted row back to
            // the model.
            String key = this.rootTable.getValueAt(r, 0).toString();
            DialogUtils.CenterFrame(KeywordDetailFrame.open(this.rootRecords, key, frame));
        }
    }

}
