/*
 * Builds the horizontal toolbar of the main panel. A fixed set of four tabs is initialized with
 * the controller, and the component of each enabled tab goes into one row. The row then ends with
 * either a color control or a scaled logo that fires the about action when clicked. That row panel
 * is the toolbar's only child.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.info.scope.v3.tabs.AverageTab;
import com.daltevex.application.info.scope.v3.tabs.MedianTab;
import com.daltevex.application.info.scope.v3.tabs.ProbingTab;
import com.daltevex.application.info.scope.v3.tabs.FilteredTab;
import com.daltevex.layout.FillConstraint;
import com.daltevex.layout.FixedConstraint;
import com.daltevex.layout.RowLayout;
import com.daltevex.util.swing.ImagePanel;
import com.daltevex.util.swing.color.ColorControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JToolBar;

public class InfoScopeToolBar extends JToolBar {

    public InfoScopeToolBar(InfoScopeController context) {
        super();

        List tabs = new ArrayList();
        tabs.add(new AverageTab());
        tabs.add(new MedianTab());
        tabs.add(new ProbingTab());
        tabs.add(new FilteredTab());

        // All tabs are initialized before any tab is asked whether it is enabled or for its
        // component.
        for (Iterator it = tabs.iterator(); it.hasNext(); ) {
            ScopeTab tab = (ScopeTab) it.next();
            tab.init(context);
        }

        JPanel rendererButtonPanel = new JPanel();
        rendererButtonPanel.setLayout(new RowLayout());

        for (Iterator iterator = tabs.iterator(); iterator.hasNext(); ) {
            ScopeTab tab = (ScopeTab) iterator.next();
            // A disabled tab is initialized but contributes nothing to the row.
            if (tab.isEnabled()) {
                rendererButtonPanel.add(tab.getComponent(), new FixedConstraint());
            }
        }

        // without an icon, show the color control instead of the logo
        if (context.getCurrentInfo().getIcon() == null) {
            int[] insets = new int[]{5, 2, 5, 5};
            rendererButtonPanel.add(new ColorControl(context.getActions().getAboutAction(), context.getRenderingSettings(), context.getFilterModel()), new FillConstraint(insets[0], insets[1], insets[2], insets[3]));
        } else {
            // The logo panel reports a 1x1 preferred size, so the image does not enlarge the
            // toolbar. SCALE_TO_FIT fits the image to whatever area the row gives it.
            ImagePanel logoPanel = new LogoPanel(this, context.getCurrentInfo().getIcon().getImage());
            logoPanel.addMouseListener(new LogoMouseListener(this, context));
            logoPanel.setMode(ImagePanel.SCALE_TO_FIT);
            rendererButtonPanel.add(logoPanel, new FillConstraint(5, 5, 5, 5));
        }

        add(rendererButtonPanel);
    }

    /**
     * The requested orientation is ignored, so the toolbar stays horizontal even when it is
     * dragged to a vertical edge and Swing's toolbar UI asks for vertical.
     */
    public void setOrientation(int o) {
        super.setOrientation(JToolBar.HORIZONTAL);
    }
}
