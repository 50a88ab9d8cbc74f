package com.daltevex.util.timer;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Timer;

/**
 * Repeats a mouse press while the button is held: after delay milliseconds, then every interval
 * milliseconds, the listener is told the press again while the pointer stays in the area of the
 * component (wherever it is when the area is null).
 */
public class MouseRepeater implements ActionListener {

    private final Component component;
    private final Rectangle area;
    private final MouseListener listener;
    private final MouseEvent press;
    private final Timer timer;

    public MouseRepeater(Component component, Rectangle area, MouseListener listener, MouseEvent press, int delay, int interval) {
        this.component = component;
        this.area = area;
        this.listener = listener;
        this.press = press;
        // interval is the timer's delay between repeats; delay is the wait before the first.
        timer = new Timer(interval, this);
        timer.setInitialDelay(delay);
    }

    public void start() {
        timer.start();
    }

    /**
     * Only this stops the timer, so it must be called when the button is released.
     */
    public void stopRepeating() {
        timer.stop();
    }

    public void actionPerformed(ActionEvent e) {
        // getMousePosition is null when the pointer is outside the component. The repeat is then
        // skipped, but the timer keeps running and resumes when the pointer returns.
        final Point pointer = component.getMousePosition();
        if (area == null || pointer != null && area.contains(pointer)) {
            // The same press event is sent each time, with its original position and time.
            listener.mousePressed(press);
        }
    }
}
