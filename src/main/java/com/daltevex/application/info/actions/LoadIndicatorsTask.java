/*
 * Worker-thread body for LoadIndicatorsAction. It posts the wait cursor, builds the indicator
 * table on its own thread, then posts the display task and the cursor-reset task in that order.
 * invokeLater runs them in that order on the event thread.
 */
package com.daltevex.application.info.actions;

import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.data.table.IndicatorsTableModel;

import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

class LoadIndicatorsTask implements Runnable {

  LoadIndicatorsTask(LoadIndicatorsAction loadindicatorsaction, ProgressMonitor progressmonitor) {
    action = loadindicatorsaction;
    monitor = progressmonitor;
  }

  public void run() {
    SwingUtilities.invokeLater(new ShowWaitCursorTask(this));
    // Built on the worker thread, with the monitor passed in for the model to report to.
    TableModelAdapter tablemodel = new TableModelAdapter(new IndicatorsTableModel(action.args, monitor));
    SwingUtilities.invokeLater(new AddTableModelTask(this, tablemodel));
    SwingUtilities.invokeLater(new ClearWaitCursorTask(this));
  }

  final ProgressMonitor monitor;
  final LoadIndicatorsAction action;
}
