/*
 * Action with a caller-chosen name that loads an indicators table for one argument string on a
 * background thread and shows it in the scope under that name. The name is stored separately so
 * AddTableModelTask can title the view with it.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.InfoScopeController;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ProgressMonitor;

public class LoadIndicatorsAction extends AbstractAction {

  public LoadIndicatorsAction(InfoScopeController infoscopecontroller, String name, String arg, Component component) {
    super(name);
    scope = infoscopecontroller;
    this.name = name;
    // Wrapped in a one-element array because LoadIndicatorsTask hands args to IndicatorsTableModel
    // as an array.
    args = (new String[] {
      arg
    });
    parent = component;
  }

  public void actionPerformed(ActionEvent actionevent) {
    // Same monitor setup as the industry browser action: a range of 0 to Integer.MAX_VALUE and 50
    // ms delays.
    ProgressMonitor progressmonitor = new ProgressMonitor(parent, "Retrieving indicators", "", 0, Integer.MAX_VALUE);
    progressmonitor.setMillisToDecideToPopup(50);
    progressmonitor.setMillisToPopup(50);
    (new Thread(new LoadIndicatorsTask(this, progressmonitor))).start();
  }

  final InfoScopeController scope;
  final String name;
  final String args[];
  final Component parent;
}
