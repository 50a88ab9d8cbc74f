/*
 * Opens a URL off the event thread: each trigger starts a new thread running OpenUrlRunnable,
 * whose queued tasks read this action's fields.
 */
package com.daltevex.application.info.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;

public class OpenUrlAction extends AbstractAction {

  final OpenAction action;
  final String name;
  final URL url;
  final Component component;

	public OpenUrlAction(OpenAction action, String name, URL url, Component component) {
    super(name);
    this.action = action;
    this.name = name;
    this.url = url;
    this.component = component;
  }

  public void actionPerformed(ActionEvent e) {
    (new Thread(new OpenUrlRunnable(this))).start();
  }
}
