/*
 * A navigation tab drawn as an image label. Each tab loads a normal and a selected icon named
 * after its title. Its mouse listener leads to selectTab, which restores the previous tab's normal
 * icon, stores this tab in the frame's shared selectedTab field, shows this tab's selected icon
 * and asks the frame to switch panels. Because of that shared field, at most one tab shows its
 * selected icon.
 */
package com.zaldenix.frame;

import com.toolbox.common.Utils;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class NavigationLabel extends JLabel {
    ImageIcon normalIcon;
    ImageIcon selectedIcon;
    String tabName;
    DanPinFenXiDaShiFrame frame;

    public NavigationLabel(DanPinFenXiDaShiFrame frame, String title) {
        super();
        this.frame = frame;
        this.tabName = title;
        // Icon names differ only by suffix: title X loads 单品分析导航_X1.gif as the normal icon and
        // 单品分析导航_X2.gif as the selected one.
        this.normalIcon = Utils.getImageIcon("单品分析导航_" + title + "1.gif");
        this.selectedIcon = Utils.getImageIcon("单品分析导航_" + title + "2.gif");
        setIcon(this.normalIcon);
        setSize(new Dimension(190, 40));

        //添加鼠标监听
        addMouseListener(new NavigationLabelMouseListener(this, frame));
    }

    static void resetState() {
    }

    static void prepareState() {
    }

    void selectTab() {
        // The first selection has no previous tab to reset. Reselecting the current tab resets its
        // icon and then applies the selected icon again.
        if (frame.selectedTab != null) {
            this.frame.selectedTab.setIcon(this.frame.selectedTab.normalIcon);
        }
        this.frame.selectedTab = this;
        setIcon(this.selectedIcon);
        // Titles must match exactly. An unknown title swaps the icon but switches no panel. 单品概况
        // and 趋势分析 both open itemOverviewPanel.
        switch (tabName) {
            case "数据中心":
                frame.tabChange(this.frame.dataCenterPanel);
                break;
            case "单品概况":
                frame.tabChange(this.frame.itemOverviewPanel);
                break;
            case "关键词分析":
                frame.tabChange(this.frame.keywordPanel);
                break;
            case "螺旋分析":
                frame.tabChange(this.frame.wirelessPanel);
                break;
            case "趋势分析":
                frame.tabChange(this.frame.itemOverviewPanel);
                break;
        }
    }
}
