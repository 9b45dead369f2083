package com.toolbox.common;

import javax.swing.JFrame;

/**
 * MyPanel for an undecorated frame; its close button closes the frame as the frame's close
 * operation says (the main window ends the program).
 */
public class MyPanel_Frame extends MyPanel {

    public MyPanel_Frame(JFrame frame, String title) {
        super(frame, title);
    }
}
