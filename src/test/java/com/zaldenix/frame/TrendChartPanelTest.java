/*
 * Checks the wireless trend-chart tab of the shared main frame. load builds ten days of all, PC
 * and wireless trend data with known visitors and buyers, then calls reloadData. Each test then
 * reads the day table through its renderers, ticks curve boxes and reads the series collection,
 * toggles the marker and label boxes, picks a start date or hovers over the chart. Tests share the
 * panel, so every test that ticks a box unticks it before it ends.
 */
package com.zaldenix.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.toedter.calendar.JCalendar;
import com.toolbox.common.MyDateChooser;
import com.zalvemex.bean.ItemBaseInfoBean;
import com.zalvemex.bean.QuShiFenXiBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.data.time.TimeSeries;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleEdge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrendChartPanelTest {

    static final long DAY = 86400000L;
    /**
     * Local midnight of the first day; table dates are this plus whole days.
     */
    static final Date START = Date.from(LocalDate.of(2024, 5, 1).atStartOfDay(ZoneId.systemDefault()).toInstant());
    /**
     * The listing end is 12 days and 15 hours after START, part-way through a day.
     */
    static final long END_TIME = START.getTime() + 12 * DAY + 15 * 3600000L;

    @TempDir
    static Path dir;
    static DanPinFenXiDaShiFrame frame;
    static TrendChartPanel panel;

    @BeforeAll
    static void openFrame() throws Exception {
        System.setProperty("user.dir", dir.toString());
        EventQueue.invokeAndWait(() -> {
            frame = DanPinFenXiDaShiFrame.getInstance();
            frame.setVisible(true);
        });
        // Polls up to 100 times at 100 ms for spiralPanel before reading wirelessPanel.
        for (int i = 0; i < 100 && frame.spiralPanel == null; i++) {
            Thread.sleep(100);
        }
        EventQueue.invokeAndWait(() -> {
            panel = frame.wirelessPanel;
            frame.tabChange(panel);
            panel.validate();
        });
    }

    /** Trend of one device: visitors base + 10 * day, buyers a tenth of that, rates in 0..1. */
    static QuShiFenXiBean trend(int device, int base) {
        // Ten days: visitors are base + 10 * day, buyers are visitors / 10 by integer division,
        // and every click and pay rate is 0.05.
        QuShiFenXiBean bean = new QuShiFenXiBean();
        bean.setDevice(device);
        int[] uv = new int[10], buyers = new int[10];
        double[] rate = new double[10];
        for (int i = 0; i < 10; i++) {
            uv[i] = base + 10 * i;
            // Integer division: a wireless base of 25 gives 35 / 10 = 3 on day 1.
            buyers[i] = uv[i] / 10;
            rate[i] = 0.05;
        }
        bean.setItemUv(uv);
        bean.setPayBuyerCnt(buyers);
        bean.setClickRate(rate);
        bean.setPayRate(rate);
        return bean;
    }

    /** Fills the frame's fields as 加载 does and reloads the panel. */
    static void load(int base) throws Exception {
        ItemBaseInfoBean info = new ItemBaseInfoBean();
        info.setDateStart(START);
        // The item window covers all ten days, 0..9.
        info.setDateEnd(new Date(START.getTime() + 9 * DAY));
        info.setEndTime(END_TIME);
        EventQueue.invokeAndWait(() -> {
            frame.itemBaseInfo = info;
            frame.allTrend = trend(0, base);
            // PC and wireless use half and a quarter of base, so with base 100 PC visitors start
            // at 50 and wireless visitors at 25.
            frame.pcTrend = trend(1, base / 2);
            frame.wirelessTrend = trend(2, base / 4);
            panel.reloadData();
        });
    }

    static void edt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // A non-null text is read through AbstractButton, so text is passed only when looking
            // for buttons.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String shown(JTable table, int row, int col) {
        // Text as painted by the cell's renderer, so formats such as percent signs and two
        // decimals are checked.
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, col), row, col)).getText();
    }

    @Test
    void tableHasOneRowADayWithChanges() throws Exception {
        load(100);
        edt(() -> {
            JTable table = find(panel, JTable.class, null);
            assertEquals(10, table.getRowCount());
            assertEquals("2024-05-01", shown(table, 0, 0));
            assertEquals("5", shown(table, 0, 1), "12 days 15 h to the listing end");
            // Day 0 shows PC visitors 50 in column 2, the 0.05 rate as 5% in column 3, wireless 25
            // in column 6 and all visitors 100 in column 10.
            assertEquals("50", shown(table, 0, 2));
            assertEquals("5%", shown(table, 0, 3));
            assertEquals("25", shown(table, 0, 6));
            assertEquals("100", shown(table, 0, 10));
            // Column 13 compares each day with the previous one; day 0 has none and shows 0%.
            assertEquals("0%", shown(table, 0, 13));
            assertEquals("10%", shown(table, 1, 13), "110 after 100");
            // Column 14 compares with seven days earlier, so rows 0..6 show 0%.
            assertEquals("0%", shown(table, 6, 14), "no week before");
            assertEquals("70%", shown(table, 7, 14), "170 against 100");
            // Buyers going from 17 to 18 is a change of 1 / 17, 5.88% after rounding to two
            // places.
            assertEquals("5.88%", shown(table, 8, 15), "18 buyers after 17");
            // Column 16 compares buyers with a week before: 17 against 10.
            assertEquals("70%", shown(table, 7, 16));
        });
    }

    @Test
    void seriesBoxAddsAndRemovesItsLine() throws Exception {
        load(100);
        edt(() -> {
            AbstractButton box = find(panel, CurveSeriesCheckBox.class, "无线成交用户");
            // Ticking adds a line named after the box, with one point per day.
            box.doClick();
            TimeSeries series = panel.seriesCollection.getSeries("无线成交用户");
            assertEquals(10, series.getItemCount());
            assertEquals(3.0, series.getValue(1).doubleValue(), "wireless buyers (25+10)/10");
            box.doClick();
            // Unticking removes the series from the collection rather than hiding it.
            assertNull(panel.seriesCollection.getSeries("无线成交用户"));
        });
    }

    @Test
    void pickedStartDateRefillsTableAndLines() throws Exception {
        load(100);
        AbstractButton box = find(panel, CurveSeriesCheckBox.class, "PC访客数");
        // Ticks PC visitors before the pick, so the refill of that line can be checked.
        edt(box::doClick);
        MyDateChooser chooser = MyDateChooser.getInstance();
        // Queued so the test thread can poll for the chooser; the event carries BUTTON1 and a
        // click count of 1.
        EventQueue.invokeLater(() -> panel.startDateField.dispatchEvent(new MouseEvent(panel.startDateField,
                MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        for (int i = 0; i < 100 && !chooser.isShowing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(chooser.isShowing());
        Date picked = new Date(START.getTime() + 3 * DAY);
        // Picks day 3 on the calendar, the first child of the chooser's content pane.
        edt(() -> ((JCalendar) chooser.getContentPane().getComponent(0)).setDate(picked));
        String[] text = new String[1];
        // Polls up to 100 times at 50 ms for the field to show the picked date.
        for (int i = 0; i < 100 && !"2024-05-04".equals(text[0]); i++) {
            Thread.sleep(50);
            edt(() -> text[0] = panel.startDateField.getText()); // new text: pickStartDate has ended
        }
        edt(() -> {
            assertEquals("2024-05-04", text[0]);
            JTable table = find(panel, JTable.class, null);
            // Days 3..9 remain, seven rows.
            assertEquals(7, table.getRowCount());
            assertEquals("2024-05-04", shown(table, 0, 0));
            // The first row still has a day-on-day change: day 3 at 130 against day 2 at 120, (130
            // - 120) / 120 = 8.33%.
            assertEquals("8.33%", shown(table, 0, 13), "130 after 120, read before the window");
            TimeSeries series = panel.seriesCollection.getSeries("PC访客数");
            assertEquals(7, series.getItemCount());
            // PC visitors on day 3: 50 + 30.
            assertEquals(80.0, series.getValue(0).doubleValue());
            assertEquals(picked.getTime(), panel.plot.getDomainAxis().getLowerBound(), "the axis starts at the pick");
            box.doClick();
        });
    }

    @Test
    void markersLabelsAndHover() throws Exception {
        load(100);
        edt(() -> {
            panel.lowerShelfBox.doClick();
            // Five markers while the box is ticked; after unticking, getDomainMarkers returns
            // null.
            assertEquals(5, panel.plot.getDomainMarkers(Layer.FOREGROUND).size());
            panel.lowerShelfBox.doClick();
            assertNull(panel.plot.getDomainMarkers(Layer.FOREGROUND));
            panel.labelBox.doClick();
            assertTrue(panel.lineRenderer.getBaseItemLabelsVisible());
            panel.labelBox.doClick();
            find(panel, CurveSeriesCheckBox.class, "总访客数").doClick();
            // Paints into an image the size of the chart panel, so the data area is computed
            // before a time is mapped to x.
            panel.chartPanel.paint(new BufferedImage(panel.chartPanel.getWidth(), panel.chartPanel.getHeight(),
                    BufferedImage.TYPE_INT_RGB).getGraphics());
            Rectangle2D area = panel.chartPanel.getScreenDataArea();
            // Noon of day 2, counting from 0, which the tip shows as 2024-05-03.
            long noonDay2 = START.getTime() + 2 * DAY + DAY / 2;
            int x = (int) panel.plot.getDomainAxis().valueToJava2D(noonDay2, area, RectangleEdge.BOTTOM);
            panel.chartPanel.dispatchEvent(new MouseEvent(panel.chartPanel, MouseEvent.MOUSE_MOVED,
                    System.currentTimeMillis(), 0, x, (int) area.getCenterY(), 0, false));
            panel.chartPanel.validate();
            // The tip is the first JPanel inside the chart panel: a date label, then one label per
            // shown series.
            JPanel tip = find(panel.chartPanel, JPanel.class, null);
            assertEquals("2024-05-03", ((JLabel) tip.getComponent(0)).getText());
            // All visitors on day 2: 100 + 20.
            assertEquals("总访客数：120", ((JLabel) tip.getComponent(1)).getText());
            find(panel, CurveSeriesCheckBox.class, "总访客数").doClick();
        });
    }

    @Test
    void secondLoadShowsNewItem() throws Exception {
        load(100);
        AbstractButton box = find(panel, CurveSeriesCheckBox.class, "总成交用户");
        edt(() -> {
            // Ticks the buyers line and turns on labels and markers before a second item is
            // loaded.
            box.doClick();
            panel.labelBox.doClick();
            panel.lowerShelfBox.doClick();
        });
        // A second load with base 400 must keep labels and markers on while replacing the data.
        load(400);
        edt(() -> {
            assertTrue(panel.lineRenderer.getBaseItemLabelsVisible());
            assertEquals(5, panel.plot.getDomainMarkers(Layer.FOREGROUND).size());
            panel.labelBox.doClick();
            panel.lowerShelfBox.doClick();
            assertEquals("400", shown(find(panel, JTable.class, null), 0, 10));
            // All buyers on day 0: 400 / 10.
            assertEquals(40.0, panel.seriesCollection.getSeries("总成交用户").getValue(0).doubleValue());
            box.doClick();
        });
    }
}
