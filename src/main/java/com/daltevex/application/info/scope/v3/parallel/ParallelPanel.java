/*
 * Builds a display from a ParallelConfig: one slider per axis, one view per layer, and one row
 * panel per axis pairing slider i with view i when that view exists, laid out side by side under a
 * header strip with one header per axis group. Each group's toggle model reports through
 * ButtonStateListener to setRowState, which shows, hides or resizes that group's rows and header
 * by swapping the contents of shared MutableConstraint objects and then relaying out. Style
 * changes reach updateColors through ParallelRefreshListener, and config events re-label buttons
 * through LabelUpdateListener. Groups are contiguous runs of axes, so a group's first axis is
 * found by summing earlier group sizes.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.slider.SliderView;
import com.daltevex.button.AxisButton;
import com.daltevex.button.GroupButton;
import com.daltevex.button.PlainAxisButton;
import com.daltevex.button.RenderedAxisButton;
import com.daltevex.button.toggle.DefaultToggleModel;
import com.daltevex.button.toggle.ToggleButton;
import com.daltevex.button.toggle.ToggleButtonHandler;
import com.daltevex.button.toggle.ToggleModel;
import com.daltevex.color.ColorModel;
import com.daltevex.layout.FixedConstraint;
import com.daltevex.layout.HorizontalLayout;
import com.daltevex.layout.MutableConstraint;
import com.daltevex.layout.PreferredConstraint;
import com.daltevex.layout.VerticalLayout;
import com.daltevex.layout.WeightConstraint;
import com.daltevex.panel.BasicPanel;
import com.daltevex.panel.StyledPanel;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.slider.interaction.SliderController;
import com.daltevex.style.StyleNotifier;
import com.daltevex.style.sheet.StyleSheet;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel with a header per axis group above the panel holding one row panel per axis.
 */
public class ParallelPanel extends ParallelView {
    /**
     * One toggle model per axis group; each starts in state 0 or 1, and its changes go to
     * setRowState.
     */
    private final ToggleModel[] toggleButtons;
    private final ParallelConfig dataModel;
    /**
     * rows and sliderLayouts are indexed by axis, headerLayouts by group; the layouts keep the
     * MutableConstraint objects so setRowState can resize a row or header without re-adding it.
     */
    private SliderRowPanel[] rows;
    private MutableConstraint[] headerLayouts;
    private MutableConstraint[] sliderLayouts;
    private BasicPanel headerPanel;
    /**
     * Indexed by axis and by layer; the constructor fills both arrays, and setShowAverage and
     * setShowMedian loop over every entry.
     */
    SliderView[] sliders;
    ParallelView2[] views;
    private final RenderingSettings renderHints;

    public ParallelPanel(ParallelConfig dataModel, PropertyStore settings, StyleNotifier refreshModel, RenderingSettings renderHints) {
        this.dataModel = dataModel;
        this.renderHints = renderHints;
        final ColorMap colorMap = dataModel.getColorMap();
        final SelectionModel selectionModel = dataModel.getSelectionModel();
        final ColumnModel columnModel = dataModel.getColumnModel();
        final Permutation permutation = dataModel.getPermutation();
        final Selection selection = dataModel.getSelection();
        // Parent passed to every slider and view, and later the container that lays out the rows
        // horizontally.
        final JPanel panelBox = new BasicPanel();

        this.sliders = new SliderView[dataModel.getAxisCount()];
        this.views = new ParallelView2[dataModel.getLayerCount()];

        for (int i = 0; i < dataModel.getAxisCount(); i++) {
            dataModel.getSlider(i);
            this.sliders[i] = new SliderView(panelBox, dataModel.getSlider(i), 1,
                    colorMap, selectionModel,
                    columnModel, permutation, selection,
                    dataModel.getFormat(i), settings, renderHints);

            // Catching NoSuchMethodError lets construction go on under a Swing runtime whose
            // components lack setInheritsPopupMenu; the same guard recurs for each component
            // below.
            try {
                this.sliders[i].setInheritsPopupMenu(true);
            } catch (NoSuchMethodError ignored) {
            }

            new SliderController(sliders[i]);
        }

        for (int i = 0; i < dataModel.getLayerCount(); i++) {
            this.views[i] = new ParallelView2(panelBox, dataModel.getConnection(i),
                    colorMap, selectionModel, columnModel, permutation, selection, settings, renderHints);

            try {
                this.views[i].setInheritsPopupMenu(true);
            } catch (NoSuchMethodError ignored) {
            }

            // Gives each view a distinct component name, such as parallelView$0 for layer 0.
            views[i].setName("parallelView$" + i);
        }

        // The listener is registered first and the method is then run once, so colors are in the
        // style sheet before the buttons and panels below are created, and they stay current on
        // later style changes.
        refreshModel.addListener(new ParallelRefreshListener(this, dataModel, settings));
        updateColors(dataModel, settings);

        // index tracks the first axis of each group: with group sizes 3 and 2, the two group
        // buttons take the column name and header title of axes 0 and 3.
        int index = 0;
        final GroupButton[] rowButtons = new GroupButton[dataModel.getAxisGroupCount()];
        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            rowButtons[row] = new GroupButton(dataModel.getHeader(row), dataModel.getColumnName(index),
                    dataModel.getHeaderTitle(index), settings);
            index += dataModel.getGroupSize(row);
        }

        final AxisButton[] buttons = new AxisButton[dataModel.getAxisCount()];
        for (int index1 = 0; index1 < dataModel.getAxisCount(); index1++) {
            // Title plus a bracketed unit, built the same way as in LabelUpdateListener so that
            // later updates keep the format.
            String text = dataModel.getTitle(index1);
            if (dataModel.getUnit(index1) != null) {
                text += " [" + dataModel.getUnit(index1) + "]";
            }

            // Collapsed axes get a plain button and all others a rendered button; only rendered
            // buttons receive a HoverListener below.
            if (dataModel.isCollapsed(index1)) {
                buttons[index1] = new PlainAxisButton(dataModel.getButton(index1), dataModel.getColumnName(index1), text, settings, true);
            } else {
                buttons[index1] = new RenderedAxisButton(dataModel.getButton(index1), dataModel.getColumnName(index1), text, settings, true, renderHints);
            }
        }

        {
            dataModel.addListener(new LabelUpdateListener(this, dataModel, rowButtons, buttons));
        }

        rows = new SliderRowPanel[dataModel.getAxisCount()];
        int rowIndex = 0;
        int rowIndex2 = 0;
        // Axis i gets view i while i is below the layer count; axes past the last layer get a row
        // with no view, and SliderRowPanel then leaves the view out.
        for (int i = 0; i < dataModel.getAxisCount(); i++) {
            if (i < dataModel.getLayerCount()) {
                if (i == rowIndex && rowIndex2 < dataModel.getAxisGroupCount() - 1) {
                    rows[i] = new SliderRowPanel(this, dataModel.getColumnName(i), sliders[i], views[i], buttons[i], settings);
                    rowIndex += dataModel.getGroupSize(rowIndex2);
                    rowIndex2++;
                } else {
                    rows[i] = new SliderRowPanel(this, dataModel.getColumnName(i), sliders[i], views[i], buttons[i], settings);
                }
            } else {
                rows[i] = new SliderRowPanel(this, dataModel.getColumnName(i), sliders[i], null, buttons[i], settings);
            }

            try {
                rows[i].setInheritsPopupMenu(true);
            } catch (NoSuchMethodError ignored) {
            }
        }

        headerLayouts = new MutableConstraint[dataModel.getAxisGroupCount()];
        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            // A header's weight equals its group size, so a group of 3 axes gets weight 3 to line
            // up with its rows; setRowState later replaces these rules.
            headerLayouts[row] = new MutableConstraint(new WeightConstraint(dataModel.getGroupSize(row), 0, 0, 0, 0));
        }

        sliderLayouts = new MutableConstraint[dataModel.getAxisCount()];
        for (int row = 0; row < dataModel.getAxisCount(); row++) {
            // Every axis starts with the default weighted rule; setRowState swaps in fixed widths
            // for collapsed groups.
            sliderLayouts[row] = new MutableConstraint(new WeightConstraint());
        }

        for (int i = 0; i < dataModel.getAxisCount(); i++) {
            final AxisButton button = buttons[i];
            if (button instanceof RenderedAxisButton) {
                final RenderedAxisButton axisButton = (RenderedAxisButton) button;
                axisButton.addMouseListener(new HoverListener(this, axisButton));
            }
        }

        if (dataModel.getAxisCount() > 0) {
            dataModel.getButton(0).attach(this);
        }

        for (int index1 = 0; index1 < dataModel.getLayerCount(); index1++) {
            // One hit detector per layer, built for view i and connection i; the instance itself
            // is not kept.
            new LineHitDetector(views[index1], dataModel.getConnection(index1), selectionModel, columnModel, selection);
        }

        headerPanel = new BasicPanel();
        toggleButtons = new ToggleModel[dataModel.getAxisGroupCount()];
        index = 0;
        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            final int i = row;
            // Each group toggle starts at state 1 (collapsed) if the group's first axis is not
            // visible, else 0; the 2 passed first sets up the toggle model.
            toggleButtons[row] = new DefaultToggleModel(2, dataModel.isVisible(index) ? 0 : 1);
            // i carries the group index, so each toggle's state changes reach setRowState for its
            // own group.
            toggleButtons[row].addToggleListener(new ButtonStateListener(this, i));
            index += dataModel.getGroupSize(row);
        }

        final Container[] headerRows = new Container[dataModel.getAxisGroupCount()];
        int groupIndex = 0;
        index = 0;
        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            // Panels are styled under the group's first column name, the same id updateColors uses
            // for its properties.
            final JPanel headerRowPanel = new StyledPanel(dataModel.getColumnName(index), settings);

            try {
                headerRowPanel.setInheritsPopupMenu(true);
            } catch (NoSuchMethodError ignored) {
            }

            headerRowPanel.setLayout(new HorizontalLayout());
            ToggleButton headerButton = new ToggleButton(dataModel.getColumnName(index), toggleButtons[groupIndex], settings);

            new ToggleButtonHandler(headerButton, toggleButtons[groupIndex]);

            headerRowPanel.add(rowButtons[row], new WeightConstraint());
            // The toggle button gets a FixedConstraint of 11, while the group button takes the
            // remaining width through its weighted rule.
            headerRowPanel.add(headerButton, new FixedConstraint(11, 0, 0, 0, 0));

            // The outer header id has the header- prefix that updateColors styles separately with
            // the derived background.
            headerRows[row] = new StyledPanel("header-" + dataModel.getColumnName(index), settings);
            headerRows[row].setLayout(new VerticalLayout());
            headerRows[row].add(headerRowPanel, new PreferredConstraint(0, 0, 2, 0));

            // next group
            index += dataModel.getGroupSize(groupIndex);
            groupIndex++;
        }

        headerPanel.setLayout(new HorizontalLayout());

        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            headerPanel.add(headerRows[row], headerLayouts[row]);
        }

        // With a single group, that group's header row is hidden and only the axis rows show.
        if (headerRows.length == 1) {
            headerRows[0].setVisible(false);
        }

        try {
            panelBox.setInheritsPopupMenu(true);
        } catch (NoSuchMethodError ignored) {
        }

        panelBox.setLayout(new HorizontalLayout());

        for (int i = 0; i < dataModel.getAxisCount(); i++) {
            panelBox.add(rows[i], sliderLayouts[i]);
        }

        setLayout(new VerticalLayout());
        // The header strip takes its preferred height, and the row box takes the rest with weight
        // 100.
        add(headerPanel, new PreferredConstraint(0, 0, 0, 0));
        add(panelBox, new WeightConstraint(100));

        // Applies each group's starting state: 1 when the group's first axis is hidden and 0
        // otherwise, matching the initial state of its toggle model.
        index = 0;
        for (int group = 0; group < dataModel.getAxisGroupCount(); group++) {
            if (!dataModel.isVisible(index)) {
                setRowState(this, group, 1);
            } else {
                setRowState(this, group, 0);
            }
            index += dataModel.getGroupSize(group);
        }
    }

    /**
     * For each group, reads the color of the group's first axis. When that color is present, it
     * becomes the background of the group's button classes under the group's column name, and a
     * color derived with 20 becomes the background of its panels and rows. Groups with a null
     * color keep whatever properties they had.
     */
    final void updateColors(final ParallelConfig dataModel, final StyleSheet settings) {
        int index;
        index = 0;
        for (int row = 0; row < dataModel.getAxisGroupCount(); row++) {
            final ColorModel colorModel = dataModel.getColor(index);
            if (colorModel != null) {
                final ColorModel color = colorModel;
                final ColorModel background = colorModel.derive(20);
                final String id = dataModel.getColumnName(index);
                settings.setProperty(GroupButton.class, id, "backgroundColor", color);
                settings.setProperty(PlainAxisButton.class, id, "backgroundColor", color);
                settings.setProperty(RenderedAxisButton.class, id, "backgroundColor", color);
                settings.setProperty(ToggleButton.class, id, "backgroundColor", color);

                settings.setProperty(StyledPanel.class, "header-" + id, "backgroundColor", background);
                settings.setProperty(StyledPanel.class, id, "backgroundColor", background);
                settings.setProperty(SliderRowPanel.class, id, "backgroundColor", background);
            }

            index += dataModel.getGroupSize(row);
        }
    }

    @Override
    public void paint(Graphics g) {
        final Dimension size = getSize();
        // When the panel is not showing, nothing is cleared or drawn; otherwise the area is
        // cleared and the configured rendering hints are set on the Graphics before the children
        // paint.
        if (isShowing()) {
            g.clearRect(0, 0, size.width, size.height);
            final Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHints(renderHints.getRenderingHints());
            super.paint(g2);
        }
    }

    // Applies the display state chosen on a group's toggle button to every axis of that group.
    public void setRowState(final Object source, final int targetRow, final int state) {
        // index adds up the sizes of earlier groups until the target group is reached, so it then
        // points at that group's first axis; for example, sizes 3, 2, 4 with targetRow 2 start at
        // axis 5.
        int index = 0;
        for (int group = 0; group < dataModel.getAxisGroupCount(); group++) {
            if (group == targetRow) {
                int index2 = 0;
                // States not listed here change nothing for the group, but the panel is still
                // relaid out at the end.
                switch (state) {
                    // State 0: every row of the group is visible with its slider shown, each row
                    // is weighted, and the header is weighted by group size, as built in the
                    // constructor.
                    case 0:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].setVisible(true);
                            rows[index].collapse(this, false);

                            sliderLayouts[index].set(new WeightConstraint());

                            if (row == 0) {
                                rows[index].applyState(this, false);
                            }

                            index++;
                        }

                        headerLayouts[group].set(new WeightConstraint(dataModel.getGroupSize(group), 0, 0, 0, 0));
                        headerPanel.invalidate();
                        break;

                    // State 1: rows stay visible but are collapsed to a fixed 7 each, and the
                    // header becomes fixed at 7 per axis, for example 21 for a group of 3 axes.
                    case 1:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].setVisible(true);
                            rows[index].collapse(this, true);
                            index2++;

                            sliderLayouts[index].set(new FixedConstraint(7, 0, 0, 0, 0));

                            if (row == 0) {
                                rows[index].applyState(this, false);
                            }

                            index++;
                        }
                        headerLayouts[group].set(new FixedConstraint(dataModel.getGroupSize(group) * 7, 0, 0, 0, 0));
                        headerPanel.invalidate();
                        break;

                    // State 2: all rows collapse, but only the first stays visible with a weighted
                    // rule, and the header gets weight 1 to match that single row.
                    case 2:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].collapse(this, true);
                            index2++;

                            sliderLayouts[index].set(new WeightConstraint());

                            if (row == 0) {
                                rows[index].applyState(this, true);
                                rows[index].setVisible(true);
                            } else {
                                rows[index].setVisible(false);
                            }

                            index++;
                        }
                        headerLayouts[group].set(new WeightConstraint(1, 0, 0, 0, 0));
                        headerPanel.invalidate();
                        break;

                    // States 3 and 4 only show or hide the group's rows and the whole header
                    // strip, leaving every layout rule as it is.
                    case 3:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].setVisible(true);
                            index++;
                        }

                        headerPanel.setVisible(true);
                        headerPanel.invalidate();
                        break;

                    case 4:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].setVisible(false);
                            index++;
                        }

                        headerPanel.setVisible(false);
                        headerPanel.invalidate();
                        break;

                    // State 5: rows are visible and go through expand with small true, which hides
                    // the slider while the view keeps its weighted rule.
                    case 5:
                        for (int row = 0; row < dataModel.getGroupSize(group); row++) {
                            rows[index].setVisible(true);
                            rows[index].expand(this, true);
                            index2++;

                            sliderLayouts[index].set(new WeightConstraint());

                            if (row == 0) {
                                rows[index].applyState(this, false);
                            }

                            index++;
                        }
                        headerLayouts[group].set(new WeightConstraint(dataModel.getGroupSize(group), 0, 0, 0, 0));
                        headerPanel.invalidate();
                        break;
                }
            } else {
                index += dataModel.getGroupSize(group);
            }
        }

        // Invalidate, validate and repaint make the swapped constraints and visibility changes
        // take effect at once.
        invalidate();
        validate();
        repaint();
    }

    /**
     * Switches the average lines on the views and the mid lines on the sliders.
     */
    public void setShowAverage(final boolean enabled) {
        for (ParallelView2 view : views) {
            view.setShowAverage(enabled);
        }

        for (SliderView slider : sliders) {
            slider.setShowMidLine(enabled);
        }
    }

    /**
     * Switches the median lines on the views and the base lines on the sliders.
     */
    public void setShowMedian(final boolean visible) {
        for (ParallelView2 view : views) {
            view.setShowMedian(visible);
        }

        for (SliderView slider : sliders) {
            slider.setShowBaseLine(visible);
        }
    }
}
