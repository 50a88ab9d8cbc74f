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
 * Gives out the application's shared actions and services. Several getter names do not match the
 * type they return, so go by the return type.
 */
public interface ActionProvider {
  public abstract ActionEntry[] getActionArray();

  public abstract SelectionAction getSelectionModel();

  public abstract DataSource getDataSource();

  public abstract TableViewAction getTableView();

  public abstract ChartViewAction getChartView();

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
