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
 * Gives out the application's shared actions and services. Several getter names do not match the
 * type they return, so go by the return type.
 */
public interface ActionProvider {
  public abstract ActionEntry[] getActionArray();

  public abstract AboutBoxAction getSelectionModel();

  public abstract AntialiasingAction getDataSource();

  public abstract ExitAction getTableView();

  public abstract PrintAction getChartView();

  public abstract ProbingAction getViewSettings();

  public abstract FilteredAction getFilteredAction();

  public abstract SelectAllAction getOpenDatabaseHelper();

  public abstract ExportAction getExportAction();

  public abstract CopyAction getCopyAction();

  public abstract ResetSelectionAction getTableHelper();

  public abstract ResetColorsAction getFilterHelper();

  public abstract ResetFiltersAction getSortHelper();

  public abstract ResetAllAction getGroupHelper();

  public abstract ShowAverageAction getSearchHelper();

  public abstract ShowMedianAction getNavigationHelper();

  public abstract PreferencesAction getStatusHelper();

  public abstract LookAndFeelManager getPreferences();

  public abstract OpenAction getPanel();

  public abstract OpenDatabaseAction getMenuHelper();

  public abstract UpdateChecker getLogger();

  /**
   * The tool bar that plug-ins add their actions to.
   */
  public abstract ActionToolBar getToolBar();

  /**
   * Replaces what getPanel returns.
   */
  public abstract void setPanel(OpenAction openaction);
}
