/*
 * Runs on the Swing event thread once the background load has built the table. It opens a view
 * titled "Industry Browser" that pairs the scope's current data model with the fetched table,
 * reaching the scope through task.action.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.data.DataModel;

class AddIndustryBrowserTask implements Runnable {
  AddIndustryBrowserTask(IndustryBrowserTask industrybrowsertask, DataModel dataTable) {
    task = industrybrowsertask;
    table = dataTable;
  }

  public void run() {
    task.action.scope.showInfo("Industry Browser", new ScopeInfoModel(task.action.scope.getDataModel(), table));
  }

  final DataModel table;
  final IndustryBrowserTask task;
}
