/*
 * Action that loads the industry browser table away from the event thread. On click it creates a
 * progress monitor over its parent and starts an IndustryBrowserTask on a new thread, which later
 * shows the result in the scope.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.InfoScopeController;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ProgressMonitor;

public class IndustryBrowserAction extends AbstractAction {

  public IndustryBrowserAction(InfoScopeController infoscopecontroller, Component component) {
    super("Industry Browser");
    scope = infoscopecontroller;
    parent = component;
  }

  public void actionPerformed(ActionEvent actionevent) {
    // The range runs from 0 to Integer.MAX_VALUE, and both popup delays are 50 ms, so the monitor
    // can appear soon after the task starts reporting.
    ProgressMonitor progressmonitor = new ProgressMonitor(parent, "Retrieving indicators", "", 0, Integer.MAX_VALUE);
    progressmonitor.setMillisToDecideToPopup(50);
    progressmonitor.setMillisToPopup(50);
    (new Thread(new IndustryBrowserTask(this, progressmonitor))).start();
  }

  final InfoScopeController scope;
  final Component parent;
}
