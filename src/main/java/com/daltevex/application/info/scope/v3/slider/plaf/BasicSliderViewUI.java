/*
 * Paints a slider view: after the default painting it lays out tracks and range, then draws
 * background and range, so each paint uses fresh geometry.
 */
package com.daltevex.application.info.scope.v3.slider.plaf;

import com.daltevex.application.info.scope.v3.slider.SliderView;

import java.awt.Graphics;

import javax.swing.JComponent;

public class BasicSliderViewUI extends SliderViewUI {

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        final SliderView sliderView = (SliderView)c;
        sliderView.getSize();
        sliderView.layoutTracks();
        sliderView.layoutRange();
        sliderView.paintBackground(g);
        sliderView.paintRange(g);
    }
}
