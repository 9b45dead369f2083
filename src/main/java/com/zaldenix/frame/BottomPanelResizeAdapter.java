/*
 * Forwards resize events of whatever component it is registered on to the frame's
 * bottomPanelComponentResized, passing the event unchanged.
 */
package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class BottomPanelResizeAdapter extends ComponentAdapter
{
    private DanPinFenXiDaShiFrame frame;

    BottomPanelResizeAdapter(DanPinFenXiDaShiFrame frame)
    {
        this.frame = frame;
    }

    public void componentResized(ComponentEvent e){
        frame.bottomPanelComponentResized(e);
    }
}
