/*
 * Shows one item's trend data in three linked views: eight summary cards of period totals, a table
 * with one column per day, and a JFreeChart time-series chart. The chart has two datasets:
 * primaryDataset on the left axis and secondaryDataset on a right axis whose values the tooltip
 * marks with "%". The constructor lays out the widgets in initComponents, then builds the table
 * and chart from the default range of the 30 days ending yesterday. refreshData later copies the
 * item's dates from frame.itemBaseInfo, rebuilds table and chart, then calls refresh on every
 * toggle in metricToggles and visitorTypeToggles and re-applies the label and marker checkboxes.
 * retrieveMetricValues and retrieveVisitorTypeValuesFromList turn a bean and a checkbox label into
 * a double[] of daily values. Each pointer move over the chart moves a crosshair and rebuilds
 * tooltipPanel from the series items whose period covers the pointer's time.
 */
package com.zaldenix.frame;

import com.zalvemex.bean.FangKeFenXiBean;
import com.zalvemex.bean.QuShiFenXiBean;
import com.zalvemex.bean.VisitorTypeBean;
import com.toolbox.common.MyTable;
import com.toolbox.common.Utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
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
 * Implements ChartMouseListener so that the ChartPanel made in buildChart reports pointer events
 * here. Only chartMouseMoved has a body; clicks are ignored.
 */
public final class TrendAnalysisPanel extends JPanel implements ChartMouseListener {
	
	/**
	 * refreshData, refreshSummaryLabels and updateWeekMarkers read itemBaseInfo, allTrend and
	 * wirelessTrend through this field. It stays null until the constructor assigns it after
	 * initComponents.
	 */
	DanPinFenXiDaShiFrame frame;
	/**
	 * The table headers in buildTable and the date line of the tooltip both use this instance, so
	 * the two always show the same pattern. SimpleDateFormat keeps internal state between calls,
	 * so this shared instance should only be used from the Swing event thread, where every caller
	 * here already runs.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 日期格式化器
	/**
	 * The pattern allows at most two decimals and drops trailing zeros, so 3.10 prints as "3.1"
	 * and 25.0 as "25".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("0.##"); // 数字格式化器，两位小数
 
	/**
	 * The 1L makes this arithmetic long. Thirty days is 2,592,000,000 ms, which is more than the
	 * int maximum of 2,147,483,647, so the product would wrap without it. The end date
	 * is this moment minus one day, and the start date is 30 days before that. Both keep the
	 * current time of day.
	 */
	private Date endDate = new Date(new Date().getTime() - 1L * 1000 * 60 * 60 * 24);
	/**
	 * Declared after endDate because its initializer reads endDate, and instance field
	 * initializers run in textual order. With the default endDate, this gives a 30-day gap, which
	 * buildTable turns into 31 date columns.
	 */
	private Date startDate = new Date(endDate.getTime() - 1L * 1000 * 60 * 60 * 24 * 30);
	
	/**
	 * buildChart replaces this on every rebuild, so resizeChart and chartMouseMoved always act on
	 * the newest ChartPanel, never on one already removed from chartContainer.
	 */
	ChartPanel chartPanel;
	/**
	 * The dataset objects outlive every rebuild. Each new chart in buildChart receives this same
	 * collection, so any series it holds carry over into the next chart until something removes
	 * them.
	 */
	TimeSeriesCollection primaryDataset = new TimeSeriesCollection(); // 主数据集，用于绘制左侧数据
	/**
	 * Attached at plot index 1 and mapped to the right-hand axis. The tooltip code adds "%" to
	 * every value taken from it, so it should only hold values already expressed as percents.
	 */
	TimeSeriesCollection secondaryDataset = new TimeSeriesCollection(); // 副数据集，用于绘制百分比数据

	/**
	 * Recreated by each buildChart, together with secondaryRenderer. updateItemLabelVisibility and
	 * the tooltip colour lookups always read the current pair, so they must run after the first
	 * buildChart.
	 */
	XYLineAndShapeRenderer primaryRenderer; // 主渲染器
	XYLineAndShapeRenderer secondaryRenderer; // 副渲染器
	/**
	 * Null until the first buildChart. buildChart uses the old value to detach it from the shared
	 * datasets, and updateWeekMarkers returns early while it is still null.
	 */
	XYPlot plot;
	
	CrosshairOverlay crosshairOverlay = new CrosshairOverlay();

	/**
	 * Keys are Strings and values are MetricCheckBox. The sync methods cast them that way, so any
	 * other value type throws ClassCastException there.
	 */
	Map metricToggles = new HashMap<>();
	/**
	 * Keys are Strings and values are SeriesCheckBox, matching the casts in the sync methods.
	 */
	Map visitorTypeToggles = new HashMap<>();
	
	/**
	 * Reads nothing from frame yet. The table and chart built here cover the field defaults, and
	 * the summary cards keep their starting "0" and "无线占比：" texts until refreshData runs.
	 */
	public TrendAnalysisPanel(DanPinFenXiDaShiFrame frame) {
		// This must come first, because buildTable uses dataTable and buildChart uses
		// chartContainer, and both are created in initComponents.
		initComponents();
		// This is the same colour buildChart uses for the chart background and initComponents uses
		// for the table and settings panel, so the opaque areas blend together.
		this.setBackground(Utils.panelBackGroundColor);
		// frame is assigned before the build calls, because the renderers and generators built
		// there receive this panel.
		this.frame = frame;
		// buildTable and buildChart don't depend on each other's output; both read only the
		// startDate and endDate fields. Their order therefore affects only which widget is rebuilt
		// first.
		buildTable();
		buildChart();
	}

	/**
	 * Rebuilds everything for the item now loaded in frame. itemBaseInfo, allTrend and
	 * wirelessTrend are used without a null check, unlike in updateWeekMarkers, so all three must
	 * be set before this runs. The method touches Swing components, so it belongs on the event
	 * thread.
	 */
	public final void refreshData() {

		// The dates must be copied before buildTable and buildChart, because both read the
		// startDate and endDate fields.
		startDate = frame.itemBaseInfo.getDateStart();
		// The Date objects from itemBaseInfo are stored as they are, time of day included. The day
		// steps in buildTable and the axis range in buildChart therefore start and end at those
		// exact instants.
		endDate = frame.itemBaseInfo.getDateEnd();
		
		buildTable();
		buildChart();
		// The new table has no rows and the datasets still hold the old item's lines, so every
		// ticked box is rebuilt from the new item's data, and the new chart gets the label and
		// marker boxes' state.
		syncMetricSeries();
		// Must follow buildChart, because the renderers it sets are the ones buildChart just
		// created. Called any earlier, it would configure the discarded renderers and the new
		// chart would show the defaults.
		updateItemLabelVisibility();
		// On the new plot, markers are added only if offShelfTimeBox is ticked. The old plot's
		// markers leave with the old chart, so nothing has to be cleared first.
		updateWeekMarkers();
		
	    // Each allTrend sum is paired with the same getter on wirelessTrend, and the
	    // wireless figure fills the 无线 labels below. Every getter must return a non-null array,
	    // because sumInts and sumDoubles read .length without checking.
	    int visitors = sumInts(frame.allTrend.getItemUv());
	    // Each wireless sum reads the same getter as the line above it, so every card compares
	    // like with like. The two arrays may differ in length; each is summed in full.
	    int visitorsWireless = sumInts(frame.wirelessTrend.getItemUv());
	    // Page views are summed over the period like visitors, so both cards show period totals,
	    // not daily means.
	    int pageViews = sumInts(frame.allTrend.getItemPv());
	    int pageViewsWireless = sumInts(frame.wirelessTrend.getItemPv());
	    // Rates and stay times are the mean of the daily values, as in the table's first column;
	    // the daily rates are fractions, so thirty days of 0.02 show as 2%.
	    double conversion = sumDoubles(frame.allTrend.getPayRate()) / frame.allTrend.getPayRate().length * 100;
	    // An empty payRate array makes the division 0.0 / 0, which is NaN, and DecimalFormat then
	    // prints its NaN symbol in place of a number. The same holds for the stay-time means
	    // below.
	    double conversionWireless = sumDoubles(frame.wirelessTrend.getPayRate()) / frame.wirelessTrend.getPayRate().length * 100;
	    // Amounts are summed, not averaged, so the card shows the period total. 30 days of 100.5
	    // show as "3015".
	    double paymentAmount = sumDoubles(frame.allTrend.getPayAmt());
	    double paymentAmountWireless = sumDoubles(frame.wirelessTrend.getPayAmt());
	    // Buyer counts are summed too. A buyer who pays on two days is counted on both days,
	    // because the daily counts are simply added.
	    int paidBuyer = sumInts(frame.allTrend.getPayBuyerCnt());
	    int paidBuyerWireless = sumInts(frame.wirelessTrend.getPayBuyerCnt());
	    // Stay time is averaged like the conversion rate but not multiplied by 100, so the card
	    // shows it in the bean's own unit.
	    double stayTime = sumDoubles(frame.allTrend.getAvgStayTime()) / frame.allTrend.getAvgStayTime().length;
	    double stayTimeWireless = sumDoubles(frame.wirelessTrend.getAvgStayTime()) / frame.wirelessTrend.getAvgStayTime().length;
	    // Add-to-cart counts are summed from getAddCartItemCnt, the same getter
	    // retrieveMetricValues uses for "加购件数".
	    int addCartCount = sumInts(frame.allTrend.getAddCartItemCnt());
	    int addCartCountWireless = sumInts(frame.wirelessTrend.getAddCartItemCnt());
	    // The favourites card sums getFavBuyerCnt, the same getter retrieveMetricValues uses for
	    // "收藏人数".
	    int favoriteCount = sumInts(frame.allTrend.getFavBuyerCnt());
	    int favoriteCountWireless = sumInts(frame.wirelessTrend.getFavBuyerCnt());
	    
	  //设置文本
	    visitorsValue.setText(visitors+"");
	    // The cast to float is needed. With int division 50 / 200 gives 0, while 50 / 200f × 100
	    // gives 25, which prints as "25". A total of 0 shows a share of 0 rather than NaN or
	    // Infinity.
	    visitorsWirelessRatio.setText("无线占比："+decimalFormat.format(visitors == 0 ? 0 : (visitorsWireless/(float)visitors)*100)+"%");
	    // Page views use the same share formula as visitors. For example, 300 wireless views out
	    // of 1200 give 300 / 1200f × 100 = 25, shown as "无线占比：25%".
	    browseValue.setText(pageViews+"");
	    browseWirelessRatio.setText("无线占比："+decimalFormat.format(pageViews == 0 ? 0 : (pageViewsWireless/(float)pageViews)*100)+"%");
	    // The mean rate was turned into a percent above, as the share labels around it are.
	    conversionValue.setText(decimalFormat.format(conversion)+"%");
	    // The wireless line of the conversion card shows the wireless mean rate itself, not a
	    // share of the total, so it needs no zero guard. A mean daily wireless rate of 0.015
	    // prints as "无线：1.5%".
	    conversionWirelessRatio.setText("无线："+decimalFormat.format(conversionWireless)+"%");
	    // The "0.##" pattern has no grouping separator and rounds to two places, so a total of
	    // 1234.567 prints as "1234.57".
	    payAmountValue.setText(decimalFormat.format(paymentAmount)+"");
	    // Both operands are already double, so no cast is needed. A paymentAmount of 0 shows 0.
	    payAmountWirelessRatio.setText("无线占比："+decimalFormat.format(paymentAmount == 0 ? 0 : (paymentAmountWireless/paymentAmount)*100)+"%");
	   
	    // Integer totals are turned into text by string concatenation, so they show every digit
	    // with no separator.
	    payBuyerValue.setText(paidBuyer+"");
	    // For example, 45 wireless buyers out of 60 give 45 / 60f × 100 = 75, shown as "无线占比：75%".
	    payBuyerWirelessRatio.setText("无线占比："+decimalFormat.format(paidBuyer == 0 ? 0 : (paidBuyerWireless/(float)paidBuyer)*100)+"%");
	    // Stay time uses the same two-decimal format but gets no unit or suffix, unlike the
	    // conversion card.
	    stayValue.setText(decimalFormat.format(stayTime)+"");
	    // Like the conversion card, this line shows the wireless mean itself, but without "%",
	    // because stay time is not a rate.
	    stayWirelessRatio.setText("无线："+decimalFormat.format(stayTimeWireless));
	    // The total add-to-cart count replaces the starting "0" text set in initComponents.
	    addCartValue.setText(addCartCount+"");
	    // Float division keeps the fraction, and the pattern rounds it. For example, 7 of 9 gives
	    // 77.777…, shown as "77.78%".
	    addCartWirelessRatio.setText("无线占比："+decimalFormat.format(addCartCount == 0 ? 0 : (addCartCountWireless/(float)addCartCount)*100)+"%");
	    // The favourites total replaces the starting "0" text set in initComponents.
	    favValue.setText(favoriteCount+"");
	    // For example, 1 of 3 gives 33.333…, shown as "33.33%". A total of 0 shows "0%", because
	    // of the guard.
	    favWirelessRatio.setText("无线占比："+decimalFormat.format(favoriteCount == 0 ? 0 : (favoriteCountWireless/(float)favoriteCount)*100)+"%");
	}
	
	/**
	 * This sets the same eight cards as refreshData, with the same formulas. It does not touch the
	 * dates, the table or the chart.
	 */
	private void refreshSummaryLabels() {
	    // Every value here reads frame.allTrend and frame.wirelessTrend directly, so both must be
	    // loaded. An empty or null array has the same effect as in refreshData.
	    int visitors = sumInts(frame.allTrend.getItemUv());
	    int visitorsWireless = sumInts(frame.wirelessTrend.getItemUv());
	    int pageViews = sumInts(frame.allTrend.getItemPv());
	    int pageViewsWireless = sumInts(frame.wirelessTrend.getItemPv());
	    // The same mean-times-100 as in refreshData. Daily rates of 0.01 and 0.03 give (0.04 / 2)
	    // × 100 = 2, shown as "2%".
	    double conversion = sumDoubles(frame.allTrend.getPayRate()) / frame.allTrend.getPayRate().length * 100;
	    double conversionWireless = sumDoubles(frame.wirelessTrend.getPayRate()) / frame.wirelessTrend.getPayRate().length * 100;
	    // The payment total is a plain sum, exactly as in refreshData.
	    double paymentAmount = sumDoubles(frame.allTrend.getPayAmt());
	    double paymentAmountWireless = sumDoubles(frame.wirelessTrend.getPayAmt());
	    int paidBuyer = sumInts(frame.allTrend.getPayBuyerCnt());
	    int paidBuyerWireless = sumInts(frame.wirelessTrend.getPayBuyerCnt());
	    // The stay mean is the sum of the daily values divided by their count, not scaled.
	    double stayTime = sumDoubles(frame.allTrend.getAvgStayTime()) / frame.allTrend.getAvgStayTime().length;
	    double stayTimeWireless = sumDoubles(frame.wirelessTrend.getAvgStayTime()) / frame.wirelessTrend.getAvgStayTime().length;
	    int addCartCount = sumInts(frame.allTrend.getAddCartItemCnt());
	    int addCartCountWireless = sumInts(frame.wirelessTrend.getAddCartItemCnt());
	    int favoriteCount = sumInts(frame.allTrend.getFavBuyerCnt());
	    int favoriteCountWireless = sumInts(frame.wirelessTrend.getFavBuyerCnt());
	    
	  //设置文本
	    visitorsValue.setText(visitors+"");
	    // The visitor share uses float division with a zero guard, so a visitors total of 0 shows
	    // "0%" and never a division result.
	    visitorsWirelessRatio.setText("无线占比："+decimalFormat.format(visitors == 0 ? 0 : (visitorsWireless/(float)visitors)*100)+"%");
	    browseValue.setText(pageViews+"");
	    browseWirelessRatio.setText("无线占比："+decimalFormat.format(pageViews == 0 ? 0 : (pageViewsWireless/(float)pageViews)*100)+"%");
	    conversionValue.setText(decimalFormat.format(conversion)+"%");
	    // The wireless conversion line shows the rate itself, not a share of the total.
	    conversionWirelessRatio.setText("无线："+decimalFormat.format(conversionWireless)+"%");
	    payAmountValue.setText(decimalFormat.format(paymentAmount)+"");
	    // The payment share divides two doubles, so no cast is needed, and a zero total again
	    // shows 0.
	    payAmountWirelessRatio.setText("无线占比："+decimalFormat.format(paymentAmount == 0 ? 0 : (paymentAmountWireless/paymentAmount)*100)+"%");
	   
	    payBuyerValue.setText(paidBuyer+"");
	    payBuyerWirelessRatio.setText("无线占比："+decimalFormat.format(paidBuyer == 0 ? 0 : (paidBuyerWireless/(float)paidBuyer)*100)+"%");
	    stayValue.setText(decimalFormat.format(stayTime)+"");
	    // Stay time has no "%" because it is shown as a mean value, not a share.
	    stayWirelessRatio.setText("无线："+decimalFormat.format(stayTimeWireless));
	    addCartValue.setText(addCartCount+"");
	    // The add-to-cart share uses the same float-cast formula as the other count cards.
	    addCartWirelessRatio.setText("无线占比："+decimalFormat.format(addCartCount == 0 ? 0 : (addCartCountWireless/(float)addCartCount)*100)+"%");
	    favValue.setText(favoriteCount+"");
	    // This is the last of the eight cards. The order of the setText calls matches the card
	    // order in the summary row.
	    favWirelessRatio.setText("无线占比："+decimalFormat.format(favoriteCount == 0 ? 0 : (favoriteCountWireless/(float)favoriteCount)*100)+"%");
	}

	/**
	 * 根据指定的开始日期和结束日期构建表格的列头，并将每一天的日期作为一列
	 */
	private void buildTable() {
		// A raw Vector is used because this DefaultTableModel constructor takes the column
		// identifiers as a Vector.
		Vector columns = new Vector<>(); // 创建一个用于存储列头的Vector

		// 添加默认的列头，如"分析项"和"平均"
		columns.add("分析项"); // 第一列是分析项
		// These two fixed headers take columns 0 and 1, so the first date sits in column 2. Any
		// row written into this model must put its values in that order.
		columns.add("平均"); // 第二列是平均值

		// These locals shadow the fields, so stepping through the days leaves this.startDate and
		// this.endDate unchanged for buildChart.
		Date startDate = this.startDate;
        // Each step builds a new Date and never changes one in place, so the Date objects the
        // fields may share with itemBaseInfo stay untouched as well.
        Date endDate = this.endDate;
        // Both ends are inclusive. A 30-day gap between startDate and endDate gives 31 date
        // columns, or 33 columns with the two fixed ones. If startDate is after endDate, the loop
        // never runs and only "分析项" and "平均" remain.
        while (startDate.before(endDate) || startDate.equals(endDate)) {
            // The equals test admits the last step. For example, if startDate is exactly two days
            // before endDate, the loop adds three headers: the start day, the day after it, and
            // the end day.
            columns.add(dateFormat.format(startDate)); // 添加当前日期到列头
            // 将日期向前推进一天（86400000 毫秒等于1天）
            startDate = new Date(startDate.getTime() + 86400000);
        }
        // Replacing the model makes the table rebuild its columns from it, so any renderers and
        // widths set earlier are lost. That is why the loop below has to run after setModel and
        // not before. The new model starts with zero rows.
        dataTable.setModel(new DefaultTableModel(columns, 0));
		

		// 设置表格列的渲染器和宽度
		for (int i = 0; i < dataTable.getColumnCount(); i++) {
			// A new renderer is created for each column on every rebuild. None is shared between
			// tables.
			dataTable.getColumnModel().getColumn(i).setCellRenderer(new ValueCellRenderer(this));
			// With auto-resize turned off in initComponents, the default 33 columns at 100 px each
			// make a table 3300 px wide.
			dataTable.getColumnModel().getColumn(i).setPreferredWidth(100); // 设置列的首选宽度为100像素
		}
	}
	

	/**
	 * 构建时间序列图表，该方法初始化并配置JFreeChart对象，用于展示多个数据系列的时间变化趋势。
	 * 此方法不需要参数，因为它使用类中的startDate和endDate。
	 */
	private void buildChart() {
	    // 定义字体类型，用于图表中的文字显示
	    String fontName = "微软雅黑"; // 指定字体名称，确保支持中文
	    // The previous chart's plot stops listening to the shared datasets, so old charts are
	    // not kept and notified on every change.
	    if (plot != null) {
	        primaryDataset.removeChangeListener(plot);
	        secondaryDataset.removeChangeListener(plot);
	    }
	    
	    // 创建时间序列图表
	    JFreeChart chart = ChartFactory.createTimeSeriesChart("", "", "", primaryDataset, true, true, false); // 使用主数据集创建时间序列图表
	    // 设置图表标题的字体大小和样式
	    chart.getTitle().setFont(new Font(fontName, Font.PLAIN, 14)); // 设置图表标题的字体

	    // 配置图表的基本属性
	    plot = (XYPlot) chart.getPlot(); // 获取图表的绘图区域
	    plot.setDomainPannable(true); // 设置X轴（时间轴）可以拖动
	    plot.setRangePannable(false); // 设置Y轴（数值轴）不可以拖动
	    plot.setDomainCrosshairVisible(true); // 显示X轴的十字光标
	    plot.setRangeCrosshairVisible(true); // 显示Y轴的十字光标

	    // 配置X轴（时间轴）
	    DateAxis dateAxis = (DateAxis) plot.getDomainAxis(); // 获取时间轴
	    // With a lower margin of zero, the first day sits on the left edge of the plot. The
	    // explicit range then pins the axis to startDate..endDate instead of fitting it to the
	    // data.
	    dateAxis.setLowerMargin(0.0); // 设置时间轴下边距
	    // The override prints every tick as a full date, whatever tick unit the axis picks. Even
	    // after a deep zoom, ticks show only the day, never the hour.
	    dateAxis.setDateFormatOverride(new SimpleDateFormat("yyyy-MM-dd")); // 设置日期格式
	    // Setting the range also turns auto-range off on this axis. Series with points outside
	    // startDate..endDate are clipped at the edges and don't widen the axis.
	    dateAxis.setRange(startDate,endDate);
	    dateAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置轴标签字体
	    dateAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置刻度标签字体

	    // 配置Y轴（数值轴）
	    NumberAxis numberAxis = (NumberAxis) plot.getRangeAxis(); // 获取数值轴
	    // The left axis keeps its default auto-range, which always includes zero, as the
	    // right-axis comment below notes.
	    numberAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置轴标签字体
	    numberAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置刻度标签字体

	    // 配置副Y轴（右侧数值轴）
	    NumberAxis rightAxis = new NumberAxis(""); // 创建副Y轴
	    // Only the right axis lets its range leave out zero. The left axis keeps the default,
	    // which includes zero.
	    rightAxis.setAutoRangeIncludesZero(false); // 设置自动范围不必包括0
	    // The right axis gets the same fonts and, further down, the same white paint as the left
	    // one, so the two scales look alike.
	    rightAxis.setLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置轴标签字体
	    rightAxis.setTickLabelFont(new Font(fontName, Font.PLAIN, 12)); // 设置刻度标签字体
	    // Index 1 ties together the right axis, secondaryDataset and, through
	    // setRenderer(1, ...) below, secondaryRenderer. All three must keep the same index.
	    plot.setRangeAxis(1, rightAxis); // 将副Y轴添加到图表
	    plot.setDataset(1, secondaryDataset); // 将副数据集添加到图表
	    // Dataset index 1 is mapped to range axis 1. Without this mapping, secondaryDataset would
	    // be scaled against the left axis.
	    plot.mapDatasetToRangeAxis(1, 1); // 将副数据集映射到副Y轴

	    // 配置图例
	    chart.getLegend().setItemFont(new Font(fontName, Font.PLAIN, 12)); // 设置图例字体
	    chart.getLegend().setFrame(BlockBorder.NONE); // 设置图例无边框
	    // The legend lists every series from both datasets, and it is centred beneath the plot.
	    chart.getLegend().setHorizontalAlignment(HorizontalAlignment.CENTER); // 设置图例水平居中

	    // 配置工具提示
	    StandardXYToolTipGenerator primaryToolTipGenerator = new StandardXYToolTipGenerator("{0}:{1}={2}", new SimpleDateFormat("yyyy-MM-dd"), new DecimalFormat("0.##")); // 设置主数据集的工具提示格式
	    // In the tooltip pattern, {0} is the series key, {1} the x value formatted as a date, and
	    // {2} the y value. A value of 12.50 reads "key:date=12.5".
	    primaryRenderer = new XYLineAndShapeRenderer(); // 创建主渲染器
	    primaryRenderer.setBaseShapesVisible(true); // 设置主渲染器显示点
	    // This generator feeds JFreeChart's own tooltip. tooltipPanel in chartMouseMoved is built
	    // separately and uses "：" as its separator.
	    primaryRenderer.setBaseToolTipGenerator(primaryToolTipGenerator); // 设置主渲染器的工具提示生成器
	    // White item labels contrast with the darker plot background set further down.
	    // updateItemLabelVisibility decides whether they show.
	    primaryRenderer.setBaseItemLabelPaint(Color.WHITE);
	    primaryRenderer.setBaseItemLabelGenerator(new ValueLabelGenerator(this));
	    // With fill paint on, each point shape is filled with the renderer's fill paint instead of
	    // the series line paint.
	    primaryRenderer.setUseFillPaint(true);

	    // 配置副数据集的工具提示和渲染器
	    StandardXYToolTipGenerator secondaryToolTipGenerator = new StandardXYToolTipGenerator("{0}:{1}={2}%", new SimpleDateFormat("yyyy-MM-dd"), new DecimalFormat("0.##")); // 设置副数据集的工具提示格式
	    secondaryRenderer = new XYLineAndShapeRenderer(); // 创建副渲染器
	    secondaryRenderer.setBaseShapesVisible(true); // 设置副渲染器显示点
	    // Drawing the series as a single path joins its segments with the stroke's line joins,
	    // instead of drawing separate line pieces.
	    secondaryRenderer.setDrawSeriesLineAsPath(true); // 设置副渲染器绘制线系列为路径
	    // With auto-populated strokes turned off, every secondary series draws with the single 1
	    // px base stroke instead of one stroke per series.
	    secondaryRenderer.setAutoPopulateSeriesStroke(false); // 设置副渲染器自动填充系列笔触为假
	    secondaryRenderer.setBaseStroke(new BasicStroke(1.0f), false); // 设置副渲染器基础笔触
	    secondaryRenderer.setBaseToolTipGenerator(secondaryToolTipGenerator); // 设置副渲染器的工具提示生成器
	    // Labels start hidden on the secondary renderer only. updateItemLabelVisibility later sets
	    // both renderers from dataLabelBox.
	    secondaryRenderer.setBaseItemLabelsVisible(false); // 设置副渲染器的数据标签不可见
	    // Secondary labels are white like the primary ones. Their text comes from
	    // XYValueLabelGenerator, while the primary renderer uses ValueLabelGenerator.
	    secondaryRenderer.setBaseItemLabelPaint(Color.WHITE);
	    secondaryRenderer.setBaseItemLabelGenerator(new XYValueLabelGenerator(this));
	    
	    // 将渲染器添加到图表
	    plot.setRenderer(0, primaryRenderer);
	    // Renderer 0 replaces the one ChartFactory installed, and renderer 1 draws
	    // secondaryDataset. Each dataset is drawn by the renderer at its own index.
	    plot.setRenderer(1, secondaryRenderer);

	    // 设置背景和颜色
	    chart.setBackgroundPaint(Utils.panelBackGroundColor); // 设置图表背景颜色
	    chart.getTitle().setPaint(Color.WHITE); // 设置图表标题颜色
	    // darker() scales each RGB channel by 0.7, so a channel of 100 becomes 70. brighter() on
	    // the legend below goes the other way, which sets plot, panel and legend apart while
	    // keeping one hue.
	    chart.getXYPlot().setBackgroundPaint(Utils.panelBackGroundColor.darker());
	    chart.getLegend().setBackgroundPaint(Utils.panelBackGroundColor.brighter()); // 设置图例背景颜色
	    chart.getLegend().setItemPaint(Color.WHITE); // 设置图例项颜色
	    // Every axis line, label and tick label is painted white so it stands out against the dark
	    // plot background.
	    dateAxis.setAxisLinePaint(Color.WHITE); // 设置X轴线条颜色
	    dateAxis.setLabelPaint(Color.WHITE); // 设置X轴标签颜色
	    dateAxis.setTickLabelPaint(Color.WHITE); // 设置X轴刻度标签颜色
	    numberAxis.setAxisLinePaint(Color.WHITE); // 设置Y轴线条颜色
	    numberAxis.setLabelPaint(Color.WHITE); // 设置Y轴标签颜色
	    numberAxis.setTickLabelPaint(Color.WHITE); // 设置Y轴刻度标签颜色
	    rightAxis.setAxisLinePaint(Color.WHITE); // 设置副Y轴线条颜色
	    rightAxis.setLabelPaint(Color.WHITE); // 设置副Y轴标签颜色
	    rightAxis.setTickLabelPaint(Color.WHITE); // 设置副Y轴刻度标签颜色

 
	    

	    // 初始化十字光标
	     crosshair = new Crosshair(Double.NaN, Color.GRAY, new BasicStroke(0.0f));
        // The label shows the crosshair's current value as text from CrosshairTimeLabelGenerator,
        // on a white box.
        crosshair.setLabelVisible(true);
        crosshair.setLabelBackgroundPaint(Color.WHITE);
        crosshair.setLabelGenerator(new CrosshairTimeLabelGenerator(this));
	    // Each rebuild creates a new overlay and crosshair. The earlier ones leave with the old
	    // ChartPanel, which chartContainer.removeAll() below removes.
	    crosshairOverlay = new CrosshairOverlay();
	    // Only a domain crosshair is added, so the overlay draws a vertical line at the pointer's
	    // time and no horizontal line.
	    crosshairOverlay.addDomainCrosshair(crosshair); // 添加十字光标到图表

	    // 设置图表面板
	    chartPanel = new ChartPanel(chart); // 创建图表面板
	    // The listener is registered only after crosshair and plot have been assigned above, so
	    // chartMouseMoved never sees them null for this chart.
	    chartPanel.addChartMouseListener(this); // 添加图表鼠标监听器
	    // The overlay draws the crosshair over the finished chart, and it repaints the panel
	    // whenever the crosshair's value changes.
	    chartPanel.addOverlay(crosshairOverlay); // 添加十字光标覆盖层
	    // A wheel zoom changes the date axis range set above. The change lasts only until the next
	    // buildChart sets startDate..endDate again.
	    chartPanel.setMouseWheelEnabled(true); // 启用鼠标滚轮缩放图表
	    // During the constructor, chartContainer has not been laid out yet, so its size is 0 and
	    // these bounds are negative until the container is resized. The 1 px offset and the −2
	    // keep the chart inside the container's border.
	    chartPanel.setBounds(1, 1, chartContainer.getWidth()- 2, chartContainer.getHeight() - 2); // 设置图表面板的大小
	    // Without removeAll, every refresh would stack another ChartPanel inside the container.
	    chartContainer.removeAll(); // 清空容器
	    // The new ChartPanel becomes the only child of chartContainer, and resizeChart later
	    // resizes it by the same bounds rule.
	    chartContainer.add(chartPanel); // 将图表面板添加到容器中
	}
	
	// 初始化组件
		private void initComponents() {
		    // 创建各个组件
		    tooltipPanel = new javax.swing.JPanel();
		    summaryPanel = new javax.swing.JPanel();
		    visitorsCard = new javax.swing.JPanel();
		    visitorsTitle = new javax.swing.JLabel();
		    visitorsValue = new javax.swing.JLabel();
		    visitorsWirelessRatio = new javax.swing.JLabel();
		    browseCard = new javax.swing.JPanel();
		    browseTitle = new javax.swing.JLabel();
		    browseValue = new javax.swing.JLabel();
		    browseWirelessRatio = new javax.swing.JLabel();
		    conversionCard = new javax.swing.JPanel();
		    conversionTitle = new javax.swing.JLabel();
		    conversionValue = new javax.swing.JLabel();
		    conversionWirelessRatio = new javax.swing.JLabel();
		    payAmountCard = new javax.swing.JPanel();
		    payAmountTitle = new javax.swing.JLabel();
		    payAmountValue = new javax.swing.JLabel();
		    payAmountWirelessRatio = new javax.swing.JLabel();
		    payBuyerCard = new javax.swing.JPanel();
		    payBuyerTitle = new javax.swing.JLabel();
		    payBuyerValue = new javax.swing.JLabel();
		    payBuyerWirelessRatio = new javax.swing.JLabel();
		    stayCard = new javax.swing.JPanel();
		    stayTitle = new javax.swing.JLabel();
		    stayValue = new javax.swing.JLabel();
		    stayWirelessRatio = new javax.swing.JLabel();
		    addCartCard = new javax.swing.JPanel();
		    addCartTitle = new javax.swing.JLabel();
		    addCartValue = new javax.swing.JLabel();
		    addCartWirelessRatio = new javax.swing.JLabel();
		    favCard = new javax.swing.JPanel();
		    favTitle = new javax.swing.JLabel();
		    favValue = new javax.swing.JLabel();
		    favWirelessRatio = new javax.swing.JLabel();
		    separator = new javax.swing.JSeparator();
		    chartContainer = new javax.swing.JPanel();
		    tableScroll = new javax.swing.JScrollPane();
		    // The model MyTable starts with is replaced twice: first by the setModel call below,
		    // then by buildTable in the constructor.
		    dataTable = new MyTable();
		    settingsScroll = new javax.swing.JScrollPane();
		    settingsPanel = new javax.swing.JPanel();
		    visitQualityPanel = new javax.swing.JPanel();
		    // The second constructor argument is true for six MetricCheckBoxes: 详情页跳出率, 下单转化率,
		    // 支付转化率, 下单支付转化率, 点击率 and 搜索支付转化率. It is false for the rest, 曝光率 included.
		    avgStayTimeBox = new MetricCheckBox(this, false);
		    detailBounceBox = new MetricCheckBox(this,true);
		    conversionPanel = new javax.swing.JPanel();
		    orderConversionBox = new MetricCheckBox(this, true);
		    orderItemCountBox = new MetricCheckBox(this, false);
		    orderAmountBox = new MetricCheckBox(this, false);
		    collectorCountBox = new MetricCheckBox(this, false);
		    addToCartCountBox = new MetricCheckBox(this, false);
		    paymentAmountBox = new MetricCheckBox(this, false);
		    paidItemCountBox = new MetricCheckBox(this, false);
		    paidBuyerCountBox = new MetricCheckBox(this, false);
		    paidConversionBox = new MetricCheckBox(this, true);
		    unitPriceBox = new MetricCheckBox(this, false);
		    visitorAvgValueBox = new MetricCheckBox(this, false);
		    orderBuyerCountBox = new MetricCheckBox(this, false);
		    orderPayConversionBox = new MetricCheckBox(this, true);
		    searchPanel = new javax.swing.JPanel();
		    exposureRateBox = new MetricCheckBox(this, false);
		    clickCountBox = new MetricCheckBox(this, false);
		    clickRateBox = new MetricCheckBox(this, true);
		    searchPayConversionBox = new MetricCheckBox(this, true);
		    searchGuidedVisitorBox = new MetricCheckBox(this, false);
		    searchGuidedPaidBuyerBox = new MetricCheckBox(this, false);
		    newOldCustomerPanel = new javax.swing.JPanel();
		    // Among the SeriesCheckBoxes, only the two 转化率 boxes, new and old, get true as the
		    // second argument.
		    newVisitorBox = new SeriesCheckBox(this, false);
		    newDealVolumeBox = new SeriesCheckBox(this, false);
		    newConversionBox = new SeriesCheckBox(this, true);
		    oldVisitorBox = new SeriesCheckBox(this, false);
		    oldDealVolumeBox = new SeriesCheckBox(this, false);
		    oldConversionBox = new SeriesCheckBox(this, true);
		    browsePanel = new javax.swing.JPanel();
		    browseVolumeBox = new MetricCheckBox(this, false);
		    itemVisitorBox = new MetricCheckBox(this, false);
		    // dataLabelBox and offShelfTimeBox are plain JCheckBoxes. They change chart settings
		    // through their own listeners and are not metric toggles.
		    dataLabelBox = new javax.swing.JCheckBox();
		    offShelfTimeBox = new javax.swing.JCheckBox();
		    terminalPanel = new javax.swing.JPanel();
		    wirelessTerminalBox = new javax.swing.JCheckBox();
		    pcTerminalBox = new javax.swing.JCheckBox();
		    // The three terminal boxes are independent JCheckBoxes, not a ButtonGroup, so Swing
		    // itself doesn't stop more than one from being ticked.
		    allTerminalsBox = new javax.swing.JCheckBox();
		    
		    
		    // tooltipPanel does not appear in the panel's own layout below. chartMouseMoved adds
		    // it into chartPanel and removes it again.
		    tooltipPanel.setBackground(Utils.panelBackGroundColor);
		    // The etched border outlines the floating tooltip against the chart it hovers over.
		    tooltipPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		    // The layout only gives tooltipPanel a preferred size of 351 × 230. The labels
		    // chartMouseMoved adds carry their own bounds, and the panel is sized with setSize.
		    javax.swing.GroupLayout tooltipPanelLayout = new javax.swing.GroupLayout(tooltipPanel);
		    tooltipPanel.setLayout(tooltipPanelLayout);
		    tooltipPanelLayout.setHorizontalGroup(
		        tooltipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 351, Short.MAX_VALUE)
		    );
		    tooltipPanelLayout.setVerticalGroup(
		        tooltipPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 230, Short.MAX_VALUE)
		    );

		    summaryPanel.setOpaque(false);

		    // Each card has its own fixed background colour, and all card text is drawn in white
		    // on top of it.
		    visitorsCard.setBackground(new java.awt.Color(237, 85, 101));

		    // Font style 0 is Font.PLAIN. Titles use 12 pt and values 14 pt throughout the cards.
		    visitorsTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    visitorsTitle.setForeground(new java.awt.Color(255, 255, 255));
		    visitorsTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    visitorsTitle.setText("总访客数");

		    visitorsValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    visitorsValue.setForeground(new java.awt.Color(255, 255, 255));
		    visitorsValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    // Each value label shows "0" until refreshData writes the real total.
		    visitorsValue.setText("0");

		    visitorsWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    // This starting text is replaced by refreshData, which always adds the percentage
		    // after the colon.
		    visitorsWirelessRatio.setText("无线占比：");

		    

		    javax.swing.GroupLayout visitorsCardLayout = new javax.swing.GroupLayout(visitorsCard);
		    visitorsCard.setLayout(visitorsCardLayout);
		    // The value and wireless labels share a non-resizable column. The wireless label's
		    // preferred width is 100 px, so every card is at least that wide in the summary row,
		    // where cards keep their preferred width.
		    visitorsCardLayout.setHorizontalGroup(
		        visitorsCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(visitorsTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(visitorsCardLayout.createSequentialGroup()
		            .addGroup(visitorsCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(visitorsValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(visitorsWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    // The value row is fixed at 25 px. The gap before the wireless line prefers 11 px on
		    // this card only, and it stretches so the wireless line sits at the bottom when the
		    // card grows to the row height.
		    visitorsCardLayout.setVerticalGroup(
		        visitorsCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(visitorsCardLayout.createSequentialGroup()
		            .addComponent(visitorsTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(visitorsValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
		            .addComponent(visitorsWirelessRatio))
		    );

		    // The browse card repeats the visitors card layout with its own colour. Only the value
		    // text and wireless share differ at runtime.
		    browseCard.setBackground(new java.awt.Color(252, 110, 81));

		    browseTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    browseTitle.setForeground(new java.awt.Color(255, 255, 255));
		    browseTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    browseTitle.setText("总浏览量");

		    browseValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    browseValue.setForeground(new java.awt.Color(255, 255, 255));
		    browseValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    browseValue.setText("0");

		    browseWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    browseWirelessRatio.setText("无线占比：");

		    

		    javax.swing.GroupLayout browseCardLayout = new javax.swing.GroupLayout(browseCard);
		    browseCard.setLayout(browseCardLayout);
		    browseCardLayout.setHorizontalGroup(
		        browseCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(browseTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(browseCardLayout.createSequentialGroup()
		            .addGroup(browseCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(browseValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(browseWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    browseCardLayout.setVerticalGroup(
		        browseCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(browseCardLayout.createSequentialGroup()
		            .addComponent(browseTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(browseValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(browseWirelessRatio))
		    );

		    conversionCard.setBackground(new java.awt.Color(255, 206, 84));

		    conversionTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    conversionTitle.setForeground(new java.awt.Color(255, 255, 255));
		    conversionTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    // The conversion card's title and value are set up like the count cards, but
		    // refreshData appends "%" to its value.
		    conversionTitle.setText("总转化率");

		    conversionValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    conversionValue.setForeground(new java.awt.Color(255, 255, 255));
		    conversionValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    conversionValue.setText("0");

		    conversionWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    // refreshData replaces this with "无线：" plus the wireless rate, so the "占比" text shows
		    // only before the first refresh.
		    conversionWirelessRatio.setText("无线占比：");

		    

		    javax.swing.GroupLayout conversionCardLayout = new javax.swing.GroupLayout(conversionCard);
		    conversionCard.setLayout(conversionCardLayout);
		    conversionCardLayout.setHorizontalGroup(
		        conversionCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(conversionTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(conversionCardLayout.createSequentialGroup()
		            .addGroup(conversionCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(conversionValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(conversionWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    conversionCardLayout.setVerticalGroup(
		        conversionCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(conversionCardLayout.createSequentialGroup()
		            .addComponent(conversionTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(conversionValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(conversionWirelessRatio))
		    );

		    payAmountCard.setBackground(new java.awt.Color(160, 212, 104));

		    payAmountTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    payAmountTitle.setForeground(new java.awt.Color(255, 255, 255));
		    payAmountTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    payAmountTitle.setText("总支付金额");

		    payAmountValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    payAmountValue.setForeground(new java.awt.Color(255, 255, 255));
		    payAmountValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    // The payment value later shows a two-decimal amount, while the count cards show plain
		    // integers.
		    payAmountValue.setText("0");

		    payAmountWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    payAmountWirelessRatio.setText("无线占比：");

		   

		    javax.swing.GroupLayout payAmountCardLayout = new javax.swing.GroupLayout(payAmountCard);
		    payAmountCard.setLayout(payAmountCardLayout);
		    payAmountCardLayout.setHorizontalGroup(
		        payAmountCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(payAmountTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(payAmountCardLayout.createSequentialGroup()
		            .addGroup(payAmountCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(payAmountValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payAmountWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    payAmountCardLayout.setVerticalGroup(
		        payAmountCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(payAmountCardLayout.createSequentialGroup()
		            .addComponent(payAmountTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(payAmountValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payAmountWirelessRatio))
		    );

		    payBuyerCard.setBackground(new java.awt.Color(72, 207, 173));

		    payBuyerTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    payBuyerTitle.setForeground(new java.awt.Color(255, 255, 255));
		    payBuyerTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    // The paid-buyer card follows the same title, value and wireless-line pattern as the
		    // other cards.
		    payBuyerTitle.setText("总支付买家数");

		    payBuyerValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    payBuyerValue.setForeground(new java.awt.Color(255, 255, 255));
		    payBuyerValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    payBuyerValue.setText("0");

		    payBuyerWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    payBuyerWirelessRatio.setText("无线占比：");

		   

		    javax.swing.GroupLayout payBuyerCardLayout = new javax.swing.GroupLayout(payBuyerCard);
		    payBuyerCard.setLayout(payBuyerCardLayout);
		    payBuyerCardLayout.setHorizontalGroup(
		        payBuyerCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(payBuyerTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(payBuyerCardLayout.createSequentialGroup()
		            .addGroup(payBuyerCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(payBuyerValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payBuyerWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    payBuyerCardLayout.setVerticalGroup(
		        payBuyerCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(payBuyerCardLayout.createSequentialGroup()
		            .addComponent(payBuyerTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(payBuyerValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payBuyerWirelessRatio))
		    );

		    stayCard.setBackground(new java.awt.Color(79, 193, 233));

		    stayTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    stayTitle.setForeground(new java.awt.Color(255, 255, 255));
		    stayTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    stayTitle.setText("总停留时间");

		    stayValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    stayValue.setForeground(new java.awt.Color(255, 255, 255));
		    stayValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    stayValue.setText("0");

		    stayWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    // As on the conversion card, refreshData rewrites this to "无线：" followed by the
		    // wireless mean stay time.
		    stayWirelessRatio.setText("无线占比：");

		    

		    javax.swing.GroupLayout stayCardLayout = new javax.swing.GroupLayout(stayCard);
		    stayCard.setLayout(stayCardLayout);
		    stayCardLayout.setHorizontalGroup(
		        stayCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(stayTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(stayCardLayout.createSequentialGroup()
		            .addGroup(stayCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(stayValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(stayWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    stayCardLayout.setVerticalGroup(
		        stayCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(stayCardLayout.createSequentialGroup()
		            .addComponent(stayTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(stayValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(stayWirelessRatio))
		    );

		    addCartCard.setBackground(new java.awt.Color(68, 138, 202));

		    addCartTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    addCartTitle.setForeground(new java.awt.Color(255, 255, 255));
		    addCartTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    addCartTitle.setText("总加购件数");

		    addCartValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    addCartValue.setForeground(new java.awt.Color(255, 255, 255));
		    addCartValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    addCartValue.setText("0");

		    addCartWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    addCartWirelessRatio.setText("无线占比：");

		    

		    javax.swing.GroupLayout addCartCardLayout = new javax.swing.GroupLayout(addCartCard);
		    addCartCard.setLayout(addCartCardLayout);
		    addCartCardLayout.setHorizontalGroup(
		        addCartCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(addCartTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(addCartCardLayout.createSequentialGroup()
		            .addGroup(addCartCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(addCartValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(addCartWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    addCartCardLayout.setVerticalGroup(
		        addCartCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(addCartCardLayout.createSequentialGroup()
		            .addComponent(addCartTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(addCartValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(addCartWirelessRatio))
		    );

		    // The favourites card is the last in the row, and the trailing gap after it takes up
		    // any spare width.
		    favCard.setBackground(new java.awt.Color(95, 82, 160));

		    favTitle.setFont(new java.awt.Font("微软雅黑", 0, 12)); // NOI18N
		    favTitle.setForeground(new java.awt.Color(255, 255, 255));
		    favTitle.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		    favTitle.setText("总收藏件数");

		    favValue.setFont(new java.awt.Font("微软雅黑", 0, 14)); // NOI18N
		    favValue.setForeground(new java.awt.Color(255, 255, 255));
		    favValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		    favValue.setText("0");

		    favWirelessRatio.setForeground(new java.awt.Color(255, 255, 255));
		    favWirelessRatio.setText("无线占比：");

		    
		    javax.swing.GroupLayout favCardLayout = new javax.swing.GroupLayout(favCard);
		    favCard.setLayout(favCardLayout);
		    favCardLayout.setHorizontalGroup(
		        favCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(favTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		        .addGroup(favCardLayout.createSequentialGroup()
		            .addGroup(favCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(favValue, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(favWirelessRatio, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		    );
		    favCardLayout.setVerticalGroup(
		        favCardLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(favCardLayout.createSequentialGroup()
		            .addComponent(favTitle)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(favValue, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(favWirelessRatio))
		    );

		    // Cards sit in one row at their preferred widths, 22 px from the left, with
		    // unrelated-size gaps between them. The trailing gap prefers 179 px and stretches.
		    javax.swing.GroupLayout summaryPanelLayout = new javax.swing.GroupLayout(summaryPanel);
		    summaryPanel.setLayout(summaryPanelLayout);
		    summaryPanelLayout.setHorizontalGroup(
		        summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(summaryPanelLayout.createSequentialGroup()
		            .addGap(22, 22, 22)
		            .addComponent(visitorsCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(browseCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(conversionCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(payAmountCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(payBuyerCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(stayCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(addCartCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(favCard, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addContainerGap(179, Short.MAX_VALUE))
		    );
		    // All eight cards are in one parallel group with an unlimited maximum height, so each
		    // stretches to the tallest card's height. The listing order doesn't change their
		    // left-to-right order.
		    summaryPanelLayout.setVerticalGroup(
		        summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(summaryPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(visitorsCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(browseCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(conversionCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payBuyerCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(payAmountCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(stayCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(addCartCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(favCard, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		        )
		    );

		    // Background and foreground share one grey, so the separator line reads as a single
		    // colour.
		    separator.setBackground(new java.awt.Color(105, 117, 128));
		    separator.setForeground(new java.awt.Color(105, 117, 128));

		    chartContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		    // A transparent container lets the panel background show around the chart's 1 px
		    // inset.
		    chartContainer.setOpaque(false);
		    // The listener receives this panel, so the chart can be resized when the container's
		    // size changes.
		    chartContainer.addComponentListener(new ChartResizeListener(this));

		    // The container prefers 853 × 373 but can shrink to 0. buildChart and resizeChart size
		    // the chart inside it from its current size.
		    javax.swing.GroupLayout chartContainerLayout = new javax.swing.GroupLayout(chartContainer);
		    chartContainer.setLayout(chartContainerLayout);
		    chartContainerLayout.setHorizontalGroup(
		        chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 853, Short.MAX_VALUE)
		    );
		    chartContainerLayout.setVerticalGroup(
		        chartContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGap(0, 373, Short.MAX_VALUE)
		    );

		    // The scroll pane and the table share the panel colour, so no lighter strip shows
		    // around the rows.
		    tableScroll.setBackground(Utils.panelBackGroundColor);

		    dataTable.setBackground(Utils.panelBackGroundColor);
		    // This four-column model is only a starting point. The constructor's buildTable call
		    // replaces it with the date columns.
		    dataTable.setModel(new javax.swing.table.DefaultTableModel(
		        new Object[][] {

		        },
		        new String [] {
		            "Title 1", "Title 2", "Title 3", "Title 4"
		        }
		    ));
		    // With auto-resize off, the 100 px widths set in buildTable are kept, and extra date
		    // columns scroll sideways instead of being squeezed.
		    dataTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		    // The table fills the whole viewport height, so its background also covers the empty
		    // area below the rows.
		    dataTable.setFillsViewportHeight(true);
		    // A row height of 25 px matches the height of the card value labels.
		    dataTable.setRowHeight(25);
		    tableScroll.setViewportView(dataTable);

		    settingsPanel.setBackground(Utils.panelBackGroundColor);

		    // Each settings group gets a titled border in 12 pt 宋体 with a white title, and the
		    // panels are transparent, so the dark settings background shows through.
		    visitQualityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "访问质量", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    visitQualityPanel.setForeground(new java.awt.Color(255, 255, 255));
		    visitQualityPanel.setOpaque(false);

		    // The visible text of each metric box must equal a case label in retrieveMetricValues,
		    // or that method returns null for it.
		    avgStayTimeBox.setText("平均停留时长");

		    detailBounceBox.setText("详情页跳出率");

		    javax.swing.GroupLayout visitQualityPanelLayout = new javax.swing.GroupLayout(visitQualityPanel);
		    visitQualityPanel.setLayout(visitQualityPanelLayout);
		    visitQualityPanelLayout.setHorizontalGroup(
		        visitQualityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(visitQualityPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(visitQualityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(detailBounceBox)
		            .addComponent(avgStayTimeBox))
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );
		    visitQualityPanelLayout.setVerticalGroup(
		        visitQualityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(visitQualityPanelLayout.createSequentialGroup()
		            .addComponent(avgStayTimeBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(detailBounceBox))
		    );

		    conversionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "转化相关", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    conversionPanel.setForeground(new java.awt.Color(255, 255, 255));
		    conversionPanel.setOpaque(false);

		    orderConversionBox.setText("下单转化率");

		    orderItemCountBox.setText("下单件数");

		    orderAmountBox.setText("下单金额");

		    collectorCountBox.setText("收藏人数");

		    addToCartCountBox.setText("加购件数");

		    paymentAmountBox.setText("支付金额");

		    paidItemCountBox.setText("支付件数");

		    paidBuyerCountBox.setText("支付买家数");

		    paidConversionBox.setText("支付转化率");

		    unitPriceBox.setText("客单价");

		    visitorAvgValueBox.setText("访客平均价值");

		    orderBuyerCountBox.setText("下单买家数");

		    orderPayConversionBox.setText("下单支付转化率");
		    // The thirteen conversion boxes form one left-aligned column, one row each, in the
		    // order given to setText above.
		    javax.swing.GroupLayout conversionPanelLayout = new javax.swing.GroupLayout(conversionPanel);
		    conversionPanel.setLayout(conversionPanelLayout);
		    conversionPanelLayout.setHorizontalGroup(
		        conversionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(conversionPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(conversionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(orderConversionBox)
		            .addComponent(orderItemCountBox)
		            .addComponent(orderAmountBox)
		            .addComponent(collectorCountBox)
		            .addComponent(addToCartCountBox)
		            .addComponent(paymentAmountBox)
		            .addComponent(paidItemCountBox)
		            .addComponent(paidBuyerCountBox)
		            .addComponent(paidConversionBox)
		            .addComponent(unitPriceBox)
		            .addComponent(visitorAvgValueBox)
		            .addComponent(orderBuyerCountBox)
		            .addComponent(orderPayConversionBox))
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );
		    conversionPanelLayout.setVerticalGroup(
		        conversionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(conversionPanelLayout.createSequentialGroup()
		            .addComponent(orderConversionBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(orderItemCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(orderAmountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(collectorCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(addToCartCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(paymentAmountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(paidItemCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(paidBuyerCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(paidConversionBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(unitPriceBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(visitorAvgValueBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(orderBuyerCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(orderPayConversionBox))
		    );

		    searchPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "搜索相关", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    searchPanel.setForeground(new java.awt.Color(255, 255, 255));
		    searchPanel.setOpaque(false);

		    exposureRateBox.setText("曝光率");

		    clickCountBox.setText("点击次数");

		    clickRateBox.setText("点击率");

		    searchPayConversionBox.setText("搜索支付转化率");

		    searchGuidedVisitorBox.setText("搜索引导访客数");

		    searchGuidedPaidBuyerBox.setText("搜索引导支付买家数");

		    javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
		    searchPanel.setLayout(searchPanelLayout);
		    // searchGuidedPaidBuyerBox sits in its own trailing group, so when the panel is wider
		    // than that box it is right-aligned, unlike the other five.
		    searchPanelLayout.setHorizontalGroup(
		        searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(searchPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(exposureRateBox)
		            .addComponent(clickCountBox)
		            .addComponent(clickRateBox)
		            .addComponent(searchPayConversionBox)
		            .addComponent(searchGuidedVisitorBox))
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, searchPanelLayout.createSequentialGroup()
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(searchGuidedPaidBuyerBox)
		            .addContainerGap())
		    );
		    searchPanelLayout.setVerticalGroup(
		        searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(searchPanelLayout.createSequentialGroup()
		            .addComponent(exposureRateBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(clickCountBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(clickRateBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(searchPayConversionBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(searchGuidedVisitorBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(searchGuidedPaidBuyerBox))
		    );

		    newOldCustomerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "新老客户相关", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    newOldCustomerPanel.setForeground(new java.awt.Color(255, 255, 255));
		    newOldCustomerPanel.setOpaque(false);

		    // Each of these labels must equal a case in retrieveVisitorTypeValuesFromList, or that
		    // method leaves the whole series at 0.
		    newVisitorBox.setText("新-访客数");

		    newDealVolumeBox.setText("新-成交量");

		    newConversionBox.setText("新-转化率");

		    oldVisitorBox.setText("老-访客数");

		    oldDealVolumeBox.setText("老-成交量");

		    oldConversionBox.setText("老-转化率");

		    javax.swing.GroupLayout newOldCustomerPanelLayout = new javax.swing.GroupLayout(newOldCustomerPanel);
		    newOldCustomerPanel.setLayout(newOldCustomerPanelLayout);
		    // The trailing container gap prefers 60 px, which widens this panel beyond its boxes.
		    newOldCustomerPanelLayout.setHorizontalGroup(
		        newOldCustomerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(newOldCustomerPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(newOldCustomerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(newVisitorBox)
		            .addComponent(newDealVolumeBox)
		            .addComponent(newConversionBox)
		            .addComponent(oldVisitorBox)
		            .addComponent(oldDealVolumeBox)
		            .addComponent(oldConversionBox))
		            .addContainerGap(60, Short.MAX_VALUE))
		    );
		    // A final gap with an unlimited maximum lets the panel grow downwards without
		    // spreading its boxes apart.
		    newOldCustomerPanelLayout.setVerticalGroup(
		        newOldCustomerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(newOldCustomerPanelLayout.createSequentialGroup()
		            .addComponent(newVisitorBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(newDealVolumeBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(newConversionBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(oldVisitorBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(oldDealVolumeBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(oldConversionBox)
		            .addGap(0, 0, Short.MAX_VALUE))
		    );

		    browsePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "浏览相关", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    browsePanel.setForeground(new java.awt.Color(255, 255, 255));
		    browsePanel.setOpaque(false);

		    // 商品浏览量 and 商品访客数 are the labels that retrieveMetricValues maps to getItemPv and
		    // getItemUv.
		    browseVolumeBox.setText("商品浏览量");

		    itemVisitorBox.setText("商品访客数");

		    javax.swing.GroupLayout browsePanelLayout = new javax.swing.GroupLayout(browsePanel);
		    browsePanel.setLayout(browsePanelLayout);
		    browsePanelLayout.setHorizontalGroup(
		        browsePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(browsePanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(browsePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addComponent(itemVisitorBox)
		            .addComponent(browseVolumeBox))
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );
		    browsePanelLayout.setVerticalGroup(
		        browsePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(browsePanelLayout.createSequentialGroup()
		            .addComponent(browseVolumeBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(itemVisitorBox))
		    );

		    offShelfTimeBox.setForeground(new java.awt.Color(255, 255, 255));
		    offShelfTimeBox.setText("下架时间");
		    offShelfTimeBox.setOpaque(false);
		    // OffShelfTimeToggleListener calls updateWeekMarkers on both select and deselect, so
		    // unticking the box reaches the else branch that clears the markers.
		    offShelfTimeBox.addItemListener(new OffShelfTimeToggleListener(this));

		    dataLabelBox.setForeground(new java.awt.Color(255, 255, 255));
		    dataLabelBox.setText("数据标签");
		    dataLabelBox.setOpaque(false);
		    dataLabelBox.addItemListener(new DataLabelToggleListener(this));

		    terminalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "选择终端", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("宋体", 0, 12), new java.awt.Color(255, 255, 255))); // NOI18N
		    terminalPanel.setOpaque(false);

		    wirelessTerminalBox.setForeground(new java.awt.Color(255, 255, 255));
		    wirelessTerminalBox.setText("无线端");
		    wirelessTerminalBox.setOpaque(false);
		    wirelessTerminalBox.addItemListener(new WirelessTerminalToggleListener(this));

		    pcTerminalBox.setForeground(new java.awt.Color(255, 255, 255));
		    pcTerminalBox.setText("PC端");
		    pcTerminalBox.setOpaque(false);
		    // PcTerminalToggleListener calls syncVisitorSeries on every change of this box, which
		    // refreshes every toggle in both maps.
		    pcTerminalBox.addItemListener(new PcTerminalToggleListener(this));

		    allTerminalsBox.setForeground(new java.awt.Color(255, 255, 255));
		    // 所有终端 is the only terminal box that starts selected.
		    allTerminalsBox.setSelected(true);
		    allTerminalsBox.setText("所有终端");
		    allTerminalsBox.setOpaque(false);
		    // The listener is added after setSelected(true), so that initial selection fires no
		    // event to it.
		    allTerminalsBox.addItemListener(new AllTerminalsToggleListener(this));

		    // The boxes are listed as 所有终端, PC端 and 无线端 from top to bottom. A stretching leading
		    // gap pushes them to the bottom of the panel.
		    javax.swing.GroupLayout terminalPanelLayout = new javax.swing.GroupLayout(terminalPanel);
		    terminalPanel.setLayout(terminalPanelLayout);
		    terminalPanelLayout.setHorizontalGroup(
		        terminalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(terminalPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(terminalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(wirelessTerminalBox)
		            .addComponent(allTerminalsBox)
		            .addComponent(pcTerminalBox))
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );
		    terminalPanelLayout.setVerticalGroup(
		        terminalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(terminalPanelLayout.createSequentialGroup()
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(allTerminalsBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addComponent(pcTerminalBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(wirelessTerminalBox))
		    );

		    // newOldCustomerPanel alone is placed in a trailing group at its preferred width. The
		    // other groups and both loose checkboxes share one non-resizable column.
		    javax.swing.GroupLayout settingsPanelLayout = new javax.swing.GroupLayout(settingsPanel);
		    settingsPanel.setLayout(settingsPanelLayout);
		    settingsPanelLayout.setHorizontalGroup(
		        settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(settingsPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
		            .addComponent(offShelfTimeBox)
		            .addComponent(dataLabelBox)
		            .addComponent(searchPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(conversionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(visitQualityPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(browsePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addComponent(terminalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		            .addGap(0, 0, Short.MAX_VALUE))
		        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup()
		            .addContainerGap(12, Short.MAX_VALUE)
		            .addComponent(newOldCustomerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addContainerGap())
		    );
		    // From top to bottom: the data-label and marker boxes, then the terminal, browse,
		    // visit-quality, conversion, search and new/old customer panels.
		    settingsPanelLayout.setVerticalGroup(
		        settingsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(settingsPanelLayout.createSequentialGroup()
		            .addContainerGap()
		            .addComponent(dataLabelBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(offShelfTimeBox)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(terminalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(browsePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(visitQualityPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(conversionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(searchPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(newOldCustomerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		    );

		    // The settings panel scrolls inside settingsScroll, whose height comes from the main
		    // layout rather than from the panel's contents.
		    settingsScroll.setViewportView(settingsPanel);

		    // Horizontally, the chart and table share a column beside the settings pane, which is
		    // fixed at 198 px. The summary row and separator span the full width.
		    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		    this.setLayout(layout);
		    layout.setHorizontalGroup(
		        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addComponent(separator, javax.swing.GroupLayout.Alignment.TRAILING)
		        .addGroup(layout.createSequentialGroup()
		            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		                .addContainerGap()
		                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		                .addComponent(tableScroll)
		                .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		                .addComponent(settingsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE))
		            .addComponent(summaryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		            .addContainerGap())
		    );
		    // Vertically, the chart takes all spare height and the table is fixed at 220 px. The
		    // settings pane prefers 0 px and stretches, so it matches that column's height and
		    // scrolls.
		    layout.setVerticalGroup(
		        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addComponent(summaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		            .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
		            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
		            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addGroup(layout.createSequentialGroup()
		                .addComponent(chartContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
		                .addComponent(tableScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
		            .addComponent(settingsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
		            .addContainerGap())
		    );
		}

		/**
		 * Keeps chartPanel 2 px smaller than the container in each dimension. An 855 × 375
		 * container gives an 853 × 373 chart placed at (1, 1).
		 */
		void resizeChart() {
		    // This uses the same 1 px inset as buildChart, so the chart tracks the container's
		    // current size.
		    chartPanel.setBounds(1, 1, chartContainer.getWidth()- 2, chartContainer.getHeight() - 2); // 设置图表面板的大小
		    // updateUI reinstalls the look-and-feel delegates, and that also revalidates and
		    // repaints the container.
		    chartContainer.updateUI(); 
		}
		// 方法：同步系列可见性与复选框状态
		
		void syncMetricSeries() {	
			 // Every toggle in both maps is refreshed, not just the metric ones. HashMap order is
			 // unspecified, so no toggle can depend on another having updated first.
			 for (String string : (Set<String>) metricToggles.keySet()) {
	                // Each key is looked up again, and its value is cast to MetricCheckBox. A
	                // value of any other type throws ClassCastException at this point.
	                MetricCheckBox toggle = (MetricCheckBox)metricToggles.get(string);
	                // refresh runs on every toggle, ticked or not, and refreshData relies on that
	                // after it rebuilds the chart.
	                toggle.refresh();
	            }
		     // The visitor-type toggles are refreshed after all the metric toggles, in this map's
		     // own iteration order.
		     for (String string : (Set<String>) visitorTypeToggles.keySet()) {
		                SeriesCheckBox toggle = (SeriesCheckBox)visitorTypeToggles.get(string);
		                toggle.refresh();
		            }
			
		}
		
		
		/**
		 * The body matches syncMetricSeries: both maps are refreshed.
		 */
		void syncVisitorSeries() {	
			 // PcTerminalToggleListener calls this on every change of pcTerminalBox.
			 for (String string : (Set<String>) metricToggles.keySet()) {
	                MetricCheckBox toggle = (MetricCheckBox)metricToggles.get(string);
	                toggle.refresh();
	            }
		     for (String string : (Set<String>) visitorTypeToggles.keySet()) {
		                SeriesCheckBox toggle = (SeriesCheckBox)visitorTypeToggles.get(string);
		                toggle.refresh();
		            }
			
		}
	    /**
	     * The body matches syncMetricSeries: both maps are refreshed.
	     */
	    void syncSeriesVisibility() {	
	    	 // Callers of this method get the same effect as calling syncMetricSeries.
	    	 for (String string : (Set<String>) metricToggles.keySet()) {
		                MetricCheckBox toggle = (MetricCheckBox)metricToggles.get(string);
		                toggle.refresh();
		            }
			     for (String string : (Set<String>) visitorTypeToggles.keySet()) {
			                SeriesCheckBox toggle = (SeriesCheckBox)visitorTypeToggles.get(string);
			                toggle.refresh();
			            }
	
	}
	    
	
	// 方法：更新项目标签可见性
	void updateItemLabelVisibility() {
		// One checkbox drives the labels on both renderers at once.
		primaryRenderer.setBaseItemLabelsVisible(dataLabelBox.isSelected());
		// Both renderers read the checkbox at call time, so this has to be called again after any
		// rebuild that creates new renderers, as refreshData does.
		secondaryRenderer.setBaseItemLabelsVisible(dataLabelBox.isSelected());
	}
	
	// 方法：更新周标记
	void updateWeekMarkers() {
		// This returns without doing anything before the chart exists or before the frame has item
		// info, because the marker times come from itemBaseInfo.getEndTime().
		if (plot == null || frame.itemBaseInfo == null) {
		    // Returning early means a tick made before any item is loaded adds no markers. The
		    // next refreshData applies the box state once itemBaseInfo is set.
		    return;
		}
		// Markers are only ever added here. Only the else branch removes them, and
		// clearDomainMarkers removes every domain marker on the plot, not just these five. A
		// marker's value is epoch milliseconds, the same unit the date axis uses.
		if (this.offShelfTimeBox.isSelected()) {
			// i runs from 0 to 4, so markers fall on the end time and on each of the four weeks
			// before it. At i = 4 that is 4 × 604,800,000 = 2,419,200,000 ms, or 28 days earlier.
			for (int i = 0; i < 5; i++) {
				// 计算下架日期前的日期
				long markerTime = this.frame.itemBaseInfo.getEndTime() - i * 1000L * 60 * 60 * 24 * 7;
				// create a new marker
				ValueMarker marker = new ValueMarker(markerTime, Color.WHITE, new BasicStroke(1f));
				// Each marker is labelled with its own date, pinned to the top-left and offset 5
				// px sideways from the line.
				marker.setLabel(new SimpleDateFormat("yyyy-MM-dd").format(new Date(markerTime)));
				// Every marker gets the same 12 pt plain font and white label.
				marker.setLabelFont(new Font("Dialog", 0, 12));
				marker.setLabelPaint(Color.WHITE);
				marker.setLabelTextAnchor(TextAnchor.TOP_LEFT);
				marker.setLabelAnchor(RectangleAnchor.TOP_LEFT);
				marker.setLabelOffset(new RectangleInsets(2d, 5d, 2d, 5d));
				// Each marker is added to the current plot only. Markers outside the date axis
				// range are not drawn.
				plot.addDomainMarker(marker);
			}
		} else {
			// clearDomainMarkers empties the plot's default domain marker layer, the one
			// addDomainMarker used above.
			plot.clearDomainMarkers();
		}

	}
	
	// 工具方法
	private static int sumInts(int[] values) {
	    // An empty array gives 0, and a null array throws NullPointerException. The sum is an int,
	    // so a total above 2,147,483,647 wraps.
	    int sum = 0;
	    for (int i = 0; i < values.length; i++) {
	        sum += values[i];
	    }
	    return sum;
	}

	/**
	 * An empty array returns 0.0, and a null array throws NullPointerException.
	 */
	private static double sumDoubles(double[] values) {
	    double sum = 0;
	    for (int i = 0; i < values.length; i++) {
	        sum += values[i];
	    }
	    return sum;
	}
	
	/**
	 * This returns null for any title not listed here, and also when the matching getter returns
	 * null. Each title must equal a checkbox label from initComponents character for character,
	 * for example "商品浏览量" on browseVolumeBox.
	 */
	static double[] retrieveMetricValues(QuShiFenXiBean trend, String title) {
		// The switch sets at most one of the two arrays, depending on whether the bean stores that
		// metric as int counts or as double values.
		int[] intValues = null;
	    double[] doubleValues = null;
		
	    // A switch on a String compares titles with equals, so a null title throws
	    // NullPointerException here.
	    switch (title) {
		// Counts such as 浏览量, 访客数, 件数, 人数, 买家数 and 点击次数 come back as int[]. Rates, amounts, unit
		// prices and stay times come back as double[].
		case "商品浏览量":
			intValues= trend.getItemPv();
			break;
		case "商品访客数":
			intValues= trend.getItemUv();
			break;
		case "平均停留时长":
			doubleValues= trend.getAvgStayTime();
			break;
		case "详情页跳出率":
			doubleValues= trend.getAvgBounceUvRate();
			break;
		// Rates are returned exactly as the getter gives them, with no scaling to percent here.
		case "下单转化率":
			doubleValues= trend.getOrderRate();
			break;
		case "下单件数":
			intValues= trend.getOrderItemQty();
			break;
		case "下单金额":
			doubleValues= trend.getOrderAmt();
			break;
		case "收藏人数":
			intValues= trend.getFavBuyerCnt();
			break;
		case "加购件数":
			intValues= trend.getAddCartItemCnt();
			break;
		case "支付金额":
			doubleValues= trend.getPayAmt();
			break;
		case "支付件数":
			intValues= trend.getPayItemQty();
			break;
		case "支付买家数":
			intValues= trend.getPayBuyerCnt();
			break;
		case "支付转化率":
			doubleValues= trend.getPayRate();
			break;
		case "客单价":
			doubleValues= trend.getPayPct();
			break;
		case "访客平均价值":
			doubleValues= trend.getUvAvgPayAmt();
			break;
		
		case "下单买家数":
			intValues= trend.getOrderBuyerCnt();
			break;
		
		case "下单支付转化率":
			doubleValues= trend.getOrderToPayRate();
			break;
		case "曝光率":
			doubleValues= trend.getExpose();
			break;
		case "点击次数":
			intValues= trend.getClickCnt();
			break;
		
		case "点击率":
			doubleValues= trend.getClickRate();
			break;
		case "搜索支付转化率":
			doubleValues= trend.getSePayRate();
			break;
		case "搜索引导访客数":
			intValues= trend.getUvSe();
			break;
		case "搜索引导支付买家数":
			intValues= trend.getPayBuyerCntSe();
			break;
		
		default:
			break;
		}
	    // Count series arrive as int[] and are widened one by one to double, so every series
	    // reaches the chart in the same type.
	    if (intValues != null) {
	        // The copy is a new array, so changes to the result never reach the bean's int[].
	        doubleValues = new double[intValues.length];
	        for (int i = 0; i < intValues.length; i++) {
	            // Widening an int to a double is exact for every int value, so counts lose
	            // nothing.
	            doubleValues[i] = intValues[i];
	        }
	    }
	    // A double[] from the bean is returned as is, not copied.
	    return doubleValues;
	}
	
	/**
	 * The result has one value per element of visitors, in list order, and every element must be a
	 * FangKeFenXiBean. A title that matches none of the six cases leaves every entry at 0.
	 */
	static double[] retrieveVisitorTypeValuesFromList(List visitors, String title) {
		// An empty list gives an empty array, and a null list throws NullPointerException on
		// size().
		double[] visitorseries = new double[visitors.size()];
		for (int i = 0; i < visitors.size(); i++) {
			// This cast throws ClassCastException if the list holds any other type.
			FangKeFenXiBean fkfx = (FangKeFenXiBean)visitors.get(i);
			// This flag is reset for each day's bean, so one day's match never carries over to the
			// next.
			boolean isVisitorexists = false;
			// The title is re-tested for every type bean. The first bean whose type matches the
			// title's group supplies that day's value, and the break after the switch stops the
			// search, so a later duplicate of the same type is ignored.
			for (VisitorTypeBean visitorType : (List<VisitorTypeBean>) fkfx.getVisitorTypeBeans()) {
				// The title decides the group and value. getType() is called on each type bean, so
				// a bean whose type is null throws NullPointerException here.
				switch (title) {
				case "新-访客数":
					// Only the exact strings "新访客" and "老访客" select a group. Any other type value
					// is skipped.
					if (visitorType.getType().equals("新访客")) {
						visitorseries[i] = visitorType.getUv();
						isVisitorexists = true;
					}
					break;
				case "新-转化率":
					if (visitorType.getType().equals("新访客")) {
						// Conversion values are stored as the bean holds them, with no scaling to
						// percent.
						visitorseries[i] = visitorType.getOrderRate();
						isVisitorexists = true;
					}
					break;
				case "新-成交量":
					if (visitorType.getType().equals("新访客")) {
						// The product is truncated toward zero, not rounded. A rate of 0.05 with
						// 199 visitors gives 9.95, which is stored as 9.
						visitorseries[i] = (int)(visitorType.getOrderRate()*visitorType.getUv());
						isVisitorexists = true;
					}
					break;
				case "老-访客数":
					if (visitorType.getType().equals("老访客")) {
						visitorseries[i] = visitorType.getUv();
						isVisitorexists = true;
					}
					break;
				case "老-转化率":
					if (visitorType.getType().equals("老访客")) {
						visitorseries[i] = visitorType.getOrderRate();
						isVisitorexists = true;
					}
					break;
				case "老-成交量":
					if (visitorType.getType().equals("老访客")) {
						// 老-成交量 is computed and truncated exactly like 新-成交量 above.
						visitorseries[i] = (int)(visitorType.getOrderRate()*visitorType.getUv());
						isVisitorexists = true;					
					}
					break;
				}
				if (isVisitorexists) {
					// Leaving the loop at the first match is what makes the first bean of a type
					// win for that day.
					break;
				}
			}
			// A day with no bean of the wanted type shows 0. The array already starts zero-filled
			// in Java, so this line only makes that rule explicit.
			if (!isVisitorexists) {
				visitorseries[i] = 0;
			}
					
		}
		// Day i of the result always lines up with element i of the visitors list.
		return visitorseries;
	}
		

    /**
     * Clicks do nothing. The method exists because ChartMouseListener requires it.
     */
    @Override
    public final void chartMouseClicked(ChartMouseEvent event) {
        
    }

    /**
     * Runs on every pointer move over the ChartPanel. It places the crosshair at the pointer's
     * time and rebuilds tooltipPanel with one line per series item covering that time. It shows
     * the panel only over the plot or an item, and only when at least one line was found.
     */
    @Override
    public final void chartMouseMoved(ChartMouseEvent event) {
        // 获取鼠标当前位置
        Rectangle2D dataArea = chartPanel.getScreenDataArea();
        // The axis is read from the current plot on every move, so it reflects any zoom since the
        // chart was built.
        DateAxis dateAxis = (DateAxis) plot.getDomainAxis();
        // This converts the mouse's screen x into epoch milliseconds on the date axis. BOTTOM must
        // match the edge the domain axis is drawn on, or the conversion is mirrored.
        double mouseX = dateAxis.java2DToValue(event.getTrigger().getX(), dataArea, RectangleEdge.BOTTOM);
        // The crosshair starts at NaN and stays hidden until the first move gives it a value here.
        crosshair.setValue(mouseX);
        
        // 移除之前的工具提示
        tooltipPanel.removeAll();

        // The same millisecond value drives the crosshair, the date line and the item tests below.
        double xValue = mouseX; // 获取鼠标位置对应的X轴值
        // 添加日期到工具提示
        String dateStr = dateFormat.format(new Date((long) xValue));
		// The cast to long drops any fraction of a millisecond before the date is formatted.
		JLabel dateLabel = new JLabel(dateStr);
        // The +2 px gives slack so the text is not clipped at the label's edge.
        int strWidth = dateLabel.getFontMetrics(dateLabel.getFont()).stringWidth(dateStr) + 2;
		// toolTipWidth starts at the width of the date line and only grows as series lines are
		// added.
		int toolTipWidth = strWidth < 0 ? 0 : strWidth;
		// The date line is placed at x = 10, the same left offset every series line uses.
		dateLabel.setBounds(10, 5, strWidth, 20);
		dateLabel.setForeground(Color.WHITE);
		// The date line sits at y = 5, and series lines start at 30 and step by 25. With a date
		// and three matching series, y ends at 105, which becomes the panel height.
		int y = 30; 
		// The date label is always the panel's first component, which is why the show test below
		// looks for more than one.
		tooltipPanel.add(dateLabel);
 
		// Primary series come first, in dataset order, so their lines sit above the secondary
		// ones.
		for (int i = 0; i < primaryDataset.getSeriesCount(); i++) {
            TimeSeries series = primaryDataset.getSeries(i);
            // This is a linear scan of every item in every series on each mouse move. The break
            // stops a series at its first match.
            for (int j = 0; j < series.getItemCount(); j++) {
                // Items are read by index from the live series, so anything added since the last
                // move is included.
                TimeSeriesDataItem item = series.getDataItem(j);

                // Both period bounds are inclusive. The inner break adds at most one line per
                // series, even if periods touch at an edge.
                if (item.getPeriod().getFirstMillisecond() <= xValue && item.getPeriod().getLastMillisecond() >= xValue) {
                	// Primary values are printed plain, and secondary values get a "%" suffix,
                	// matching the two tooltip generator formats in buildChart.
                	String itemStr = series.getKey() + "：" + decimalFormat.format(item.getValue());
					// A new JLabel is created for each matching line on each move. The old ones
					// were dropped by removeAll above.
					JLabel label = new JLabel(itemStr);
					// Each line is measured with its own label's font, so its width fits that
					// label's text.
					int strWidth2 = label.getFontMetrics(label.getFont()).stringWidth(itemStr) + 2;
					// toolTipWidth is the widest line plus the 2 px slack. The panel adds 20 in
					// setSize below, which covers the 10 px left offset of every label and an equal
					// margin on the right.
					toolTipWidth = toolTipWidth > strWidth2 ? toolTipWidth : strWidth2;
					// Lines are 20 px tall with a 25 px pitch, leaving 5 px between them.
					label.setBounds(10, y, strWidth2, 20);
					// Each line takes its series' colour from the renderer, and the index i must
					// be the same position as in the dataset.
					label.setForeground((Color) primaryRenderer.getSeriesPaint(i));
					// y marks where the next line goes. Once all lines are placed, it is also the
					// panel height.
					y+=25;
					// The label is added only after its bounds and colour are set.
					tooltipPanel.add(label);
                    break;
                }
            }
        }
        // Secondary lines continue from the y value the primary loop reached, so the two groups
        // stack without overlapping.
        for (int i = 0; i < secondaryDataset.getSeriesCount(); i++) {
            TimeSeries series = secondaryDataset.getSeries(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                TimeSeriesDataItem item = series.getDataItem(j);

                if (item.getPeriod().getFirstMillisecond() <= xValue && item.getPeriod().getLastMillisecond() >= xValue) {
                	String itemStr = series.getKey() + "：" + decimalFormat.format(item.getValue()) + "%";
                	JLabel label = new JLabel(itemStr);
					int strWidth2 = label.getFontMetrics(label.getFont()).stringWidth(itemStr) + 2;
					toolTipWidth = toolTipWidth > strWidth2 ? toolTipWidth : strWidth2;
					label.setBounds(10, y, strWidth2, 20);
					// Secondary lines use secondaryRenderer colours, indexed by the series'
					// position in secondaryDataset.
					label.setForeground((Color) secondaryRenderer.getSeriesPaint(i));
					y+=25;
					tooltipPanel.add(label);
                    break;
                }
            }
        }
        tooltipPanel.setSize(toolTipWidth + 20, y);
		// 仅在TimeSeries图上显示工具提示
        chartPanel.remove(tooltipPanel);
        // A count of more than 1 means at least one series line exists besides the date label.
        if ((event.getEntity() instanceof PlotEntity || event.getEntity() instanceof XYItemEntity) && tooltipPanel.getComponentCount() > 1) {

			// 更新位置
			int x = event.getTrigger().getX();
			// x and y2 are in ChartPanel coordinates, the same space in which tooltipPanel is
			// placed.
			int y2 = event.getTrigger().getY();
			// If the panel would run past the data area's width or height, it is flipped to the
			// other side of the pointer by its own size.
			if (x + tooltipPanel.getWidth() > dataArea.getWidth()) {
				// Example: with a data area 800 px wide, a pointer at x 700 and a 132 px panel,
				// 832 > 800, so x becomes 568 and the panel opens to the left of the pointer.
				x -= tooltipPanel.getWidth();
			}
			// The height check does the same vertically, so near the bottom the panel opens above
			// the pointer.
			if (y2 + tooltipPanel.getHeight() > dataArea.getHeight()) {
				y2 -= tooltipPanel.getHeight();
			}
			// The location is set before the panel is added back, so it never shows at its
			// previous position.
			tooltipPanel.setLocation(x, y2);
            // The panel is added only when the test passes. After a move off the plot it stays
            // removed, because of the remove call above.
            chartPanel.add(tooltipPanel);
        }
    }
    /**
     * This is assigned in buildChart. chartMouseMoved dereferences it, so buildChart must run
     * before any mouse event can reach this panel.
     */
    private Crosshair crosshair;
    /**
     * This rebuilds the tooltip contents and size exactly as chartMouseMoved does, but it does not
     * move the crosshair, place the panel or add it to chartPanel.
     */
    private void updateCrosshairTooltip(double xValue) {
        // 移除之前的工具提示
        tooltipPanel.removeAll();

        // 添加日期到工具提示
        String dateStr = dateFormat.format(new Date((long) xValue));
		// The date line here is built just like in chartMouseMoved, from the xValue the caller
		// passes in.
		JLabel dateLabel = new JLabel(dateStr);
        int strWidth = dateLabel.getFontMetrics(dateLabel.getFont()).stringWidth(dateStr) + 2;
		int toolTipWidth = strWidth < 0 ? 0 : strWidth;
		dateLabel.setBounds(10, 5, strWidth, 20);
		dateLabel.setForeground(Color.WHITE);
		// Series lines start at y = 30 and step by 25, the same as in chartMouseMoved.
		int y = 30; 
		tooltipPanel.add(dateLabel);
 
		// The primary loop matches items with the same inclusive period test and colours them from
		// primaryRenderer.
		for (int i = 0; i < primaryDataset.getSeriesCount(); i++) {
            TimeSeries series = primaryDataset.getSeries(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                TimeSeriesDataItem item = series.getDataItem(j);

                if (item.getPeriod().getFirstMillisecond() <= xValue && item.getPeriod().getLastMillisecond() >= xValue) {
                	String itemStr = series.getKey() + "：" + decimalFormat.format(item.getValue());
					JLabel label = new JLabel(itemStr);
					int strWidth2 = label.getFontMetrics(label.getFont()).stringWidth(itemStr) + 2;
					toolTipWidth = toolTipWidth > strWidth2 ? toolTipWidth : strWidth2;
					label.setBounds(10, y, strWidth2, 20);
					label.setForeground((Color) primaryRenderer.getSeriesPaint(i));
					y+=25;
					tooltipPanel.add(label);
                    break;
                }
            }
        }
        // Secondary lines follow the primary ones and get the "%" suffix.
        for (int i = 0; i < secondaryDataset.getSeriesCount(); i++) {
            TimeSeries series = secondaryDataset.getSeries(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                TimeSeriesDataItem item = series.getDataItem(j);

                if (item.getPeriod().getFirstMillisecond() <= xValue && item.getPeriod().getLastMillisecond() >= xValue) {
                	String itemStr = series.getKey() + "：" + decimalFormat.format(item.getValue()) + "%";
                	JLabel label = new JLabel(itemStr);
					int strWidth2 = label.getFontMetrics(label.getFont()).stringWidth(itemStr) + 2;
					toolTipWidth = toolTipWidth > strWidth2 ? toolTipWidth : strWidth2;
					label.setBounds(10, y, strWidth2, 20);
					label.setForeground((Color) secondaryRenderer.getSeriesPaint(i));
					y+=25;
					tooltipPanel.add(label);
                    break;
                }
            }
        }
        // The panel is sized to the widest line plus 20 px and to the final y, as in
        // chartMouseMoved.
        tooltipPanel.setSize(toolTipWidth + 20, y);
    }
	/**
	 * This one panel is reused on every move. removeAll at the start of each rebuild clears the
	 * previous lines.
	 */
	private javax.swing.JPanel tooltipPanel;
	private javax.swing.JCheckBox addToCartCountBox;
	private javax.swing.JLabel addCartWirelessRatio;
	/**
	 * Package-private, unlike most widgets here, so other classes in com.zaldenix.frame can reach
	 * this box directly.
	 */
	javax.swing.JCheckBox allTerminalsBox;
	private javax.swing.JPanel addCartCard;
	private javax.swing.JLabel addCartTitle;
	private javax.swing.JCheckBox avgStayTimeBox;
	private javax.swing.JLabel addCartValue;
	private javax.swing.JCheckBox browseVolumeBox;
	private javax.swing.JPanel browseCard;
	private javax.swing.JPanel browsePanel;
	private javax.swing.JLabel browseTitle;
	private javax.swing.JLabel browseValue;
	private javax.swing.JLabel browseWirelessRatio;
	/**
	 * Package-private as well. initComponents gives it a ChartResizeListener built with this
	 * panel.
	 */
	javax.swing.JPanel chartContainer;
	private javax.swing.JCheckBox clickCountBox;
	private javax.swing.JCheckBox clickRateBox;
	private javax.swing.JCheckBox collectorCountBox;
	private javax.swing.JPanel conversionPanel;
	private javax.swing.JLabel conversionWirelessRatio;
	private javax.swing.JLabel conversionTitle;
	private javax.swing.JPanel conversionCard;
	private javax.swing.JLabel conversionValue;
	/**
	 * Package-private. updateItemLabelVisibility reads its selected state for both renderers.
	 */
	javax.swing.JCheckBox dataLabelBox;
	private javax.swing.JCheckBox detailBounceBox;
	/**
	 * Declared as JTable but holds the MyTable created in initComponents. buildTable replaces its
	 * model on every rebuild.
	 */
	javax.swing.JTable dataTable;
	private javax.swing.JPanel favCard;
	private javax.swing.JLabel favTitle;
	private javax.swing.JLabel favValue;
	private javax.swing.JLabel favWirelessRatio;
	private javax.swing.JCheckBox exposureRateBox;
	private javax.swing.JCheckBox itemVisitorBox;
	private JSeparator separator;
	private javax.swing.JCheckBox newConversionBox;
	private javax.swing.JCheckBox newDealVolumeBox;
	private javax.swing.JCheckBox newVisitorBox;
	/**
	 * Package-private. updateWeekMarkers reads it to choose between adding markers and clearing
	 * them.
	 */
	javax.swing.JCheckBox offShelfTimeBox;
	private javax.swing.JCheckBox oldConversionBox;
	private javax.swing.JCheckBox oldDealVolumeBox;
	private javax.swing.JCheckBox oldVisitorBox;
	private javax.swing.JCheckBox orderAmountBox;
	private javax.swing.JCheckBox orderBuyerCountBox;
	private javax.swing.JCheckBox orderConversionBox;
	private javax.swing.JCheckBox orderItemCountBox;
	private javax.swing.JCheckBox orderPayConversionBox;
	private javax.swing.JCheckBox paidBuyerCountBox;
	private javax.swing.JCheckBox paidConversionBox;
	private javax.swing.JCheckBox paidItemCountBox;
	private javax.swing.JCheckBox paymentAmountBox;
	private javax.swing.JCheckBox searchGuidedPaidBuyerBox;
	private javax.swing.JCheckBox searchGuidedVisitorBox;
	private javax.swing.JCheckBox searchPayConversionBox;
	private javax.swing.JPanel settingsPanel;
	private javax.swing.JScrollPane settingsScroll;
	private javax.swing.JPanel newOldCustomerPanel;
	private javax.swing.JPanel visitQualityPanel;
	private javax.swing.JPanel terminalPanel;
	/**
	 * Package-private. PcTerminalToggleListener is registered on it in initComponents.
	 */
	javax.swing.JCheckBox pcTerminalBox;
	private javax.swing.JPanel payAmountCard;
	private javax.swing.JLabel payAmountTitle;
	private javax.swing.JLabel payAmountValue;
	private javax.swing.JLabel payAmountWirelessRatio;
	private javax.swing.JPanel payBuyerCard;
	private javax.swing.JLabel payBuyerTitle;
	private javax.swing.JLabel payBuyerValue;
	private javax.swing.JLabel payBuyerWirelessRatio;
	private javax.swing.JPanel searchPanel;
	private javax.swing.JCheckBox unitPriceBox;
	private javax.swing.JPanel summaryPanel;
	private javax.swing.JScrollPane tableScroll;
	private javax.swing.JCheckBox visitorAvgValueBox;
	private javax.swing.JPanel visitorsCard;
	private javax.swing.JLabel visitorsTitle;
	private javax.swing.JLabel visitorsValue;
	private javax.swing.JLabel visitorsWirelessRatio;
	private javax.swing.JLabel stayWirelessRatio;
	/**
	 * Package-private like the other two terminal boxes. Its listener,
	 * WirelessTerminalToggleListener, is added in initComponents.
	 */
	javax.swing.JCheckBox wirelessTerminalBox;
	private javax.swing.JLabel stayValue;
	private JPanel stayCard;
	private javax.swing.JLabel stayTitle;

}
