/*
 * Shows a data context as the only child of a given container and keeps the surrounding window in
 * step with it. showInfo does the work: it records the context, selects and fires the toggle
 * action named by the context's language, updates the menu bar when one was set, and swaps in a
 * fresh main panel. Only when a frame exists does it also retitle the frame and bind keyboard
 * shortcuts on its root pane. The constructor's collaborators are held for the controller's
 * lifetime and exposed by getters, and the new panel receives the controller itself.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.ApplicationContext;
import com.daltevex.application.info.actions.ActionProvider;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.keybinding.KeyBindings;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.ApplicationFrame;
import com.daltevex.util.swing.action.ToggleAction;

import java.applet.AppletContext;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;

/**
 * The controller that shows a data context in the main container.
 *
 */
public class InfoScopeController {

    private final ApplicationContext application;
    private final ApplicationFrame frame;
    private final AppletContext appletContext;
    private final Container container;

    private final ResourceManager dataModel;
    private final ResourceManager filterModel;
    private final RenderingSettings renderingSettings;
    private final ActionProvider actions;
    /**
     * This is null until setMenuBar is called, and showInfo skips the menu updates while it is
     * null.
     */
    private InfoScopeMenuBar menuBar;
    /**
     * Null until the first showInfo call, so getCurrentInfo returns null before then.
     */
    private DataContext currentInfo;
    /**
     * Only reported by isEmbedded; showInfo chooses frame or container mode from whether frame is
     * null, never from this flag.
     */
    private final boolean embedded;

    /**
     * References are stored without checks. A null frame is allowed and turns off retitling and
     * key binding, but container, actions, filterModel and a non-null info are used
     * unconditionally by showInfo.
     */
    public InfoScopeController(ApplicationContext application,
                               ApplicationFrame frame,
                               AppletContext applet,
                               Container container,
                               ResourceManager dataModel,
                               ResourceManager filterModel,
                               RenderingSettings renderingSettings,
                               ActionProvider actions,
                               boolean embedded) {
        this.application = application;
        this.frame = frame;
        this.appletContext = applet;
        this.container = container;
        this.dataModel = dataModel;
        this.filterModel = filterModel;
        this.renderingSettings = renderingSettings;
        this.actions = actions;
        this.embedded = embedded;
    }

    public AppletContext getAppletContext() {
        return appletContext;
    }

    public ResourceManager getDataModel() {
        return dataModel;
    }

    public ResourceManager getFilterModel() {
        return filterModel;
    }

    public RenderingSettings getRenderingSettings() {
        return renderingSettings;
    }

    public DataContext getCurrentInfo() {
        return currentInfo;
    }

    public void setMenuBar(InfoScopeMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public void showInfo(String title, DataContext info) {
        // Set first, so the fired language action and the new panel, which can both reach this
        // controller, already see the new context through getCurrentInfo.
        currentInfo = info;

        final ToggleAction[] actionArray = actions.getActionArray();

        // A null language skips action selection entirely. Otherwise the first action whose
        // name equals it exactly is used, and later duplicates are ignored.
        final String language = info.getLanguage();
        if (language != null) {
            ToggleAction action = null;
            for (ToggleAction candidate : actionArray) {
                // For example, language "de" against action names "en", "de", "de" picks the
                // second action and the loop stops there.
                if (language.equals(candidate.getName())) {
                    action = candidate;
                    break;
                }
            }
            if (action != null) {
                action.setSelected(true);
                // The action is selected before it fires, so its handler runs with the selected
                // state already set; the event carries this controller as source, id 0 and no
                // command string.
                action.actionPerformed(new ActionEvent(this, 0, null));
            }
        }

        if (menuBar != null) {
            // The language menu is shown only while the context asks for it.
            menuBar.getLanguageMenu().setVisible(info.isLanguageMenuVisible());
            menuBar.updateHelpMenu(info.getLegendSource());
        }

        final Container parent = frame != null? frame : container;

        final InfoScopeMainPanel mainPanel = new InfoScopeMainPanel(getSelf(), container, info, actions, filterModel.getSettings(), application);

        if (frame != null) {
            frame.updateTitle(title);
        }
        mainPanel.setBorder(null);
        // Clearing first leaves the new panel as the container's only child, so each call discards
        // the previous panel; validate then lays the new one out.
        container.removeAll();
        container.add(mainPanel);
        container.validate();

        if (frame != null) {
            JRootPane rootPane = frame.getRootPane();
            final ActionMap actionMap = rootPane.getActionMap();

            // WHEN_IN_FOCUSED_WINDOW lets the shortcuts fire whichever component inside the window
            // holds focus.
            final InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

            // The print action is optional and is bound only when present. The other three are bound
            // unconditionally.
            if (actions.getPrintAction() != null) {
                KeyBindings.bind(inputMap, actionMap, actions.getPrintAction());
            }
            KeyBindings.bind(inputMap, actionMap, actions.getOpenAction());
            KeyBindings.bind(inputMap, actionMap, actions.getAboutAction());
            KeyBindings.bind(inputMap, actionMap, actions.getAntialiasingAction());

            frame.validate();
        }
    }

    public ActionProvider getActions() {
        return actions;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    private InfoScopeController getSelf() {
        return this;
    }
}
