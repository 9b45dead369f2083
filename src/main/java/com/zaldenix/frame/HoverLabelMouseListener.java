/*
 * Mouse listener tied to one HoverLabel: entering the label calls highlight and leaving it calls
 * unhighlight, so the font and cursor change only while the pointer is inside.
 */
package com.zaldenix.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HoverLabelMouseListener extends MouseAdapter {

    private TrendAnalysisPanel owner;
    private HoverLabel label = null;

    HoverLabelMouseListener(HoverLabel label, TrendAnalysisPanel owner) {
        this.label = label;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        label.highlight();
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        label.unhighlight();
    }
}
