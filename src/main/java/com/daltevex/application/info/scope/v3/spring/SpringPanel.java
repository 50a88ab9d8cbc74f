/*
 * Builds the zoomable spring view panel. Two range models are seeded from the zoom controller's
 * bounds and handed back to the controller. They are then shared by the view's sliders, their drag
 * interactions and a binder, so slider moves and zoom changes act on the same ranges. The view and
 * the x slider are stacked in one panel, which is placed on a line beside the y slider.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.binding.RangeSliderBinder;
import com.daltevex.application.info.scope.v3.binding.RendererBinder;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.slider.RangeMover;
import com.daltevex.application.info.scope.v3.slider.SliderInteraction;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.layout.FillConstraints;
import com.daltevex.layout.FixedConstraints;
import com.daltevex.layout.LineLayout;
import com.daltevex.layout.StackLayout;
import com.daltevex.settings.model.SettingsModel;
import com.daltevex.panel.ThemedPanel;
import com.daltevex.slider.range.RangeModel;
import com.daltevex.slider.range.RangeSlider;
import com.daltevex.util.rendering.RenderingPreferences;

import javax.swing.Action;

public class SpringPanel extends AbstractSpringModel {
    public SpringPanel(SpringModel springModel, ZoomController zoomController, ColorMap colorMap,
                       SelectionModel selection, ColumnModel visibilityModel, Permutation tooltips,
                       Selection hoverModel, Action zoomInAction, Action zoomOutAction,
                       Action zoomResetAction, SettingsModel generalModel,
                       RenderingPreferences renderingPreferences) {
        super();

        final RangeModel xRange = new RangeModel(zoomController.getXMin(),
                zoomController.getXMax());
        final RangeModel yRange = new RangeModel(zoomController.getYMin(),
                zoomController.getYMax());
        zoomController.setSliders(xRange, yRange);

        SpringView springView = new SpringView(springModel,
                zoomController, colorMap, selection, visibilityModel, tooltips, hoverModel, generalModel,
                renderingPreferences);

        xSlider = new SpringRangeSlider(xRange,
                0);
        ySlider = new SpringRangeSlider(yRange,
                1);

        // Each interaction's mover gets its own axis's range first and the other axis's range
        // second.
        final SliderInteraction xInteraction = new SliderInteraction(xRange,
                xSlider, new RangeMover(xRange, yRange));
        final SliderInteraction yInteraction = new SliderInteraction(yRange,
                ySlider, new RangeMover(yRange, xRange));
        // The handler's constructor adds press and drag listeners to the view, which connects
        // mouse selection without any further call here.
        SpringMouseHandler mouseHelper = new SpringMouseHandler(springView,
                springModel, selection, visibilityModel);

        zoomMenu = new SpringZoomMenu(springView, zoomController, zoomInAction, zoomOutAction,
                zoomResetAction, generalModel);

        rendererBinder = new RendererBinder(springModel, colorMap);
        RangeSliderBinder rangeSliderBinder = new RangeSliderBinder(zoomController,
                xRange, yRange);

        // The inner panel stacks the view, filling the space, with the x slider at its fixed size.
        ThemedPanel panel = new ThemedPanel(new StackLayout());
        panel.add(springView, new FillConstraints());
        panel.add(xSlider, new FixedConstraints());

        // The outer line layout places the stacked panel, filling, next to the y slider at its
        // fixed size.
        setLayout(new LineLayout());
        add(panel, new FillConstraints());
        add(ySlider, new FixedConstraints(0, 0, 13, 0));
    }

    /**
     * The sliders, zoom menu and renderer binder are held for the panel's lifetime.
     */
    private RangeSlider xSlider;
    private RangeSlider ySlider;
    private SpringZoomMenu zoomMenu;
    private RendererBinder rendererBinder;
}
