package com.toolbox.common;

import com.toedter.calendar.JCalendar;

import java.util.Date;

import javax.swing.JDialog;

/**
 * Modal, undecorated calendar: setVisible(true) returns once a day is clicked or the dialog is
 * closed; getSelectTime then gives the picked day (the time set before when none was picked).
 */
public final class MyDateChooser extends JDialog {

    private static MyDateChooser instance;
    private final JCalendar calendar = new JCalendar();
    private Date selectTime;

    private MyDateChooser() {
        setModal(true);
        setUndecorated(true);
        add(calendar);
        setSize(300, 200);
        calendar.getDayChooser().addPropertyChangeListener("day", e -> {
            selectTime = calendar.getDate();
            setVisible(false);
        });
    }

    public static MyDateChooser getInstance() {
        if (instance == null) {
            instance = new MyDateChooser();
        }
        return instance;
    }

    public void setTime(Date time) {
        selectTime = time;
        calendar.setDate(time);
    }

    public Date getSelectTime() {
        return selectTime;
    }
}
