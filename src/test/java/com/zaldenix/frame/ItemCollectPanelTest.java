/*
 * Drives the 数据中心 panel of the real frame against a local Python server in a fixed order: login in
 * the WebView, collect, failed collections, load, delete and clear. State passes from test to test
 * through static fields. Item 520000000001 is collected in order 2, loaded into the frame in order
 * 4, deleted in order 5 and saved again from the frame in order 6. Message boxes are answered by
 * finding the showing JOptionPane and setting its value. Helpers poll with waitFor because the
 * panel does its work on its own thread.
 */
package com.zaldenix.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.login.global.AnalysisDao;
import com.zalvemex.bean.ItemBaseInfoBean;

import java.awt.EventQueue;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.web.WebView;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** The 数据中心 jobs against the stand-in of the analytics site, in the order a user runs them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ItemCollectPanelTest {

    @TempDir
    static Path dir;
    /**
     * Replaced by startStub when the server is restarted, so stop destroys the most recent
     * process.
     */
    static Process stub;
    static int port;
    static DanPinFenXiDaShiFrame frame;
    static ItemCollectPanel panel;
    static AnalysisDao dao;

    @BeforeAll
    static void start() throws Exception {
        // The port is chosen once and reused by every restart, so the URL in sycm.server stays
        // valid.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        startStub();
        // Both properties are set before getInstance builds the frame, so the panel and its
        // database use the local server and the temporary folder.
        System.setProperty("sycm.server", "http://127.0.0.1:" + port);
        System.setProperty("user.dir", dir.toString());
        EventQueue.invokeAndWait(() -> {
            frame = DanPinFenXiDaShiFrame.getInstance();
            frame.setVisible(true);
        });
        panel = frame.dataCenterPanel;
        // The panel's own dao, used by the tests for direct saves, loads and SQL counts.
        dao = panel.database;
    }

    /** Starts the stand-in on port, with no sessions, and waits until it answers. */
    static void startStub() throws Exception {
        // inheritIO sends the server's output to the test log. The wait loop gives up without
        // failing after about 10 s.
        stub = new ProcessBuilder("python3", "stubs/sycm_stub.py", String.valueOf(port)).inheritIO().start();
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterAll
    static void stop() {
        stub.destroy();
    }

    @Test
    @Order(1)
    void collectAsksForLoginThenLogsInInTheWebView() throws Exception {
        // Starting a collection before logging in must only show the login prompt, which OK
        // closes.
        assertEquals("请先登录生意参谋！", answerAfter(() -> panel.startCollect(), JOptionPane.OK_OPTION));

        EventQueue.invokeLater(() -> panel.login());
        Window dialog = waitFor(() -> visible("LoginDialog"));
        // field waits until the dialog's webView is non-null.
        WebView web = (WebView) field(dialog, "webView");
        // Waits until a document is loaded and the URL contains login; the ternary gives null so
        // that waitFor keeps polling.
        waitFor(() -> onFx(() -> web.getEngine().getDocument() != null
                && web.getEngine().getLocation().contains("login") ? true : null));
        // Fills every non-submit input with the same value and submits the first form. The
        // trailing 1 gives executeScript a plain value to return.
        onFx(() -> web.getEngine().executeScript("for (const i of document.querySelectorAll('input')) "
                + "if (i.type != 'submit') i.value = 'seller'; document.forms[0].submit(); 1"));
        waitFor(() -> onFx(() -> !web.getEngine().getLocation().contains("login")
                && web.getEngine().getDocument() != null ? true : null));
        // hideDialog is private, so it is invoked by reflection on the event thread. The test then
        // waits for the login button's text to change.
        Method hide = dialog.getClass().getDeclaredMethod("hideDialog");
        hide.setAccessible(true);
        EventQueue.invokeLater(() -> {
            try {
                hide.invoke(dialog);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitFor(() -> panel.loginButton.getText().equals("已登录生意参谋") ? true : null);
        assertTrue(panel.loginSession.getInitialized());
    }

    @Test
    @Order(2)
    void collectChecksTheIdThenStoresTwoDaysOfEveryTable() throws Exception {
        // A single space is refused just like an empty id, before any confirmation appears.
        panel.itemIdField.setText(" ");
        assertEquals("请输入单品ID！", answerAfter(() -> panel.startCollect(), JOptionPane.OK_OPTION));

        panel.itemIdField.setText("520000000001");
        // A start two days before the end gives three trend days, both ends included, as checked
        // below for devices 0 to 2.
        panel.endDate = new Date();
        panel.startDate = new Date(panel.endDate.getTime() - 2 * 86400000L);
        collect();
        // join makes the checks below run only after the whole collection has finished.
        panel.collectThread.join();

        assertEquals(1, panel.table.getRowCount());
        ItemBaseInfoBean item = (ItemBaseInfoBean) panel.table.getValueAt(0, 0);
        assertEquals("520000000001", item.getId());
        assertNotNull(item.getImage(), "the item's picture is downloaded");
        assertTrue(item.getKeyWord().length > 0, "root words come from the search");
        // Trend rows exist for devices 0, 1 and 2, but visitor and keyword rows only for devices 1
        // and 2.
        for (int device = 0; device <= 2; device++) {
            assertEquals(3, dao.loadQuShiFenXi("520000000001", device).getItemUv().length, "trend days, both ends");
        }
        for (int device = 1; device <= 2; device++) {
            assertEquals(2, dao.loadVisitorAnalysis("520000000001", device).size(), "visitor days");
            assertTrue(dao.loadKeywordEffects("520000000001", device).size() > 10, "keywords of every page");
        }
        assertEquals("开始采集", panel.collectButton.getText(), "a second collection can start");

        // A second item with no picture checks that column 3 renders a null icon. It is deleted
        // afterwards so the later tests see only one row.
        ItemBaseInfoBean noPicture = new ItemBaseInfoBean();
        noPicture.setId("1");
        dao.saveItemBaseInfo(noPicture);
        // refreshTable and prepareRenderer touch Swing components, so they run on the event
        // thread.
        EventQueue.invokeAndWait(() -> {
            panel.refreshTable();
            assertNotNull(icon(0, 3));
            assertNull(icon(1, 3), "a row without a picture shows none");
        });
        dao.deleteByItemId("1");
        EventQueue.invokeAndWait(() -> panel.refreshTable());
    }

    @Test
    @Order(3)
    void failedFetchShowsTheFetchersMessageAndStoresNothing() throws Exception {
        // The server does not know this id. The failure box is opened by the collecting thread, so
        // answerAfter is given no action and only waits for the box.
        panel.itemIdField.setText("999999");
        collect();
        String message = answerAfter(null, JOptionPane.OK_OPTION);
        assertTrue(message.startsWith("采集数据失败！"), message);
        panel.collectThread.join();
        // Nothing of the failed item is stored, and the table still holds only 520000000001.
        assertEquals(0, count("select count(*) from ItemBaseInfo where itemID='999999'"));
        assertEquals(1, panel.table.getRowCount());

        // The site restarts, ending the session, just before the first wireless keyword page: one
        // message, then the collection ends. The later tests need no session.
        panel.itemIdField.setText("520000000002");
        // A one-day range keeps this second run short.
        panel.startDate = new Date(panel.endDate.getTime() - 86400000L);
        // The listener runs on whatever thread sets the status text, so that thread waits until
        // the server answers again before it sends the page request.
        PropertyChangeListener restart = e -> {
            if (String.valueOf(e.getNewValue()).startsWith("正在采集关键词效果分析信息，无线")) {
                try {
                    stub.destroy();
                    stub.waitFor();
                    startStub();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        };
        panel.statusLabel.addPropertyChangeListener("text", restart);
        try {
            collect();
            message = answerAfter(null, JOptionPane.OK_OPTION);
            assertTrue(message.startsWith("采集关键词效果数据失败！"), message);
            // join(10000) followed by the isAlive check requires the thread to end within 10 s
            // rather than request pages again.
            panel.collectThread.join(10000);
            assertFalse(panel.collectThread.isAlive(), "no page is requested again");
            assertEquals(0, count("select count(*) from GuanJianCiXiaoGuo where itemID='520000000002'"));
            assertEquals("开始采集", panel.collectButton.getText());
        } finally {
            // The listener is removed in finally so that later status texts do not restart the
            // server.
            panel.statusLabel.removePropertyChangeListener("text", restart);
        }
    }

    @Test
    @Order(4)
    void loadFillsTheFrameAndRefreshesTheTabs() throws Exception {
        // With no row selected, loading must ask for a selection first.
        assertEquals("请先选择要加载的商品！", answerAfter(() -> panel.loadSelectedItem(), JOptionPane.OK_OPTION));
        EventQueue.invokeAndWait(() -> panel.table.setRowSelectionInterval(0, 0));
        assertEquals("加载完成！", answerAfter(() -> panel.loadSelectedItem(), JOptionPane.OK_OPTION));
        assertEquals("520000000001", frame.itemBaseInfo.getId());
        assertEquals(0, frame.allTrend.getDevice());
        assertEquals(1, frame.pcTrend.getDevice());
        assertEquals(2, frame.wirelessTrend.getDevice());
        assertEquals(2, frame.pcVisitors.size());
        assertEquals(2, frame.wirelessVisitors.size());
        assertTrue(frame.pcKeywords.size() > 10);
        assertTrue(frame.wirelessKeywords.size() > 10);
        assertTrue(frame.keywordPanel.keywordTable.getRowCount() > 0, "the tabs are refreshed");
    }

    @Test
    @Order(5)
    void deleteRemovesTheSelectedItemEverywhere() throws Exception {
        // The selection is cleared first, because the load test left row 0 selected.
        EventQueue.invokeAndWait(() -> panel.table.clearSelection());
        assertEquals("请先选择要删除的记录！", answerAfter(() -> panel.deleteSelectedItem(), JOptionPane.OK_OPTION));
        EventQueue.invokeAndWait(() -> panel.table.setRowSelectionInterval(0, 0));
        // The first box is the YES confirmation; the success message comes after it in a separate
        // box.
        answerAfter(() -> panel.deleteSelectedItem(), JOptionPane.YES_OPTION);
        assertEquals("删除成功！", answerAfter(null, JOptionPane.OK_OPTION));
        // The table empties some time after the success box, so the row count is polled.
        waitFor(() -> panel.table.getRowCount() == 0 ? true : null);
        assertTrue(dao.loadItemBaseInfos().isEmpty());
        assertNull(dao.loadQuShiFenXi("520000000001", 0));
        assertNull(dao.loadVisitorAnalysis("520000000001", 1));
        assertNull(dao.loadKeywordEffects("520000000001", 2));
    }

    @Test
    @Order(6)
    void clearEmptiesAllFourTables() throws Exception {
        // The rows are saved again from what the frame loaded in order 4, because order 5 deleted
        // them from the database.
        dao.saveItemBaseInfo(frame.itemBaseInfo);
        dao.saveQuShiFenXi(frame.allTrend);
        dao.saveVisitorAnalysis("520000000001", 1, frame.pcVisitors);
        dao.saveKeywordEffects("520000000001", 1, frame.pcKeywords);
        answerAfter(() -> panel.clearDatabase(), JOptionPane.YES_OPTION);
        // A FangKeFenXi count of zero is taken as the end of the clear before all four tables are
        // checked.
        waitFor(() -> count("select count(*) from FangKeFenXi") == 0 ? true : null);
        for (String table : new String[] {"ItemBaseInfo", "QuShiFenXi", "GuanJianCiXiaoGuo", "FangKeFenXi"}) {
            assertEquals(0, count("select count(*) from " + table), table);
        }
        // Clearing empties the tables but keeps the db file.
        assertTrue(new File(dir.toFile(), "db/dpfxds.db").isFile());
    }

    /** Clicks 开始采集, confirms, and waits for the collecting thread to start. */
    static void collect() throws Exception {
        // Reset so the waitFor below sees the new thread and not the thread of an earlier
        // collection.
        panel.collectThread = null;
        answerAfter(() -> panel.startCollect(), JOptionPane.YES_OPTION);
        waitFor(() -> panel.collectThread);
    }

    /** Runs action on the Swing thread (null: none), answers the message box it opens, returns its text. */
    static String answerAfter(Runnable action, int answer) throws Exception {
        if (action != null) {
            EventQueue.invokeLater(action);
        }
        // Polls all windows for a showing JDialog whose first content component is a JOptionPane.
        JOptionPane pane = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
            return null;
        });
        String message = String.valueOf(pane.getMessage());
        // Setting the value closes the box as a button press would. The test then waits until the
        // box is hidden, so the next lookup cannot find this same box.
        EventQueue.invokeAndWait(() -> pane.setValue(answer));
        waitFor(() -> pane.isShowing() ? null : true);
        return message;
    }

    static Icon icon(int row, int col) {
        // prepareRenderer returns the label as it would be painted for that cell, so its icon is
        // what the table shows.
        return ((JLabel) panel.table.prepareRenderer(panel.table.getCellRenderer(row, col), row, col)).getIcon();
    }

        /**
         * Matches windows by simple class name, so the test needs no access to the dialog's class.
         */
        static Window visible(String className) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w.getClass().getSimpleName().equals(className)) {
                return w;
            }
        }
        return null;
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // Polls until the field is non-null.
        return waitFor(() -> f.get(owner));
    }

    /**
     * Runs call on the JavaFX thread and blocks up to 60 s for its result. An exception thrown
     * inside reaches the caller wrapped in the ExecutionException from get.
     */
    static <T> T onFx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(60, TimeUnit.SECONDS);
    }

    /**
     * Tries 600 times at 100 ms, about 60 s, and returns the first non-null value. Null means not
     * yet, so checks return null rather than false.
     */
    static <T> T waitFor(Callable<T> check) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = check.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static int count(String sql) throws Exception {
        // Reads the first column of the first row, which suits a single count(*) query.
        try (ResultSet rs = dao.db.executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
