/*
 * Toggles both scroll bars of a list panel together on each resize.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.scrollbar.HorizontalScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.VerticalScrollBar;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ScrollbarVisibilityAdapter extends ComponentAdapter {

	final AbstractListPanel panel;
	final VerticalScrollBar verticalScrollBar;
	final HorizontalScrollBar horizontalScrollBar;

    final ListViewFactory owner;

	ScrollbarVisibilityAdapter(ListViewFactory listViewFactory, AbstractListPanel panel, VerticalScrollBar verticalScrollBar, HorizontalScrollBar horizontalScrollBar) {
		this.owner = listViewFactory;
		this.panel = panel;
		this.verticalScrollBar = verticalScrollBar;
		this.horizontalScrollBar = horizontalScrollBar;
	}

	/**
	 * Both bars are hidden only when the preferred height is strictly less than the actual height,
	 * and width is not compared. For example, a preferred height of 200 in a 240 pixel panel hides
	 * them, while 240 in 240 shows them.
	 */
	public void componentResized(ComponentEvent e) {
		final Dimension dimension = panel.getPreferredSize();
		final Dimension size = panel.getSize();
		final boolean fits = dimension.height < size.height;
		verticalScrollBar.setVisible(!fits);
		horizontalScrollBar.setVisible(!fits);
	}
}
