/*
 * Runs the frame's initPanels on its own thread each time it is started.
 */
package com.zaldenix.frame;

final class PanelInitThread extends Thread {

    private DanPinFenXiDaShiFrame frame;

    PanelInitThread(DanPinFenXiDaShiFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void run() {
        frame.initPanels();
    }
}
