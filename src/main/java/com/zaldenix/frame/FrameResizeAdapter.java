/*
 * Hands each resize event, unchanged, to the frame's parentPanelComponentResized; other component
 * events fall through to ComponentAdapter's empty defaults.
 */
package com.zaldenix.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FrameResizeAdapter extends ComponentAdapter {
    private DanPinFenXiDaShiFrame frame;

    //主要逻辑面板大小变化监听器
    FrameResizeAdapter(DanPinFenXiDaShiFrame frame) {
        this.frame = frame;
    }

    public void componentResized(ComponentEvent paramComponentEvent) {
        this.frame.parentPanelComponentResized(paramComponentEvent);
    }
}
