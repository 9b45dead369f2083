package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on a navigation tab selects it, which shows its panel in the frame.
 */
final class NavigationLabelMouseListener extends MouseAdapter {

    private final NavigationLabel label;

    NavigationLabelMouseListener(NavigationLabel label, DanPinFenXiDaShiFrame frame) {
        this.label = label;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        label.selectTab();
    }
}
