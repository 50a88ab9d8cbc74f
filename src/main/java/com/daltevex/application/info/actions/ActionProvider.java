/*
 * Declares the one place where the rest of the program fetches each shared action object, the
 * look-and-feel manager, the update checker and the tool bar that plug-ins extend. The open action
 * is the only entry that can be replaced, through setOpenAction. A caller that kept the earlier
 * open action keeps that old object and will not see the replacement.
 */
package com.daltevex.application.info.actions;

import com.daltevex.util.config.AntialiasingAction;
import com.daltevex.util.lookandfeel.LookAndFeelManager;
import com.daltevex.util.swing.action.ActionEntry;
import com.daltevex.util.swing.action.PrintAction;
import com.daltevex.util.swing.action.AboutBoxAction;
import com.daltevex.util.swing.action.ExitAction;
import com.daltevex.util.swing.actions.ActionToolBar;
import com.daltevex.util.update.UpdateChecker;

/**
 * Gives out the application's shared actions and services.
 */
public interface ActionProvider {
  /**
   * Returns the actions as one ActionEntry array; the interface does not say which of the getters
   * below it covers, or in what order.
   */
  public abstract ActionEntry[] getActionArray();

  public abstract AboutBoxAction getAboutAction();

  public abstract AntialiasingAction getAntialiasingAction();

  public abstract ExitAction getExitAction();

  public abstract PrintAction getPrintAction();

  public abstract ProbingAction getProbingAction();

  public abstract FilteredAction getFilteredAction();

  public abstract SelectAllAction getSelectAllAction();

  public abstract ExportAction getExportAction();

  public abstract CopyAction getCopyAction();

  public abstract ResetSelectionAction getResetSelectionAction();

  public abstract ResetColorsAction getResetColorsAction();

  public abstract ResetFiltersAction getResetFiltersAction();

  public abstract ResetAllAction getResetAllAction();

  public abstract ShowAverageAction getShowAverageAction();

  public abstract ShowMedianAction getShowMedianAction();

  public abstract PreferencesAction getPreferencesAction();

  /**
   * Despite the menu-style name, this returns the LookAndFeelManager object itself, not a menu
   * component.
   */
  public abstract LookAndFeelManager getLookAndFeelMenu();

  public abstract OpenAction getOpenAction();

  public abstract OpenDatabaseAction getOpenDatabaseAction();

  /**
   * Returns the shared UpdateChecker service alongside the actions.
   */
  public abstract UpdateChecker getUpdateChecker();

  /**
   * The tool bar that plug-ins add their actions to.
   */
  public abstract ActionToolBar getToolBar();

  /**
   * Replaces what getOpenAction returns.
   */
  public abstract void setOpenAction(OpenAction openaction);
}
