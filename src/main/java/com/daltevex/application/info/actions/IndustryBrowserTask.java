/*
 * Background body of the industry browser load. It queues the wait cursor, then builds the table
 * model, which can fail with I/O or XML parsing errors and reports progress to the monitor. It
 * queues the result for display and, in a finally block, queues the cursor reset. Every UI change
 * goes through invokeLater, so Swing components are touched only on the event thread.
 */
package com.daltevex.application.info.actions;

import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.data.table.YahooIndustryBrowserTableModel;
import com.daltevex.util.error.ErrorHandler;

import java.io.IOException;

import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

import nu.xom.ParsingException;

class IndustryBrowserTask implements Runnable {

  IndustryBrowserTask(IndustryBrowserAction industrybrowseraction, ProgressMonitor progressmonitor) {
    action = industrybrowseraction;
    monitor = progressmonitor;
  }

  public void run() {
    SwingUtilities.invokeLater(new ShowBrowserWaitCursorTask(this));
    try {
      TableModelAdapter tablemodel = new TableModelAdapter(new YahooIndustryBrowserTableModel(monitor));
      SwingUtilities.invokeLater(new AddIndustryBrowserTask(this, tablemodel));
    } catch (IOException e) {
      // On either failure no view is added; the error handler reports the exception and the
      // finally block still restores the cursor.
      ErrorHandler.getInstance().handle(e);
    } catch (ParsingException e) {
      ErrorHandler.getInstance().handle(e);
    } finally {
      // invokeLater keeps queue order, so on success the cursor returns to normal after the view
      // appears.
      SwingUtilities.invokeLater(new ResetBrowserCursorTask(this));
    }
  }

  final ProgressMonitor monitor;
  final IndustryBrowserAction action;
}
