package com.daltevex.application.info.actions;

import com.daltevex.util.config.DataSource;
import com.daltevex.util.lookandfeel.LookAndFeelManager;
import com.daltevex.util.swing.action.ActionEntry;
import com.daltevex.util.swing.action.ChartViewAction;
import com.daltevex.util.swing.action.SelectionAction;
import com.daltevex.util.swing.action.TableViewAction;
import com.daltevex.util.swing.actions.ActionToolBar;
import com.daltevex.util.update.UpdateChecker;

/**
 * Gives out the application's shared actions and services.
 */
public interface ActionProvider {
  public abstract ActionEntry[] getActionArray();

  public abstract SelectionAction getAboutAction();

  public abstract DataSource getAntialiasingAction();

  public abstract TableViewAction getExitAction();

  public abstract ChartViewAction getPrintAction();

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

  public abstract LookAndFeelManager getLookAndFeelMenu();

  public abstract OpenAction getOpenAction();

  public abstract OpenDatabaseAction getOpenDatabaseAction();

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
