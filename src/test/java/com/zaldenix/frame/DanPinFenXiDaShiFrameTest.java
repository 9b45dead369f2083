/*
 * Starts the whole frame through main in a temporary user.dir. It then clicks each of the five
 * navigation tabs and checks that each tab shows its panel alone and becomes the selected tab. The
 * tab labels are found by walking the content pane's component tree.
 */
package com.zaldenix.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DanPinFenXiDaShiFrameTest {

    @TempDir
    static Path dir;

    @Test
    void eachTabShowsItsPanel() throws Exception {
        System.setProperty("user.dir", dir.toString());
        // The loop below waits up to 10 s (100 × 100 ms) for spiralPanel to be set before the tabs
        // are checked.
        DanPinFenXiDaShiFrame.main(new String[0]);
        DanPinFenXiDaShiFrame[] frame = new DanPinFenXiDaShiFrame[1];
        // The frame is read on the event thread into a one-element array, because a lambda cannot
        // assign a local variable.
        EventQueue.invokeAndWait(() -> frame[0] = DanPinFenXiDaShiFrame.getInstance());
        for (int i = 0; i < 100 && frame[0].spiralPanel == null; i++) {
            Thread.sleep(100);
        }
        EventQueue.invokeAndWait(() -> {
            DanPinFenXiDaShiFrame f = frame[0];
            assertTrue(f.isShowing());
            assertTrue(f.dataCenterPanel.isShowing(), "数据中心 is shown at start");
            List<NavigationLabel> tabs = new ArrayList<>();
            collectTabs(f.getContentPane(), tabs);
            assertEquals(5, tabs.size(), "the drawer shows five tabs");
            // 趋势分析 and 单品概况 both map to itemOverviewPanel; each other tab maps to its own panel.
            Object[][] expected = {{"数据中心", f.dataCenterPanel}, {"趋势分析", f.itemOverviewPanel},
                    {"单品概况", f.itemOverviewPanel}, {"关键词分析", f.keywordPanel}, {"螺旋分析", f.wirelessPanel}};
            for (Object[] tab : expected) {
                NavigationLabel label = tabs.stream().filter(t -> t.tabName.equals(tab[0])).findFirst().get();
                // A MOUSE_CLICKED event at (5, 5) with button 1 and click count 1 goes straight to
                // the label's listeners. Because this runs on the event thread, the switch is done
                // before the assertions below.
                label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
                JPanel panel = (JPanel) tab[1];
                assertTrue(panel.isShowing(), tab[0] + " shows its panel");
                // A parent holding exactly one component shows the earlier panel was removed
                // rather than left beside the new one.
                assertEquals(1, panel.getParent().getComponentCount(), tab[0] + " is the only panel shown");
                assertEquals(label, f.selectedTab);
            }
        });
    }

    /**
     * Searches depth first; the children of a NavigationLabel are not searched.
     */
    private static void collectTabs(Container c, List<NavigationLabel> tabs) {
        for (Component child : c.getComponents()) {
            if (child instanceof NavigationLabel) {
                tabs.add((NavigationLabel) child);
            } else if (child instanceof Container) {
                collectTabs((Container) child, tabs);
            }
        }
    }
}
