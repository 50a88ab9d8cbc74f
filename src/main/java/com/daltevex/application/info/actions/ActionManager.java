/*
 * Builds the application's shared actions, toolbar and update checkers once and hands them out
 * through getters. The reset, select-all and show actions are all built from the same model
 * argument, so their labels follow its properties. The actions that need a data context, scope or
 * panel start disabled until their own setters supply one. Some members can stay null depending on
 * the inputs: the open-database action, both update checkers and the open action until
 * setOpenAction. When a frame is given, construction ends by starting a thread that runs the
 * background update check.
 */
package com.daltevex.application.info.actions;

import javax.swing.JFrame;
import javax.swing.RootPaneContainer;

import com.daltevex.application.ApplicationContext;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.util.lookandfeel.LookAndFeelManager;
import com.daltevex.util.preferences.PreferenceStore;
import com.daltevex.util.preferences.PreferencesEditor;
import com.daltevex.util.swing.actions.AboutAction;
import com.daltevex.util.swing.action.ActionEntry;
import com.daltevex.util.swing.actions.ExportDataAction;
import com.daltevex.util.swing.actions.ActionToolBar;
import com.daltevex.util.swing.actions.FrameExitAction;
import com.daltevex.util.update.Release;
import com.daltevex.util.update.UpdateChecker;
import com.daltevex.util.update.UpdateDialog;
import com.daltevex.util.update.UpdateNotifier;

public class ActionManager implements ActionProvider {

  /**
   * The caller's array itself, not a copy, so changes made through either reference are shared
   * with getActionArray callers.
   */
  private final ActionEntry[] components;
  private AboutAction aboutAction;
  private PreferencesEditor antialiasingAction;
  private FrameExitAction exitAction;
  /**
   * Created empty along with the manager; this class never adds to it, so callers fill it through
   * getToolBar.
   */
  private final ActionToolBar toolBar = new ActionToolBar();
  private ExportDataAction printAction;
  private ProbingAction probingAction;
  private FilteredAction filteredAction;
  private SelectAllAction selectAllAction;
  /**
   * The constructor never sets this, so getOpenAction returns null until setOpenAction is called.
   */
  private OpenAction openAction;
  private OpenDatabaseAction openDatabaseAction;
  private CopyAction copyAction;
  private ExportAction exportAction;
  private ResetSelectionAction resetSelectionAction;
  private ResetColorsAction resetColorsAction;
  private ResetFiltersAction resetFiltersAction;
  private ResetAllAction resetAllAction;
  private ShowAverageAction showAverageAction;
  private ShowMedianAction showMedianAction;
  private PreferencesAction preferencesAction;
  private LookAndFeelManager lookAndFeel;
  /**
   * Foreground checker with a dialog; null without a frame, or if class loading fails before it is
   * assigned.
   */
  private UpdateChecker updateChecker;
  /**
   * Checker with a notifier instead of a dialog, run by UpdateCheckRunnable on its own thread;
   * null in the same cases as the foreground checker or when loading fails before its assignment.
   */
  private UpdateChecker backgroundUpdateChecker;

  public ActionManager(ApplicationContext applicationContext, ResourceManager iResources, ActionEntry[] actions, LookAndFeelManager lookAndFeel, FrameExitAction toolbarHelper, JFrame frame, RootPaneContainer container, PreferenceStore preferenceStore, ResourceManager model, boolean isSingleOpen, boolean isRemoteOpen) {
    components = actions;

    this.lookAndFeel = lookAndFeel;
    // A null manager is allowed; it is then skipped here and returned as null by
    // getLookAndFeelMenu.
    if (lookAndFeel != null) {
      lookAndFeel.setFrame(frame);
      lookAndFeel.setResources(iResources);
    }

    // The about box gets the container's root pane, or null when no container is passed.
    aboutAction = new AboutAction(iResources, "about.jpg", applicationContext, container != null ? container.getRootPane() : null);

    antialiasingAction = new PreferencesEditor(preferenceStore, model);
    antialiasingAction.setEditable(false);

    // The exit action comes from the caller rather than being built here.
    exitAction = toolbarHelper;
    // The print action exists only in single-open mode. Otherwise its getter returns null.
    if (isSingleOpen)
      printAction = new ExportDataAction(model);

    resetColorsAction = new ResetColorsAction(model);
    resetFiltersAction = new ResetFiltersAction(model);
    // Reset All receives the filters reset as its extra action, so performing Reset All also runs
    // ResetFiltersAction.actionPerformed.
    resetAllAction = new ResetAllAction(resetFiltersAction, model);

    // Needs both a frame and remote-open mode; in any other case getOpenDatabaseAction returns
    // null.
    if ((frame != null) && (isRemoteOpen))
      openDatabaseAction = new OpenDatabaseAction(frame, frame.getContentPane(), preferenceStore, iResources);

    exportAction = new ExportAction(frame, model);
    copyAction = new CopyAction(model);

    resetSelectionAction = new ResetSelectionAction(model);
    selectAllAction = new SelectAllAction(model);

    showAverageAction = new ShowAverageAction(model);
    showMedianAction = new ShowMedianAction(model);

    probingAction = new ProbingAction(model);
		filteredAction = new FilteredAction(model);

    preferencesAction = new PreferencesAction(frame, iResources);

    // Update checking needs the frame for its dialog and notifier; without one the foreground
    // checker is set to null and no check thread is started.
    if (frame != null) {
      try {
        // Both checkers use the same feed and application version and differ only in the boolean
        // flag and in getting a dialog or a notifier.
        updateChecker = new UpdateChecker("http://updates.example/installers/app/updates.xml", applicationContext.getVersion(), false, model);
        // One Release object is shared by the foreground checker and the background notifier.
        Release currentRelease = new Release("75");
        updateChecker.setRelease(currentRelease);
        updateChecker.setDialog(new UpdateDialog(frame));
        backgroundUpdateChecker = new UpdateChecker("http://updates.example/installers/app/updates.xml", applicationContext.getVersion(), true, model);
        backgroundUpdateChecker.setNotifier(new UpdateNotifier(frame, applicationContext, currentRelease));
      } catch (NoClassDefFoundError err) {
        // Ignore, can't load class
      }
      // The thread starts even when the try block failed partway, because UpdateCheckRunnable
      // skips a null background checker and swallows any throwable.
      if (frame != null) {
        (new Thread(new UpdateCheckRunnable(this))).start();
      }
    } else
      updateChecker = null;
  }

  public ActionEntry[] getActionArray() {
    return components;
  }

  public AboutAction getAboutAction() {
    return aboutAction;
  }

  public PreferencesEditor getAntialiasingAction() {
    return antialiasingAction;
  }

  public FrameExitAction getExitAction() {
    return exitAction;
  }

  public ActionToolBar getToolBar() {
    return toolBar;
  }

  public ExportDataAction getPrintAction() {
    return printAction;
  }

  public ProbingAction getProbingAction() {
    return probingAction;
  }

  public FilteredAction getFilteredAction() {
  	return filteredAction;
  }

  public SelectAllAction getSelectAllAction() {
    return selectAllAction;
  }

  public ExportAction getExportAction() {
    return exportAction;
  }

  public CopyAction getCopyAction() {
    return copyAction;
  }

  public ResetSelectionAction getResetSelectionAction() {
    return resetSelectionAction;
  }

  public ResetColorsAction getResetColorsAction() {
    return resetColorsAction;
  }

  public ResetFiltersAction getResetFiltersAction() {
    return resetFiltersAction;
  }

  public ResetAllAction getResetAllAction() {
    return resetAllAction;
  }

  public ShowAverageAction getShowAverageAction() {
    return showAverageAction;
  }

  public ShowMedianAction getShowMedianAction() {
    return showMedianAction;
  }

  public PreferencesAction getPreferencesAction() {
    return preferencesAction;
  }

  public LookAndFeelManager getLookAndFeelMenu() {
    return lookAndFeel;
  }

  public OpenAction getOpenAction() {
    return openAction;
  }

  public OpenDatabaseAction getOpenDatabaseAction() {
    return openDatabaseAction;
  }

  public UpdateChecker getUpdateChecker() {
    return updateChecker;
  }

  /**
   * Null is accepted and makes getOpenAction return null again.
   */
  public void setOpenAction(OpenAction a) {
    openAction = a;
  }

  /**
   * Package-private; read by UpdateCheckRunnable from its own thread after construction.
   */
  UpdateChecker getBackgroundUpdateChecker() {
    return backgroundUpdateChecker;
  }
}
