/*
 * Abstract panel UI contract for the filter list. Subclasses report the colors used to paint rows,
 * compute the content size from the list's items in updateSizes, and expose getShift, the check
 * box column width that BasicMFilterListUI sets during updateSizes.
 */
package com.daltevex.application.info.scope.v3.list.plaf;

import com.daltevex.application.info.scope.v3.list.FilterableList;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.plaf.PanelUI;

public abstract class MFilterListUI extends PanelUI {

    public abstract Color getBackgroundColor();

    public abstract Color getCheckColor();

    public abstract Color getOffColor();

    public abstract Color getOnColor();

    public abstract Color getSelectedForegroundColor();

    public abstract Color getSelectedBackgroundColor();

    public abstract Color getUnselectedForegroundColor();

    public abstract Color getUnselectedBackgroundColor();

    public abstract Color getCursorColor();

    public abstract Color getGhostedForegroundColor();

    public abstract Color getTextHighlightColor();

    public abstract Dimension updateSizes(FilterableList list);

    public abstract int getShift();
}
