/*
 * Handles the Open button of the database dialog. A click builds a progress monitor labelled for
 * dataset retrieval over the owning action's parent container, then starts a LoadSequence on a new
 * thread, with this action passed to it.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ProgressMonitor;

class OpenDatabaseProgressAction extends AbstractAction {
  OpenDatabaseProgressAction(OpenDatabaseAction opendatabaseaction) {
    owner = opendatabaseaction;
  }

  public void actionPerformed(ActionEvent actionevent) {
    ProgressMonitor progressmonitor = new ProgressMonitor(owner.parent, "Retrieving dataset", "", 0, Integer.MAX_VALUE);
    progressmonitor.setMillisToDecideToPopup(50);
    progressmonitor.setMillisToPopup(50);
    (new Thread(new LoadSequence(this))).start();
  }

  final OpenDatabaseAction owner;
}
