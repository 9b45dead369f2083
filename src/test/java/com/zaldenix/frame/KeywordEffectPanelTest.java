/*
 * Drives the keyword-effect tab of the shared main frame on the event thread. load fills the
 * frame's item and its PC and wireless keyword lists with known daily values, then calls
 * refreshData. Each test then reads the keyword and root tables, the pie and bar charts, or the
 * detail window, and checks totals traced from WORDS and BASE. The frame and panel are static and
 * built once, so tests that change the metric or top-N restore them, and load clicks the PC radio
 * first. Date picks go through the shared date chooser from the test thread, which polls for the
 * chooser and for the field's new text.
 */
package com.zaldenix.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.toedter.calendar.JCalendar;
import com.toolbox.common.MyDateChooser;
import com.zalvemex.bean.GuanJianCiXiaoGuoBean;
import com.zalvemex.bean.ItemBaseInfoBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;

import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.TimeSeries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeywordEffectPanelTest {

    /**
     * Milliseconds in a day, used to step record times and expected axis bounds from START.
     */
    static final long DAY = 86400000L;
    /**
     * Local midnight of the first test day in the system zone, so whole-day steps from it match
     * the ISO dates the fields show.
     */
    static final Date START = Date.from(LocalDate.of(2024, 5, 1).atStartOfDay(ZoneId.systemDefault()).toInstant());
    /** pv per day is base + day, clicks per day as given; days 0..5, the window holds 0..4. */
    static final String[] WORDS = {"red shoe", "blue shoe", "red hat", "green hat", "red sock", "blue sock"};
    /**
     * Daily page views start here, one entry per WORDS entry; red shoe runs 60..64 over the five
     * window days, 310 in all, and blue sock 10..14, 60 in all, which ranks it last by views.
     */
    static final int[] BASE = {60, 50, 40, 30, 20, 10};

    /**
     * Set as user.dir before the frame is built, so paths the frame resolves against the working
     * directory point into a temporary folder.
     */
    @TempDir
    static Path dir;
    static DanPinFenXiDaShiFrame frame;
    static KeywordEffectPanel panel;

    /**
     * Like Runnable but allowed to throw, so test bodies can call throwing helpers inside edt.
     */
    interface Edt { void run() throws Exception; }

    /**
     * Runs r on the event thread and waits; a checked exception is wrapped in RuntimeException so
     * the lambda compiles, and invokeAndWait rethrows any failure, assertion errors included, as
     * InvocationTargetException on the test thread.
     */
    static void edt(Edt r) throws Exception {
        EventQueue.invokeAndWait(() -> { try { r.run(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    @BeforeAll
    static void openFrame() throws Exception {
        // Must come before getInstance so the frame is created with the temporary folder as its
        // working directory.
        System.setProperty("user.dir", dir.toString());
        edt(() -> { frame = DanPinFenXiDaShiFrame.getInstance(); frame.setVisible(true); });
        // getInstance can return before spiralPanel is set; polls up to 100 times at 100 ms, and
        // goes on even if it is still null.
        for (int i = 0; i < 100 && frame.spiralPanel == null; i++) {
            Thread.sleep(100);
        }
        // Shows the keyword tab and lays it out, so the cell rectangles and mouse positions used
        // later fall on laid-out components.
        edt(() -> { panel = frame.keywordPanel; frame.tabChange(panel); panel.validate(); });
    }

    /**
     * Builds one record for word on the given day; its click count is the word's position in WORDS
     * plus one, so red shoe clicks once a day and blue sock six times, and a word outside WORDS
     * gets zero.
     */
    static GuanJianCiXiaoGuoBean bean(String word, int day, int pv) {
        GuanJianCiXiaoGuoBean b = new GuanJianCiXiaoGuoBean();
        b.setKeyword(word);
        b.setTime(new Date(START.getTime() + day * DAY));
        b.setPv(pv);
        b.setClickCnt(List.of(WORDS).indexOf(word) + 1);
        return b;
    }

    /** As 加载 does: item, PC and wireless lists (date-major), then refreshData. */
    static void load() throws Exception {
        // Raw lists as the frame fields hold them; records for days 0..5 are added day by day,
        // with all six words each day.
        List pc = new ArrayList(), wireless = new ArrayList();
        for (int day = 0; day <= 5; day++) {
            for (int k = 0; k < WORDS.length; k++) {
                // Day 5 falls after the item end set below, so its records exist but must be left
                // out of every total.
                pc.add(bean(WORDS[k], day, BASE[k] + day));
            }
            // Wireless holds only red shoe, at 7 views a day, which makes 35 over the window.
            wireless.add(bean("red shoe", day, 7));
        }
        ItemBaseInfoBean item = new ItemBaseInfoBean();
        item.setDateStart(START);
        // End is day 4, so the window is days 0..4 inclusive, five days.
        item.setDateEnd(new Date(START.getTime() + 4 * DAY));
        // Roots that fill the root table on refresh; the input dialog shows them comma-joined as
        // shoe,red.
        item.setKeyWord(new String[] {"shoe", "red"});
        edt(() -> {
            // Puts the panel back on PC data in case an earlier test left the wireless radio
            // selected; this happens before the frame fields are set.
            panel.pcRadio.doClick();
            frame.itemBaseInfo = item;
            frame.pcKeywords = pc;
            frame.wirelessKeywords = wireless;
            panel.refreshData();
        });
    }

    /** Model value of the given column in the row named name, or null. */
    static Object cell(JTable table, String name, int column) {
        // Searches the model, not the view, so row order and any sorting of the table don't
        // matter; column 0 holds the name.
        for (int r = 0; r < table.getModel().getRowCount(); r++) {
            if (name.equals(table.getModel().getValueAt(r, 0))) {
                return table.getModel().getValueAt(r, column);
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first component of type whose text equals text, or the first of
     * that type when text is null; a match that is not a JLabel is cast to AbstractButton to read
     * its text.
     */
    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(child instanceof JLabel
                    ? ((JLabel) child).getText() : ((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void mouse(Component c, int id, int x, int y) {
        // Builds a single-click event with no modifiers at (x, y) in c's coordinates and delivers
        // it at once through dispatchEvent, so its listeners have run when this returns.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    @Test
    void keywordTotalsOverTheWindow() throws Exception {
        load();
        edt(() -> {
            // Six distinct words give six rows, however many daily records each word has.
            assertEquals(6, panel.keywordTable.getRowCount());
            assertEquals(310, cell(panel.keywordTable, "red shoe", 4), "60..64, day 5 left out");
            // Column 2 holds clicks: blue sock clicks 6 a day over 5 days, 30.
            assertEquals(30, cell(panel.keywordTable, "blue sock", 2));
            GuanJianCiXiaoGuoBean once = bean("red shoe", 2, 9);
            once.setBounceRate(0.4);
            // Replaces the PC list with a single red shoe record that carries a bounce rate;
            // column 7 must show exactly 0.4 in both the keyword row and the shoe root row.
            frame.pcKeywords = List.of(once);
            panel.refreshData();
            assertEquals(0.4, cell(panel.keywordTable, "red shoe", 7), "one record keeps its rate");
            assertEquals(0.4, cell(panel.rootTable, "shoe", 7));
        });
    }

    @Test
    void wirelessSwitchReloadsOnce() throws Exception {
        load();
        // Single-element array so the listener lambda can count; it counts DELETE model events,
        // and the switch must cause exactly one.
        int[] reloads = new int[1];
        edt(() -> {
            panel.keywordTable.getModel().addTableModelListener(e -> {
                reloads[0] += e.getType() == TableModelEvent.DELETE ? 1 : 0;
            });
            find(panel, JRadioButton.class, "无线端").doClick();
            assertEquals(1, panel.keywordTable.getRowCount());
            // Only red shoe has wireless records: 7 views a day over five days.
            assertEquals(35, cell(panel.keywordTable, "red shoe", 4));
            assertEquals(1, reloads[0]);
        });
    }

    @Test
    void topNFollowsMetricAndCount() throws Exception {
        load();
        edt(() -> {
            // The pie dataset is read once and checked again after the combos change, so the panel
            // must update this same object.
            PieDataset pie = ((PiePlot) panel.keywordPiePanel.getChart().getPlot()).getDataset();
            // Default is the top 5 by views: 310, 260, 210, 160 and 110; blue sock at 60 is
            // dropped.
            assertEquals(List.of("red shoe", "blue shoe", "red hat", "green hat", "red sock"), pie.getKeys());
            panel.keywordMetricCombo.setSelectedItem("点击量");
            // By clicks the order flips: blue sock 30, red sock 25, green hat 20, red hat 15, blue
            // shoe 10, and red shoe at 5 drops out.
            assertEquals(List.of("blue sock", "red sock", "green hat", "red hat", "blue shoe"), pie.getKeys());
            assertEquals(30.0, pie.getValue("blue sock").doubleValue());
            panel.keywordTopNCombo.setSelectedItem("10");
            // Ten exceeds the six keywords, so the bar chart holds all six.
            assertEquals(6, panel.keywordBarPanel.getChart().getCategoryPlot().getDataset().getRowCount());
            // Restores the default metric and count for later tests that share this panel.
            panel.keywordMetricCombo.setSelectedItem("浏览量");
            panel.keywordTopNCombo.setSelectedItem("5");
        });
    }

    @Test
    void typedRootsFillTheRootTable() throws Exception {
        load();
        edt(() -> {
            // Releasing the mouse on this label opens the input dialog, prefilled with the item's
            // roots.
            mouse(find(panel, JLabel.class, "进行有效度分析"), MouseEvent.MOUSE_RELEASED, 5, 5);
            assertEquals("shoe,red", panel.inputArea.getText());
            panel.inputArea.setText("hat,sock");
            // Confirming closes the dialog and rebuilds the root table from the typed roots only.
            mouse(find(panel.inputDialog, JLabel.class, "确定"), MouseEvent.MOUSE_RELEASED, 5, 5);
            assertFalse(panel.inputDialog.isShowing());
            assertEquals(2, panel.rootTable.getRowCount());
            assertEquals(370, cell(panel.rootTable, "hat", 4), "red hat 210 + green hat 160");
            // sock clicks are red sock's 5 a day plus blue sock's 6 a day over five days: 25 + 30.
            assertEquals(55, cell(panel.rootTable, "sock", 2));
            panel.rootMetricCombo.setSelectedItem("点击量");
            PieDataset pie = ((PiePlot) panel.rootPiePanel.getChart().getPlot()).getDataset();
            // By clicks sock at 55 ranks above hat at 35 (red hat 15 + green hat 20), although hat
            // leads by views.
            assertEquals(List.of("sock", "hat"), pie.getKeys());
        });
    }

    @Test
    void rootFillLeavesLoadedBeansAsLoaded() throws Exception {
        load();
        edt(() -> {
            // Refreshing again must give the same totals that a single load gives.
            panel.refreshData();
            assertEquals(570, cell(panel.rootTable, "shoe", 4), "red shoe 310 + blue shoe 260");
            // red sums red shoe 310, red hat 210 and red sock 110.
            assertEquals(630, cell(panel.rootTable, "red", 4));
            assertEquals(310, cell(panel.keywordTable, "red shoe", 4));
            // Every loaded record, day 5 included, must still hold views equal to BASE plus its
            // day.
            for (Object o : frame.pcKeywords) {
                GuanJianCiXiaoGuoBean b = (GuanJianCiXiaoGuoBean) o;
                int k = List.of(WORDS).indexOf(b.getKeyword());
                assertEquals(BASE[k] + (b.getTime().getTime() - START.getTime()) / DAY, b.getPv());
            }
            // rootRecords keeps one record per day for each root; day 0 of shoe holds red shoe 60
            // + blue shoe 50 = 110.
            List shoe = (List) panel.rootRecords.get("shoe");
            assertEquals(5, shoe.size(), "one entry per day");
            assertEquals(110, ((GuanJianCiXiaoGuoBean) shoe.get(0)).getPv());
        });
    }

    /** Releases the mouse on a date field, picks the day in the chooser and waits for the field to show it. */
    static void pick(JTextField field, int day) throws Exception {
        // The chooser is one shared instance, so its showing state can be polled here.
        MyDateChooser chooser = MyDateChooser.getInstance();
        // The release is queued rather than run with invokeAndWait, so the test thread stays free
        // to poll for the chooser.
        EventQueue.invokeLater(() -> mouse(field, MouseEvent.MOUSE_RELEASED, 5, 5));
        // Polls up to 100 times at 50 ms for the chooser to appear.
        for (int i = 0; i < 100 && !chooser.isShowing(); i++) {
            Thread.sleep(50);
        }
        // Sets the date on the calendar, which is the first component of the chooser's content
        // pane.
        edt(() -> ((JCalendar) chooser.getContentPane().getComponent(0)).setDate(new Date(START.getTime() + day * DAY)));
        // ISO text of the same day, for example 2024-05-03 for day 2, which the field should show
        // once the pick is applied.
        String want = LocalDate.of(2024, 5, 1).plusDays(day).toString();
        String[] text = new String[1];
        // Reads the field's text on the event thread until it matches or 100 polls pass; the
        // assertion then reports the last text seen.
        for (int i = 0; i < 100 && !want.equals(text[0]); i++) {
            Thread.sleep(50);
            edt(() -> text[0] = field.getText());
        }
        assertEquals(want, text[0]);
    }

    @Test
    void pickedStartDateRecomputesTablesAndCharts() throws Exception {
        load();
        pick(panel.startDateField, 2);
        edt(() -> {
            // Days 2..4 of red shoe: 62 + 63 + 64.
            assertEquals(189, cell(panel.keywordTable, "red shoe", 4), "days 2..4");
            // shoe adds blue shoe's 52 + 53 + 54 = 159 to red shoe's 189.
            assertEquals(348, cell(panel.rootTable, "shoe", 4));
            PieDataset pie = ((PiePlot) panel.keywordPiePanel.getChart().getPlot()).getDataset();
            assertEquals(189.0, pie.getValue("red shoe").doubleValue());
        });
    }

    @Test
    void dateFieldsWaitForAnItem() throws Exception {
        // With no item set, releasing the mouse on either date field must not open the chooser.
        edt(() -> frame.itemBaseInfo = null);
        for (JTextField field : new JTextField[] {panel.startDateField, panel.endDateField}) {
            // Queued first, so the invokeAndWait below runs after the release has been handled.
            EventQueue.invokeLater(() -> mouse(field, MouseEvent.MOUSE_RELEASED, 5, 5));
            edt(() -> {
                boolean open = MyDateChooser.getInstance().isShowing();
                // Hides the chooser in every case, so one opened by mistake can't leak into later
                // tests.
                MyDateChooser.getInstance().setVisible(false);
                assertFalse(open, "no chooser before 加载");
            });
        }
    }

    @Test
    void detailWindowFollowsTheChosenKeyword() throws Exception {
        load();
        KeywordDetailFrame[] shown = new KeywordDetailFrame[1];
        edt(() -> {
            JTable table = panel.keywordTable;
            int row = 0;
            // Finds red shoe's view row, because the mouse events below use view coordinates.
            while (!"red shoe".equals(table.getValueAt(row, 0))) {
                row++;
            }
            // Column 12 is the cell whose hover shows a hand cursor and whose click opens the
            // detail window.
            Rectangle cell = table.getCellRect(row, 12, true);
            mouse(table, MouseEvent.MOUSE_MOVED, cell.x + 5, cell.y + 5);
            assertEquals(Cursor.HAND_CURSOR, table.getCursor().getType());
            // Two clicks on the same cell must still leave a single detail window showing.
            mouse(table, MouseEvent.MOUSE_CLICKED, cell.x + 5, cell.y + 5);
            mouse(table, MouseEvent.MOUSE_CLICKED, cell.x + 5, cell.y + 5);
            List<Window> open = new ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w instanceof KeywordDetailFrame && w.isShowing()) {
                    open.add(w);
                }
            }
            assertEquals(1, open.size(), "one detail window at a time");
            KeywordDetailFrame detail = (KeywordDetailFrame) open.get(0);
            JTable days = find(detail, JTable.class, null);
            assertEquals(5, days.getRowCount());
            // Ticks the views and clicks lines in the detail window's chart.
            find(detail, JCheckBox.class, "浏览量").doClick();
            find(detail, JCheckBox.class, "点击量").doClick();
            detail.keywordCombo.setSelectedItem("blue shoe");
            // Confirming switches the detail to blue shoe: five window days, views of 50 on day 0,
            // and 2 clicks on day 4 (its position in WORDS plus one).
            mouse(find(detail, JLabel.class, "确定"), MouseEvent.MOUSE_RELEASED, 5, 5);
            assertEquals("blue shoe", days.getModel().getValueAt(0, 0));
            TimeSeries pv = detail.seriesCollection.getSeries("浏览量");
            assertEquals(5, pv.getItemCount());
            assertEquals(50.0, pv.getValue(0).doubleValue());
            assertEquals(2.0, detail.seriesCollection.getSeries("点击量").getValue(4).doubleValue());
            shown[0] = detail;
        });
        KeywordDetailFrame detail = shown[0];
        // Picking day 2 on the detail's own start field leaves days 2..4, three points, and moves
        // the axis start.
        pick(detail.startDateField, 2);
        edt(() -> {
            assertEquals(3, detail.seriesCollection.getSeries("浏览量").getItemCount());
            assertEquals(START.getTime() + 2 * DAY, detail.plot.getDomainAxis().getLowerBound(), "the axis starts at the pick");
            detail.dispose();
        });
    }
}
