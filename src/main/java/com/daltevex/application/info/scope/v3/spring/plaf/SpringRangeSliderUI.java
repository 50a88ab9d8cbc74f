/*
 * Paints a range slider as a framed track, a thumb shown only while dragging, and two arrow
 * buttons placed at the first and second thumb bounds. paint turns antialiasing on, calls
 * paintRange and then paintThumb with the slider's range bounds, then translates the graphics to
 * each thumb rectangle so paintArrowButton can draw at the origin. After each button, and at the
 * end, it undoes the translation and the antialiasing hint. createUI hands out a single shared
 * instance, so the colour fields are shared by every slider using this UI. paint does not call
 * paintTriangle, which draws a triangle in UIManager control colours.
 */
package com.daltevex.application.info.scope.v3.spring.plaf;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.slider.model.RangeSliderModel;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.range.RangeSlider;
import com.daltevex.util.graphics.BorderPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class SpringRangeSliderUI extends RangeSliderUI {

    /**
     * The one instance returned by createUI for every slider; any state stored in it is seen by
     * all of them.
     */
    private static final SpringRangeSliderUI rangeSliderUI = new SpringRangeSliderUI();

    /**
     * Track background, also used as the arrow button fill and border colour; darker variants are
     * derived at paint time.
     */
    private ColorModel backgroundColorModel = new RGBColorModel(120, 150, 190);
    private Color arrowColor = new Color(255, 255, 0);
    /**
     * Base colour of the track fill; paintRange draws the top and left edges in darker() and the
     * bottom and right edges in brighter() around it.
     */
    private ColorModel rangeColorModel = new RGBColorModel(0, 37, 74);
    private Color visibleColor = new Color(0, 128, 178);

    /**
     * The component is ignored; every slider receives the same shared instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return rangeSliderUI;
    }

    /**
     * Field initialisers, including those declared at the end of the class, run before this body.
     * UIManager.getColor returns null when the key is not defined.
     */
    public SpringRangeSliderUI() {
        this.backgroundColor = UIManager.getColor("ScrollBar.background");
        this.trackHighlight = DECREASE_HIGHLIGHT;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        RangeSlider rangeSlider = (RangeSlider) c;
        Graphics2D g2d = (Graphics2D) g;
        // The previous hint is kept so it can be put back at the end of paint, since the same
        // Graphics may go on to paint other things.
        final Object oldAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        RangeSliderModel model = rangeSlider.getModel();

        // Range
        paintRange(model, rangeSlider, g, rangeSlider.getOrientation(), rangeSlider.getRangeBounds(), rangeSlider.getRangeBounds());

        // Thumb
        paintThumb(rangeSlider, g, rangeSlider.getOrientation(), rangeSlider.getRangeBounds());

        // The first thumb gets the SOUTH or WEST arrow and the second the NORTH or EAST arrow,
        // depending on orientation.
        final Rectangle highDecreaseHighlightRect = rangeSlider.getFirstThumbBounds();
        final Rectangle lowDecreaseHighlightRect = rangeSlider.getSecondThumbBounds();

        // A vertical slider uses arrows pointing south and north; a horizontal one west and east.
        if (rangeSlider.getOrientation() == SwingConstants.VERTICAL) {
            // Paint Buttons

            // High Decrease Button
            g.translate(highDecreaseHighlightRect.x, highDecreaseHighlightRect.y);
            // The translation places the thumb rectangle at (0,0), so the button is drawn in local
            // coordinates. Translations add up, so the next line must undo this one before the
            // second button is placed.
            paintArrowButton(rangeSlider, g, SwingConstants.SOUTH, new Rectangle(0, 0, highDecreaseHighlightRect.width, highDecreaseHighlightRect.height));
            g.translate(-highDecreaseHighlightRect.x, -highDecreaseHighlightRect.y);

            // Low Decrease Button
            g.translate(lowDecreaseHighlightRect.x, lowDecreaseHighlightRect.y);
            paintArrowButton(rangeSlider, g, SwingConstants.NORTH, new Rectangle(0, 0, lowDecreaseHighlightRect.width, lowDecreaseHighlightRect.height));
            g.translate(-lowDecreaseHighlightRect.x, -lowDecreaseHighlightRect.y);
        } else {
            // Paint Buttons

            // High Decrease Button
            g.translate(highDecreaseHighlightRect.x, highDecreaseHighlightRect.y);
            paintArrowButton(rangeSlider, g, SwingConstants.WEST, new Rectangle(0, 0, highDecreaseHighlightRect.width, highDecreaseHighlightRect.height));
            g.translate(-highDecreaseHighlightRect.x, -highDecreaseHighlightRect.y);

            // Low Decrease Button
            g.translate(lowDecreaseHighlightRect.x, lowDecreaseHighlightRect.y);
            paintArrowButton(rangeSlider, g, SwingConstants.EAST, new Rectangle(0, 0, lowDecreaseHighlightRect.width, lowDecreaseHighlightRect.height));
            g.translate(-lowDecreaseHighlightRect.x, -lowDecreaseHighlightRect.y);
        }

        // Puts back the antialiasing value saved at the start.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAA);
    }

    /**
     * Has three outcomes: a hidden range draws nothing; a renderer's component is painted into the
     * highlight area; otherwise an opaque slider gets a framed fill over its whole size, whatever
     * the highlight rectangle is.
     */
    public void paintRange(RangeSliderModel model, RangeSlider rangeSlider, Graphics g, int orientation, Rectangle highlight, Rectangle lowlight) {
        if (!rangeSlider.isRangeVisible()) {
            return;
        }

        if (rangeSlider.getRenderer() != null) {
            Component c = rangeSlider.getRenderer().getComponent(rangeSlider, model.getValue());
            if (c != null) {

                // The component is sized before painting because it is painted directly here
                // rather than through a container layout.
                c.setSize(highlight.width, highlight.height);

                // clip horizontal
                Graphics clip = g.create(highlight.x, highlight.y, highlight.width, highlight.height);
                c.paint(clip);
                clip.dispose();
            }

            // Once a renderer is set, the default frame is skipped, even when the renderer returns
            // no component.
            return;
        }

        // A slider that is not opaque and has no renderer gets no track painted.
        if (rangeSlider.isOpaque()) {
            Dimension size = rangeSlider.getSize();

            int width = size.width;
            int height = size.height;

            g.setColor(backgroundColorModel.getColor());
            g.fillRect(0, 0, width, height);

            if (orientation == SwingConstants.VERTICAL) {
                g.setColor(rangeColorModel.getColor());
                // For a 20 by 100 slider the fill covers (2,1) at 17 by 98. This leaves columns 0
                // and 1 and row 0 for the dark edge, and column 19 and row 99 for the bright edge.
                g.fillRect(2, 1, width - 3, height - 2);

                // Top
                g.setColor(rangeColorModel.getColor().darker());
                g.drawLine(0, 1, 0, height - 2);
                g.drawLine(1, 1, 1, height - 2);

                g.drawLine(0, 0, width - 1, 0);

                g.setColor(rangeColorModel.getColor().brighter());
                g.drawLine(width - 1, 1, width - 1, height - 2);
                g.drawLine(0, height - 1, width - 1, height - 1);
            } else {
                g.setColor(rangeColorModel.getColor());
                // This mirrors the vertical frame: two dark rows on top, one dark column on the
                // left, and bright lines along the bottom and the right.
                g.fillRect(1, 2, width - 2, height - 3);

                // Top
                g.setColor(rangeColorModel.getColor().darker());
                g.drawLine(1, 0, width - 2, 0);
                g.drawLine(1, 1, width - 2, 1);

                g.drawLine(0, 0, 0, height - 1);

                g.setColor(rangeColorModel.getColor().brighter());
                g.drawLine(1, height - 1, width - 2, height - 1);
                g.drawLine(width - 1, 0, width - 1, height - 1);
            }
        }
    }

    /**
     * Draws only while dragging, with no renderer set, with a non-empty rectangle and while
     * enabled. Because paint passes the range bounds, the thumb covers the range area.
     */
    public void paintThumb(RangeSlider rangeSlider, Graphics g, int orientation, Rectangle thumbRect) {
        if (!rangeSlider.isDragging()) {
            return;
        }

        if (rangeSlider.getRenderer() != null) {
            return;
        }

        if (thumbRect.isEmpty() || !rangeSlider.isEnabled()) {
            return;
        }

        if (orientation == SwingConstants.VERTICAL) {
            g.setColor(visibleColor);
            // For a vertical thumb of width 10 at x, the fill spans x+1 to x+7. Brighter lines run
            // along x and the top, darker lines along the bottom and x+8, and a black line along
            // x+9.
            g.fillRect(thumbRect.x + 1, thumbRect.y, thumbRect.width - 3, thumbRect.height);

            // Top
            g.setColor(visibleColor.brighter());
            g.drawLine(thumbRect.x, thumbRect.y, thumbRect.x, thumbRect.y + thumbRect.height - 1);
            g.drawLine(thumbRect.x, thumbRect.y, thumbRect.x + thumbRect.width - 2, thumbRect.y);

            // Bottom
            g.setColor(visibleColor.darker());
            g.drawLine(thumbRect.x, thumbRect.y + thumbRect.height - 1, thumbRect.x + thumbRect.width - 2, thumbRect.y + thumbRect.height - 1);
            g.drawLine(thumbRect.x + thumbRect.width - 2, thumbRect.y + 1, thumbRect.x + thumbRect.width - 2, thumbRect.y + thumbRect.height - 1);

            g.setColor(Color.black);
            g.drawLine(thumbRect.x + thumbRect.width - 1, thumbRect.y, thumbRect.x + thumbRect.width - 1, thumbRect.y + thumbRect.height - 1);
        } else {
            g.setColor(visibleColor);
            // The horizontal thumb is the vertical case turned: darker lines on the second-to-last
            // row and the last column, and a black line on the bottom row.
            g.fillRect(thumbRect.x, thumbRect.y + 1, thumbRect.width, thumbRect.height - 3);

            // Top
            g.setColor(visibleColor.brighter());
            g.drawLine(thumbRect.x, thumbRect.y, thumbRect.x + thumbRect.width - 1, thumbRect.y);
            g.drawLine(thumbRect.x, thumbRect.y, thumbRect.x, thumbRect.y + thumbRect.height - 1);

            // Bottom
            g.setColor(visibleColor.darker());
            g.drawLine(thumbRect.x + thumbRect.width - 1, thumbRect.y, thumbRect.x + thumbRect.width - 1, thumbRect.y + thumbRect.height - 2);
            g.drawLine(thumbRect.x + 1, thumbRect.y + thumbRect.height - 2, thumbRect.x + thumbRect.width - 1, thumbRect.y + thumbRect.height - 2);

            g.setColor(Color.black);
            g.drawLine(thumbRect.x, thumbRect.y + thumbRect.height - 1, thumbRect.x + thumbRect.width - 1, thumbRect.y + thumbRect.height - 1);
        }
    }

    /**
     * Each direction paints a border, fills the inside with the background colour, then draws two
     * pairs of arrowColor lines that lie one pixel apart, forming a chevron two pixels thick.
     * Coordinates are relative to g's current translation. Any other direction draws nothing.
     */
    public void paintArrowButton(JComponent rangeSlider, Graphics g, int direction, Rectangle buttonRect) {
        switch (direction) {
            case SwingConstants.NORTH: {
                BorderPainter.paintBorder(buttonRect.x, buttonRect.y, buttonRect.width, buttonRect.height, true, g, backgroundColorModel.getColor());
                g.setColor(backgroundColorModel.getColor());
                g.fillRect(buttonRect.x + 1, buttonRect.y + 1, buttonRect.width - 1 - 2, buttonRect.height - 1 - 2);

                g.setColor(arrowColor);
                // For a 16 by 16 button the first line runs from (2,12) to the apex (8,4), and the
                // second from (2,11) to (8,3).
                g.drawLine(buttonRect.x + 2, buttonRect.y + buttonRect.height - 4, buttonRect.x + buttonRect.width / 2, buttonRect.y + 4);
                g.drawLine(buttonRect.x + 2, buttonRect.y + buttonRect.height - 5, buttonRect.x + buttonRect.width / 2, buttonRect.y + 3);

                g.drawLine(buttonRect.x + buttonRect.width / 2, buttonRect.y + 4, buttonRect.x + buttonRect.width - 3, buttonRect.y + buttonRect.height - 4);
                g.drawLine(buttonRect.x + buttonRect.width / 2, buttonRect.y + 3, buttonRect.x + buttonRect.width - 3, buttonRect.y + buttonRect.height - 5);

                break;
            }

            case SwingConstants.EAST: {
                BorderPainter.paintBorder(buttonRect.x, buttonRect.y, buttonRect.width, buttonRect.height, true, g, backgroundColorModel.getColor());
                g.setColor(backgroundColorModel.getColor());
                // The fill reaches width-1, and the darker right column drawn next covers its last
                // column.
                g.fillRect(buttonRect.x + 1, buttonRect.y + 1, buttonRect.width - 1, buttonRect.height - 3);
                g.setColor(backgroundColorModel.getColor().darker());
                g.drawLine(buttonRect.x + buttonRect.width - 1, buttonRect.y, buttonRect.x + buttonRect.width - 1, buttonRect.y + buttonRect.height - 2);

                g.setColor(arrowColor);
                // The apex sits at x+width-5, half the height down; the second pair moves it one
                // pixel to the right.
                g.drawLine(buttonRect.x + 3, buttonRect.y + 2, buttonRect.x + buttonRect.width - 5, buttonRect.y + buttonRect.height / 2);
                g.drawLine(buttonRect.x + buttonRect.width - 5, buttonRect.y + buttonRect.height / 2, buttonRect.x + 3, buttonRect.y + buttonRect.height - 3);

                g.drawLine(buttonRect.x + 4, buttonRect.y + 2, buttonRect.x + buttonRect.width - 4, buttonRect.y + buttonRect.height / 2);
                g.drawLine(buttonRect.x + buttonRect.width - 4, buttonRect.y + buttonRect.height / 2, buttonRect.x + 4, buttonRect.y + buttonRect.height - 3);

                break;
            }

            case SwingConstants.SOUTH: {
                BorderPainter.paintBorder(buttonRect.x, buttonRect.y, buttonRect.width, buttonRect.height, true, g, backgroundColorModel.getColor());
                g.setColor(backgroundColorModel.getColor());
                // The fill runs to the full height, and the darker bottom row drawn next covers
                // its last row.
                g.fillRect(buttonRect.x + 1, buttonRect.y + 1, buttonRect.width - 1 - 2, buttonRect.height - 1);
                g.setColor(backgroundColorModel.getColor().darker());
                g.drawLine(buttonRect.x, buttonRect.y + buttonRect.height - 1, buttonRect.x + buttonRect.width - 2, buttonRect.y + buttonRect.height - 1);

                g.setColor(arrowColor);
                // The apex is at the bottom middle, height-5 or height-4 down, and the arms rise
                // to rows 3 and 4.
                g.drawLine(buttonRect.x + 2, buttonRect.y + 3, buttonRect.x + buttonRect.width / 2, buttonRect.y + buttonRect.height - 5);
                g.drawLine(buttonRect.x + 2, buttonRect.y + 4, buttonRect.x + buttonRect.width / 2, buttonRect.y + buttonRect.height - 4);

                g.drawLine(buttonRect.x + buttonRect.width / 2, buttonRect.y + buttonRect.height - 5, buttonRect.x + buttonRect.width - 3, buttonRect.y + 3);
                g.drawLine(buttonRect.x + buttonRect.width / 2, buttonRect.y + buttonRect.height - 4, buttonRect.x + buttonRect.width - 3, buttonRect.y + 4);

                break;
            }

            case SwingConstants.WEST: {
                BorderPainter.paintBorder(buttonRect.x, buttonRect.y, buttonRect.width, buttonRect.height, true, g, backgroundColorModel.getColor());
                g.setColor(backgroundColorModel.getColor());
                g.fillRect(buttonRect.x + 1, buttonRect.y + 1, buttonRect.width - 3, buttonRect.height - 3);

                g.setColor(arrowColor);
                // The apex sits at x+4, half the height down; the second pair moves it one pixel
                // to the left, to x+3.
                g.drawLine(buttonRect.x + buttonRect.width - 4, buttonRect.y + 2, buttonRect.x + 4, buttonRect.y + buttonRect.height / 2);
                g.drawLine(buttonRect.x + 4, buttonRect.y + buttonRect.height / 2, buttonRect.x + buttonRect.width - 4, buttonRect.y + buttonRect.height - 3);

                g.drawLine(buttonRect.x + buttonRect.width - 5, buttonRect.y + 2, buttonRect.x + 3, buttonRect.y + buttonRect.height / 2);
                g.drawLine(buttonRect.x + 3, buttonRect.y + buttonRect.height / 2, buttonRect.x + buttonRect.width - 5, buttonRect.y + buttonRect.height - 3);

                break;
            }
        }
    }

    /**
     * Paint a triangle.
     *
     * @param g         the graphics.
     * @param x         the x location of the upper left corner of the triangle area
     * @param y         the y location of the upper left corner of the triangle area
     * @param size      the size of the triangle area.
     * @param direction the direction the triangle points.
     */
    public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
        // The colour is saved here and restored at the very end, so callers get their Graphics
        // colour back.
        Color oldColor = g.getColor();
        int mid, i, j;

        j = 0;
        // The size is at least 2. For example size 5 gives mid 2, and NORTH or SOUTH then lowers
        // mid to 1.
        size = Math.max(size, 2);
        mid = (size / 2);

        // Everything below is drawn relative to (x,y); the translation is undone before returning.
        g.translate(x, y);
        if (isEnabled) {
            g.setColor(UIManager.getColor("controlDkShadow"));
        } else {
            g.setColor(UIManager.getColor("controlShadow"));
        }

        switch (direction) {
            case SwingConstants.NORTH:
                // Row i spans from mid-i to mid+i, 2i+1 pixels wide, so the tip is a single pixel
                // on row 0. With size 4 and mid 1, row 3 spans -2 to 4.
                mid -= 1;
                for (i = 0; i < size; i++) {
                    g.drawLine(mid - i, i, mid + i, i);
                }
                if (!isEnabled) {
                    g.setColor(UIManager.getColor("controlLtHighlight"));
                    // After the loop i equals size, so this highlight falls on the row just below
                    // the triangle and starts 2 pixels in from its left end.
                    g.drawLine(mid - i + 2, i, mid + i, i);
                }
                break;

            case SwingConstants.SOUTH:
                mid -= 1;
                if (!isEnabled) {
                    // When disabled, a highlight copy is drawn one pixel down and right first, and
                    // then the shadow triangle is drawn over it, giving an etched look.
                    g.translate(1, 1);
                    g.setColor(UIManager.getColor("controlLtHighlight"));
                    for (i = size - 1; i >= 0; i--) {
                        g.drawLine(mid - i, j, mid + i, j);
                        j++;
                    }
                    g.translate(-1, -1);
                    g.setColor(UIManager.getColor("controlShadow"));
                }

                j = 0;
                // j counts rows downward while the half-width i shrinks from size-1 to 0, so the
                // widest row is on top and the tip is at the bottom.
                for (i = size - 1; i >= 0; i--) {
                    g.drawLine(mid - i, j, mid + i, j);
                    j++;
                }
                break;

            // EAST leaves mid as it is and draws columns instead of rows, widest at column 0 and
            // narrowing to a point.
            case SwingConstants.EAST:
                if (!isEnabled) {
                    g.translate(1, 1);
                    g.setColor(UIManager.getColor("controlLtHighlight"));
                    for (i = size - 1; i >= 0; i--) {
                        g.drawLine(j, mid - i, j, mid + i);
                        j++;
                    }
                    g.translate(-1, -1);
                    g.setColor(UIManager.getColor("controlShadow"));
                }

                j = 0;
                for (i = size - 1; i >= 0; i--) {
                    g.drawLine(j, mid - i, j, mid + i);
                    j++;
                }
                break;
            case SwingConstants.WEST:
                for (i = 0; i < size; i++) {
                    g.drawLine(i, mid - i, i, mid + i);
                }
                if (!isEnabled) {
                    g.setColor(UIManager.getColor("controlLtHighlight"));
                    // As with NORTH, i equals size here, so the highlight is the column just past
                    // the triangle's tip side.
                    g.drawLine(i, mid - i + 2, i, mid + i);
                }
                break;
        }
        g.translate(-x, -y);
        g.setColor(oldColor);
    }

    protected Color backgroundColor;
    protected Color thumbColor = Color.green;
    protected Color backgroundControlColor;

    protected static final int DECREASE_HIGHLIGHT = 0x01;

    protected int trackHighlight;
}
