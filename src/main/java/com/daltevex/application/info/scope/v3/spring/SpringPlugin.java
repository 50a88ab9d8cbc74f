/*
 * A scope module that builds the thematic similarities view and is enabled only when the dataset's
 * sammon scope is present. init must run first, since every other method reads the stored
 * controller and dataset. createComponent builds the zoom actions, the spring panel and one toggle
 * button per theme scope, then wraps them with a zoom bar and a theme bar. createDockable puts
 * that component under a localized header. dispose detaches the label listener, cancels theme
 * actions, resets zoom actions and leaves those fields null.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.actions.FocusAction;
import com.daltevex.application.info.actions.ZoomAction;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.ScopeModule;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.button.ThemedButton;
import com.daltevex.button.ThemedToggleButton;
import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;
import com.daltevex.layout.FillConstraints;
import com.daltevex.layout.FixedConstraints;
import com.daltevex.layout.LineConstraints;
import com.daltevex.layout.LineLayout;
import com.daltevex.layout.StackLayout;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.panel.ThemedPanel;
import com.daltevex.util.swing.action.LabeledAction;
import com.daltevex.util.swing.action.LocalizedAction;
import com.daltevex.util.swing.label.ActionLabel;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SpringPlugin extends ScopeModule {
    @Override
    public void init(InfoScopeController context) {
        this.context = context;
        this.datasetModel = context.getCurrentInfo();
    }

    @Override
    public boolean isEnabled() {
        // When this is false, createComponent builds no actions and returns null.
        return datasetModel.getSammonScope() != null;
    }

    @Override
    public Dockable createDockable() {
        // The header label is read from the filter model under a key with an English default, and
        // the icon is a resource next to this class.
        String headerLabel = (String)context.getFilterModel().get("header.thematicsimilarities.label",
                "Thematic Similarities");
        return new DecoratedDockable(createComponent(), headerLabel,
                new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    @Override
    public Anchor getAnchor() {
        return Anchor.CENTER;
    }

    public JComponent createComponent() {
        DataTable themeTable = datasetModel.getThemeData();

        // Without theme scopes, a one-element array holding the sammon scope is used, so index 0
        // still has a model.
        SpringModel[] themeScopes;
        if(datasetModel.getThemeScopes() != null) {
            themeScopes = datasetModel.getThemeScopes();
        } else {
            themeScopes = new SpringModel[1];
            themeScopes[0] = datasetModel.getSammonScope();
        }

        SpringPanel springPanel = null;
        if (datasetModel.getSammonScope() != null) {
            ZoomController zoomController = datasetModel.getZoomController();

            // Each theme table row builds a new controller over that row's scope around the
            // previous controller. With 3 rows, the actions and panel get the third controller,
            // built around the second, which is built around the dataset's own. The loop indexes
            // themeScopes by row, so it needs at least as many scopes as rows.
            if(themeTable != null) {
                for (int i = 0; i < themeTable.getRowCount(); i++) {
                    zoomController = new ZoomController(themeScopes[i], datasetModel.getSelectionModel(),
                        datasetModel.getColumnModel(), zoomController);
                }
            }

            // The three zoom actions differ only in the mode number passed, and they share the
            // final controller and the filter model.
            zoomInAction = new ZoomAction(datasetModel, zoomController, 1,
                    context.getFilterModel());
            zoomOutAction = new ZoomAction(datasetModel, zoomController, 2,
                    context.getFilterModel());
            zoomResetAction = new ZoomAction(datasetModel, zoomController, 0,
                    context.getFilterModel());

            springPanel = new SpringPanel(datasetModel.getSammonScope(), zoomController,
                    datasetModel.getColorMap(), datasetModel.getSelectionModel(), datasetModel.getColumnModel(),
                    datasetModel.getPermutation(), datasetModel.getSelection(), zoomInAction, zoomOutAction,
                    zoomResetAction, datasetModel.getProperties(), context.getRenderingSettings());
        } else {
            // Without a sammon scope nothing is built: the actions stay null, which dispose checks
            // for, and the method returns null.
            zoomInAction = null;
            zoomOutAction = null;
            zoomResetAction = null;
        }

        ThemedToggleButton[] themesButtons = null;
        if (datasetModel.getSammonScope() != null && themeTable != null && themeScopes.length > 0) {
            // Buttons and actions are sized by themeScopes while labels are read by table row, so
            // both must match in length. A themes table without rows gives no theme buttons.
            themesButtons = new ThemedToggleButton[themeScopes.length];
            themesActions = new FocusAction[themeScopes.length];

            for(int i = 0; i < themesActions.length; i++) {
                int index = i;
                String theme = (String)themeTable.getValueAt(index, themeTable.getColumnIndex("Label"));
                // Each action receives the button array before its buttons exist. The same array
                // is filled below, so the action sees the buttons once construction finishes.
                themesActions[i] = new ThemeAction(this, theme, springPanel, datasetModel, themeScopes[index], index,
                        themesButtons, index);
            }

            for(int i = 0; i < themesButtons.length; i++) {
                // Button i wraps action i, so each button and action share a theme.
                themesButtons[i] = new ThemedToggleButton(themesActions[i], context.getRenderingSettings());
                themesButtons[i].setSelected(false);
            }
            // The first theme starts selected.
            themesButtons[0].setSelected(true);
            context.getActions().getToolBar().add(themesActions);
        }

        // The reset action is taken off the toolbar; it is reached through the reset button of the
        // zoom bar built below.
        context.getActions().getToolBar().remove(zoomResetAction);

        JComponent component = null;
        if(springPanel != null) {
            // The zoom in and out buttons wrap their actions with the texts "+" and "-"; the reset
            // button uses its action as is.
            ThemedButton zoomIn = new ThemedButton(new LabeledAction(zoomInAction, "+"),
                context.getRenderingSettings());

            ThemedButton zoomOut = new ThemedButton(new LabeledAction(zoomOutAction, "-"),
                context.getRenderingSettings());

            ThemedButton zoomReset = new ThemedButton(zoomResetAction,
                context.getRenderingSettings());

            component = createSpringPanel(springPanel, context.getFilterModel(),
                zoomIn, zoomOut, zoomReset, themesButtons, themeTable, context.getDataModel());
        }
        // Null when there is no sammon scope.
        return component;
    }

    /**
     * Lays out a zoom label with +/- and reset buttons, a filler, an optional theme label with
     * colored theme buttons, and stacks these with the spring panel.
     */
    private JComponent createSpringPanel(AbstractSpringModel springPanel, ResourceModel generalModel,
                                         AbstractButton zoomIn, AbstractButton zoomOut, AbstractButton zoomReset, ThemedToggleButton[] buttons,
                                         DataTable themeTable, LanguageModel dataModel) {
        ThemedPanel themeButtons = new ThemedPanel(new LineLayout());

        themeButtons.add(new ActionLabel(new LocalizedAction("label.zoom.label", generalModel), context.getRenderingSettings()),
                new LineConstraints(2, 0, 2, 2));
        themeButtons.add(zoomIn,
                new LineConstraints(2, 2, 2, 2));
        themeButtons.add(zoomOut,
                new LineConstraints(2, 2, 2, 2));
        themeButtons.add(zoomReset,
                new LineConstraints(2, 2, 2, 2));
        // The filler takes the free space between the zoom controls and the theme controls.
        themeButtons.add(new JPanel(), new FillConstraints());

        // This ratio is passed as each theme button's Synthetica background alpha client property,
        // next to its theme color.
        final double ratioSize = 0.4;
        if(buttons != null) {
            themeButtons.add(new ActionLabel(new LocalizedAction("label.theme.label", generalModel), context.getRenderingSettings()),
                    new LineConstraints(2, 0, 2, 2));
            for(int i = 0; i < buttons.length; i++) {
                // Column indices are looked up for each row, and the label column is the one
                // localized for the data model's current locale.
                int nameIndex = themeTable.getColumnIndex("Name");
                int labelIndex = themeTable.getLocalizedColumnIndex("Label", dataModel.getLocale());
                int colorIndex = themeTable.getColumnIndex("Color");
                String nameTheme1 = (String) themeTable.getValueAt(i, nameIndex);
                String labelTheme = (String) themeTable.getValueAt(i, labelIndex);
                ColorModel colorModel = (ColorModel) themeTable.getValueAt(i, colorIndex);

                // The Color column must hold RGBColorModel values, since the cast is unchecked.
                // The color is set both as the Swing background and as a Synthetica client
                // property.
                Color color = ((RGBColorModel) colorModel).getColor();
                buttons[i].setBackground(color);
                buttons[i].putClientProperty("Synthetica.background", color);
                buttons[i].putClientProperty("Synthetica.background.alpha", (float) ratioSize);
                themeButtons.add(buttons[i],
                        new LineConstraints(2, 2, 2, 2));
            }

            // The updater gets the table and buttons and is registered on the language model;
            // dispose removes it from the model that context.getDataModel() returns.
            labelListener = new LabelColorUpdater(this, themeTable, dataModel, buttons);
            dataModel.addListener(labelListener);
        }

        ThemedPanel panel = new ThemedPanel(new StackLayout());
        ThemedPanel topPanel = new ThemedPanel(new LineLayout());

        // The spring panel fills the space left by the fixed-size empty top panel and the theme
        // bar.
        panel.add(topPanel, new FixedConstraints());
        panel.add(springPanel, new FillConstraints());
        panel.add(themeButtons, new FixedConstraints());

        return panel;
    }

    /**
     * Cancels theme animations, stops relabelling the theme buttons and resets zoom actions. Each
     * field is nulled so that a second call does nothing.
     */
    public void dispose() {
        if (labelListener != null) {
            context.getDataModel().removeListener(labelListener);
            labelListener = null;
        }

        if(themesActions != null) {
            for (FocusAction themeAction : themesActions) {
                themeAction.cancel();
            }
            themesActions = null;
        }

        if(zoomInAction != null) {
            zoomInAction.reset();
            zoomInAction = null;
        }

        if(zoomOutAction != null) {
            zoomOutAction.reset();
            zoomOutAction = null;
        }

        if(zoomResetAction != null) {
            zoomResetAction.reset();
            zoomResetAction = null;
        }
    }

    /**
     * Set by init and read by every other method.
     */
    private InfoScopeController context;
    private DataContext datasetModel;
    private ZoomAction zoomInAction;
    /**
     * Package-private, unlike the other fields; null until createComponent finds theme data, and
     * null again after dispose.
     */
    FocusAction[] themesActions;
    private LabelColorUpdater labelListener;
    private ZoomAction zoomOutAction;
    private ZoomAction zoomResetAction;
}
