/*
 * Animates a spring model from its current layout to a fixed target layout. actionPerformed
 * snapshots the context's current scope, and on the event thread FocusRunnable calls animateTo,
 * which starts an AnimationThread writing interpolated values into the live scope. The animation
 * slot is static, shared by every FocusAction, so starting any focus first cancels and waits for
 * whichever animation is running.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.scope.v3.spring.AbstractSpringModel;
import com.daltevex.application.info.scope.v3.spring.SimpleSpringModel;
import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.util.error.ErrorHandler;

public class FocusAction extends AbstractAction {

  private AbstractSpringModel springState;
  private String label;

  DataContext context;
  SpringModel target;
  /**
   * Static: one transition is tracked across all instances, whichever action started it.
   */
  private static TransitionThread animation = null;

  public FocusAction(String label, AbstractSpringModel springState, DataContext context, SpringModel target, int index) {
    this.label = label;
    this.springState = springState;
    this.context = context;
    this.target = target;
    putValue(NAME, label);
    putValue(SHORT_DESCRIPTION, "Set focus on " + label);
    // The mnemonic is the key of the first digit of index's decimal text.
    putValue(MNEMONIC_KEY, new Integer(String.valueOf(index).charAt(0)));
  }

  public void actionPerformed(ActionEvent e) {
    // The copy is the fixed start point, since the live scope is the result the animation keeps
    // overwriting; the cast requires the scope to be a SimpleSpringModel.
    SimpleSpringModel copy = new SimpleSpringModel( (SimpleSpringModel) context.getSammonScope());
    SwingUtilities.invokeLater(new FocusRunnable(this, copy));
  }

  @Override
  public String toString() {
    return label;
  }

  public void animateTo(SpringModel start, SpringModel end, SpringModel result) {
    // The join runs on the calling thread, which is the event thread when reached through
    // FocusRunnable, so that thread waits until the old loop sees its cancel flag.
    if (animation != null) {
      if (animation.isAlive()) {
        animation.cancel();
        try {
          animation.join();
        } catch (Exception e) {
          ErrorHandler.getInstance().handle(e);
        }
      }
    }

    animation = new AnimationThread(this, start, end, result);
    animation.setPriority(Thread.MIN_PRIORITY);
    animation.start();
  }

  /**
   * Cancels the shared animation, waits for it to end and drops the references, after which
   * actionPerformed cannot be used on this instance.
   */
  public void cancel() {
    if (animation != null) {
      animation.cancel();
      try {
        animation.join();
      } catch (Exception e) {
        ErrorHandler.getInstance().handle(e);
      }
      animation = null;
    }
    springState = null;
    context = null;
    target = null;
  }
}
