/*
 * Checks the item-overview trend tab of the shared main frame. Before each test, every check box
 * is cleared except the all-terminals box, and a three-day item is loaded with values scaled by k.
 * The tests then tick terminal and metric boxes and read the summary cards, the data table rows,
 * the primary and secondary chart datasets, the domain markers and the hover crosshair. All work
 * on Swing state runs through ui, which waits for the event thread. Rows are labelled "metric -
 * terminal"; the first number after the label is the mean over the days, followed by the daily
 * values.
 */
package com.zaldenix.frame;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvemex.bean.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.*;
import java.util.List;
import javax.swing.*;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.*;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleEdge;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class TrendAnalysisPanelTest {

    @TempDir
    static Path dir;
    static DanPinFenXiDaShiFrame frame;
    static TrendAnalysisPanel panel;
    static final long DAY = 86400000L;
    /**
     * Calendar months count from zero, so 2 is March: START is local midnight on 2024-03-01.
     */
    static final Date START = new GregorianCalendar(2024, 2, 1).getTime();

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.dir", dir.toString());
        SwingUtilities.invokeAndWait(() -> frame = DanPinFenXiDaShiFrame.getInstance());
        // Polls up to 200 times at 50 ms for the overview panel, which may not be set yet when
        // getInstance returns.
        for (int i = 0; i < 200 && frame.itemOverviewPanel == null; i++) Thread.sleep(50);
        panel = frame.itemOverviewPanel;
    }

    @BeforeEach
    void load() throws Exception {
        ui(() -> {
            // Resets every box the panel holds, leaving only the all-terminals box ticked, so each
            // test starts from the same view before the reload.
            for (JCheckBox b : boxes(panel, new ArrayList<>())) b.setSelected(b == panel.allTerminalsBox);
            loadItem(1, 3);
        });
    }

    /** Fills the frame as 加载 does; every value is scaled by k. */
    static void loadItem(int k, int days) {
        ItemBaseInfoBean info = new ItemBaseInfoBean();
        info.setDateStart(START);
        // The window ends at START + (days - 1) days; endTime takes the same instant, and the
        // listing-end markers are placed from it.
        info.setDateEnd(new Date(START.getTime() + (days - 1) * DAY));
        info.setEndTime(info.getDateEnd().getTime());
        frame.itemBaseInfo = info;
        // All-terminal figures are twice the PC and wireless ones, so every wireless share on the
        // cards comes out at 50%.
        frame.allTrend = trend(2 * k, days);
        frame.pcTrend = trend(k, days);
        frame.wirelessTrend = trend(k, days);
        // PC new visitors are 100 * k a day and wireless twice that; old visitors stay at 10.
        frame.pcVisitors = visitors(k, days);
        frame.wirelessVisitors = visitors(2 * k, days);
        panel.refreshData();
    }

    static QuShiFenXiBean trend(int k, int days) {
        QuShiFenXiBean t = new QuShiFenXiBean();
        int[] n = new int[days], uv = new int[days], pv = new int[days], cart = new int[days];
        double[] d = new double[days], rate = new double[days];
        for (int i = 0; i < days; i++) {
            // Day i holds n = (i + 1) * k: with k = 2 that is 2, 4, 6, which gives uv of 20, 40,
            // 60 and pay rates of 0.02, 0.04, 0.06.
            n[i] = (i + 1) * k; uv[i] = 10 * n[i]; pv[i] = 20 * n[i]; cart[i] = 2 * n[i];
            d[i] = n[i]; rate[i] = d[i] / 100;
        }
        t.setItemUv(uv); t.setItemPv(pv); t.setPayBuyerCnt(n); t.setFavBuyerCnt(n);
        t.setAddCartItemCnt(cart); t.setPayAmt(d); t.setAvgStayTime(d); t.setPayRate(rate);
        return t;
    }

    static List visitors(int k, int days) {
        List list = new ArrayList();
        for (int i = 0; i < days; i++) {
            FangKeFenXiBean day = new FangKeFenXiBean();
            for (String type : new String[] {"老访客", "新访客"}) {
                VisitorTypeBean v = new VisitorTypeBean();
                // Order rate grows by 0.01 a day for both visitor types and is not scaled by k.
                v.setType(type); v.setUv(type.equals("新访客") ? 100 * k : 10); v.setOrderRate(0.01 * (i + 1));
                day.getVisitorTypeBeans().add(v);
            }
            list.add(day);
        }
        return list;
    }

    @Test
    void cardsShowTotalsAndWirelessShares() throws Exception {
        ui(() -> {
            // Counts are summed over the days, so uv is 20 + 40 + 60 = 120; rate and stay time are
            // averaged, (2 + 4 + 6) / 3 = 4, shown as 4% and 4, and wireless 1, 2, 3 averages 2.
            assertEquals("总访客数|120|无线占比：50%|总浏览量|240|无线占比：50%|总转化率|4%|无线：2%|"
                    + "总支付金额|12|无线占比：50%|总支付买家数|12|无线占比：50%|总停留时间|4|无线：2|"
                    + "总加购件数|24|无线占比：50%|总收藏件数|12|无线占比：50%|", labels(panel));
        });
    }

    @Test
    void metricBoxAddsARowAndLinePerTickedTerminal() throws Exception {
        ui(() -> {
            panel.pcTerminalBox.setSelected(true);
            box("支付买家数").setSelected(true);
            box("支付转化率").setSelected(true);
            // Mean first, then the days: all-terminal buyers 2, 4, 6 average 4, and PC buyers 1,
            // 2, 3 average 2.
            assertEquals("[支付买家数 - 全部, 4.0, 2.0, 4.0, 6.0]", row("支付买家数 - 全部"));
            assertEquals("[支付买家数 - PC, 2.0, 1.0, 2.0, 3.0]", row("支付买家数 - PC"));
            // Rates go to the secondary dataset as percentages, so PC's 0.01 is plotted as 1.0.
            assertEquals(1.0, panel.secondaryDataset.getSeries("支付转化率 - PC").getValue(0).doubleValue(), 1e-9);
            // Swapping PC for wireless must drop the PC rows and add wireless ones.
            panel.pcTerminalBox.setSelected(false);
            panel.wirelessTerminalBox.setSelected(true);
            assertNull(row("支付买家数 - PC"));
            assertEquals("[支付买家数 - 无线, 2.0, 1.0, 2.0, 3.0]", row("支付买家数 - 无线"));
            box("支付买家数").setSelected(false);
            // Unticking the count metric leaves the two rate rows and no line on the primary axis.
            assertEquals(2, panel.dataTable.getRowCount());
            assertEquals(0, panel.primaryDataset.getSeriesCount());
        });
    }

    @Test
    void visitorBoxAddsPcAndWirelessRows() throws Exception {
        ui(() -> {
            panel.pcTerminalBox.setSelected(true);
            panel.wirelessTerminalBox.setSelected(true);
            // Removing PC's last visitor day makes that cell null, while the wireless row keeps
            // all three days; the mean uses only the days present, 100.
            frame.pcVisitors.remove(2); // half-open visitor days: no PC value on the last day
            box("新-访客数").setSelected(true);
            box("老-转化率").setSelected(true);
            assertEquals("[新-访客数 - PC, 100.0, 100.0, 100.0, null]", row("新-访客数 - PC"));
            assertEquals("[新-访客数 - 无线, 200.0, 200.0, 200.0, 200.0]", row("新-访客数 - 无线"));
            // A 200 cell is rendered first, so the next check proves the shared renderer replaces
            // that text for the empty cell.
            assertEquals("200", cell(1, 4));
            assertEquals("", cell(0, 4), "an empty day keeps no text of the cell painted before");
            // Wireless old-visitor order rate on day 3 is 0.03, plotted as 3.0.
            assertEquals(3.0, panel.secondaryDataset.getSeries("老-转化率 - 无线").getValue(2).doubleValue(), 1e-9);
        });
    }

    @Test
    void labelAndListingEndToggles() throws Exception {
        ui(() -> {
            panel.dataLabelBox.setSelected(true);
            assertTrue(panel.primaryRenderer.getBaseItemLabelsVisible());
            assertTrue(panel.secondaryRenderer.getBaseItemLabelsVisible());
            panel.dataLabelBox.setSelected(false);
            assertFalse(panel.secondaryRenderer.getBaseItemLabelsVisible());
            panel.offShelfTimeBox.setSelected(true);
            Collection markers = panel.plot.getDomainMarkers(Layer.FOREGROUND);
            // Ticking the listing-end box adds five foreground markers, one of them a week before
            // endTime.
            assertEquals(5, markers.size());
            long week = frame.itemBaseInfo.getEndTime() - 7 * DAY;
            assertTrue(markers.stream().anyMatch(m -> ((ValueMarker) m).getValue() == week));
            panel.offShelfTimeBox.setSelected(false);
            markers = panel.plot.getDomainMarkers(Layer.FOREGROUND);
            assertTrue(markers == null || markers.isEmpty());
        });
    }

    @Test
    void hoverMovesCrosshairAndListsValues() throws Exception {
        ui(() -> {
            // Runs in its own wait, so the frame is visible before the chart is sized and painted.
            frame.tabChange(panel);
            frame.setVisible(true);
        });
        ui(() -> {
            box("支付买家数").setSelected(true);
            box("支付转化率").setSelected(true);
            panel.chartPanel.setSize(800, 400);
            // Painting into an image lays out the chart, so getScreenDataArea has the real plot
            // area for mapping times to pixels.
            panel.chartPanel.paint(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
            ValueAxis axis = panel.plot.getDomainAxis();
            // Noon of the second day; the crosshair must land within a tenth of a day of it.
            long noon = START.getTime() + DAY + DAY / 2;
            int x = (int) axis.valueToJava2D(noon, panel.chartPanel.getScreenDataArea(), RectangleEdge.BOTTOM);
            panel.chartPanel.dispatchEvent(new MouseEvent(panel.chartPanel, MouseEvent.MOUSE_MOVED, 0, 0, x, 150, 0, false));
            Crosshair hair = (Crosshair) panel.crosshairOverlay.getDomainCrosshairs().get(0);
            assertEquals(noon, hair.getValue(), DAY / 10.0);
            String tip = labels((Container) panel.chartPanel.getComponent(0));
            // The tip lists the day and each shown series at that day: all-terminal buyers 4, and
            // rate 0.04 as 4%.
            assertEquals("2024-03-02|支付买家数 - 全部：4|支付转化率 - 全部：4%|", tip);
        });
    }

    @Test
    void rateRowsCarryPercent() throws Exception {
        ui(() -> {
            box("支付转化率").setSelected(true);
            box("支付买家数").setSelected(true);
            // Rows follow tick order, so the rate is row 0; its mean of 4 shows with a percent
            // sign, while the count row shows 6 as a plain number.
            assertEquals("4%", cell(0, 1));
            assertEquals("6", cell(1, 4));
        });
    }

    @Test
    void secondLoadReplacesRowsLinesAndCards() throws Exception {
        ui(() -> {
            panel.pcTerminalBox.setSelected(true);
            box("支付买家数").setSelected(true);
            box("新-访客数").setSelected(true);
            panel.dataLabelBox.setSelected(true);
            panel.offShelfTimeBox.setSelected(true);
            // Reloads at ten times the values over four days with the boxes still ticked; the
            // toggles must survive and the rows widen to six columns: label, mean and four days.
            loadItem(10, 4);
            assertTrue(panel.primaryRenderer.getBaseItemLabelsVisible());
            assertTrue(panel.secondaryRenderer.getBaseItemLabelsVisible());
            assertEquals(5, panel.plot.getDomainMarkers(Layer.FOREGROUND).size());
            assertEquals(6, panel.dataTable.getColumnCount());
            assertEquals("2024-03-04", panel.dataTable.getColumnName(5));
            // n is 20, 40, 60, 80, with a mean of 50.
            assertEquals("[支付买家数 - 全部, 50.0, 20.0, 40.0, 60.0, 80.0]", row("支付买家数 - 全部"));
            assertEquals("[新-访客数 - PC, 1000.0, 1000.0, 1000.0, 1000.0, 1000.0]", row("新-访客数 - PC"));
            assertEquals(3, panel.primaryDataset.getSeriesCount());
            assertEquals(80.0, panel.primaryDataset.getSeries("支付买家数 - 全部").getValue(3).doubleValue());
            // The cards are rebuilt too: buyers 20 + 40 + 60 + 80 = 200.
            assertTrue(labels(panel).contains("总支付买家数|200|无线占比：50%|"));
        });
    }

    static void ui(Runnable r) throws Exception {
        // Runs r on the event thread and waits; an assertion failure comes back as
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Collects check boxes depth-first; a JCheckBox's own children are not searched.
     */
    static List<JCheckBox> boxes(Container c, List<JCheckBox> out) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox) out.add((JCheckBox) child);
            else if (child instanceof Container) boxes((Container) child, out);
        }
        return out;
    }

    static JCheckBox box(String text) {
        // First box whose text matches exactly; Optional.get throws NoSuchElementException when
        // there is none.
        return boxes(panel, new ArrayList<>()).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    /**
     * Joins every JLabel text depth-first, each followed by a bar, into one string to compare.
     */
    static String labels(Container c) {
        String s = "";
        for (Component x : c.getComponents())
            s += x instanceof JLabel ? ((JLabel) x).getText() + "|" : x instanceof Container ? labels((Container) x) : "";
        return s;
    }

    static String row(String label) {
        // Returns the whole model row, label first, in Vector's toString form, or null when no row
        // has this label.
        for (Object r : ((javax.swing.table.DefaultTableModel) panel.dataTable.getModel()).getDataVector())
            if (((Vector) r).get(0).equals(label)) return r.toString();
        return null;
    }

    static String cell(int r, int c) {
        JTable t = panel.dataTable;
        // Text as the renderer would paint it, with formatting and percent signs included.
        return ((JLabel) t.prepareRenderer(t.getCellRenderer(r, c), r, c)).getText();
    }
}
