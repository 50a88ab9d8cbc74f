/*
 * Runs on the event thread and shows a freshly loaded indicator table in the scope. The view is
 * titled with the action's name and pairs the table with the scope's current data model in a
 * ScopeInfoModel.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.data.DataModel;

class AddTableModelTask implements Runnable {
  AddTableModelTask(LoadIndicatorsTask loadindicatorstask, DataModel dataTable) {
    task = loadindicatorstask;
    table = dataTable;
  }

  public void run() {
    task.action.scope.showInfo(task.action.name, new ScopeInfoModel(task.action.scope.getDataModel(), table));
  }

  final DataModel table;
  final LoadIndicatorsTask task;
}
