/*
 * Localized action that shows a modal OpenDatabaseDialog centred on the parent container. The
 * dialog is created on the first click and wired with an OpenDatabaseProgressAction, which reads
 * the parent and scope from this action; later clicks reuse the same dialog. When a security
 * manager refuses read access to the current directory, the action starts disabled.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.data.db.OpenDatabaseDialog;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.util.preferences.PreferenceStore;
import com.daltevex.util.swing.action.LocalizedAction;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

public class OpenDatabaseAction extends LocalizedAction {

  public OpenDatabaseAction(JFrame jFrame, Container container, PreferenceStore prefs, ResourceModel localization) {
    super("Open Database", "action.opendatabase.label", true, localization);
    frame = jFrame;
    parent = container;
    preferences = prefs;
    messages = localization;
    checkReadAccess();
  }

  public void actionPerformed(ActionEvent actionevent) {
    if (dialog == null) {
      dialog = new OpenDatabaseDialog();
      OpenDatabaseProgressAction abstractaction = new OpenDatabaseProgressAction(this);
      dialog.setOpenAction(abstractaction);
    }
    // Modal, pack and location are set again on every click, so the dialog is resized to its
    // content and re-centred each time it opens.
    dialog.setModal(true);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
  }

  private void checkReadAccess() {
    try {
      SecurityManager securitymanager = System.getSecurityManager();
      // Without a security manager no check is made and the action is enabled.
      if (securitymanager != null) {
        securitymanager.checkRead(".");
      }
      setEnabled(true);
    } catch (Exception e) {
      setEnabled(false);
    }
  }

  /**
   * scope stays null until this runs; the package-visible field is how the load path reaches the
   * scope.
   */
  public void setScope(InfoScopeController infoscopecontroller) {
    scope = infoscopecontroller;
  }

  private final JFrame frame;
  final Container parent;
  InfoScopeController scope;
  private final PreferenceStore preferences;
  final ResourceModel messages;
  OpenDatabaseDialog dialog;
}
