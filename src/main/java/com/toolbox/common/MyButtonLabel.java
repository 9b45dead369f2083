package com.toolbox.common;

import javax.swing.JLabel;

/**
 * A label that serves as a flat button; its callers set colours, text and mouse listeners.
 */
public class MyButtonLabel extends JLabel {
}
