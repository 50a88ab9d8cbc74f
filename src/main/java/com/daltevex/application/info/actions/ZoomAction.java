/*
 * Action that zooms a ZoomController in one of three modes fixed at construction: 0 resets (Home),
 * 1 zooms in (Page Down) and 2 zooms out (Page Up); any other mode throws
 * UnsupportedOperationException. Each click runs the zoom on a new low-priority ZoomThread. Any
 * earlier thread still alive is first cancelled and joined, so this action runs at most one zoom
 * thread at a time. The label follows translations through a ZoomActionListener.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.i18n.text.Translations;
import com.daltevex.util.error.ErrorHandler;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

public class ZoomAction extends AbstractAction {

  public ZoomAction(DataContext model, ZoomController target, int type, Translations translations) {
    this.model = model;
    zoomMode = type;
    // loadLabels switches on zoomMode, so that field has to be set before this call.
    loadLabels(translations);
    translations.addTranslationListener(new ZoomActionListener(this, translations));
    switch (type) {
      case 0:
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0));
        break;

      case 1:
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0));
        break;

      case 2:
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0));
        break;

      default:
        // Thrown before zoomTarget is assigned, so a bad mode never yields a constructed action.
        throw new UnsupportedOperationException();
    }
    zoomTarget = target;
    updateEnabled();
  }

  public void actionPerformed(ActionEvent e) {
    // The spring model is read from the context at click time, so each zoom starts from the
    // current state.
    runZoom(zoomTarget, model.getSammonScope(), zoomMode);
  }

  final void loadLabels(Translations translations) {
    // Each valid mode overwrites this default, and any other mode throws before it is used.
    String label = "Zoom";
    switch (zoomMode) {
      case 0:
        label = (String) translations.get("action.zoomreset.label", "Reset Zoom");
        break;

      case 1:
        label = (String) translations.get("action.zoomin.label", "Zoom In");
        break;

      case 2:
        label = (String) translations.get("action.zoomout.label", "Zoom Out");
        break;

      default:
        throw new UnsupportedOperationException();
    }
    putValue(Action.NAME, label);
    putValue(Action.SHORT_DESCRIPTION, label);
  }

  private void updateEnabled() {
    if (zoomTarget != null) {
      setEnabled(true);
    } else {
      setEnabled(false);
    }
  }

  private void runZoom(ZoomController target, SpringModel state, int mode) {
    if (zoomThread != null) {
      // join blocks the calling thread until the earlier zoom's run returns. Example: pressing
      // Page Down twice quickly makes the second zoom-in wait for the first to end.
      if (zoomThread.isAlive()) {
        zoomThread.cancel();
        try {
          zoomThread.join();
        } catch (Exception e) {
          ErrorHandler.getInstance().handle(e);
        }
      }
    }

    zoomThread = new ZoomThread(this, target, state, mode);
    zoomThread.setPriority(Thread.MIN_PRIORITY);
    zoomThread.start();
  }

  /**
   * Detaches the model and the target and waits for any zoom thread to end. After this,
   * actionPerformed fails on the null model.
   */
  public void reset() {
    model = null;
    zoomTarget = null;
    if (zoomThread != null) {
      zoomThread.cancel();
      try {
        zoomThread.join();
      } catch (Exception e) {
        ErrorHandler.getInstance().handle(e);
      }
      // Clearing the field lets the next runZoom skip the cancel-and-join step.
      zoomThread = null;
    }
  }

  private DataContext model;
  private ZoomController zoomTarget;
  private final int zoomMode;
  private ZoomWorker zoomThread = null;
}
