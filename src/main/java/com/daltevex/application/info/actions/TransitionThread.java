/*
 * A thread that FocusAction keeps one of at a time; cancel must end run so that FocusAction's join
 * returns.
 */
package com.daltevex.application.info.actions;

public abstract class TransitionThread extends Thread {

  final FocusAction owner;

  public TransitionThread(FocusAction a) {
    super();
    owner = a;
  }

  public abstract void cancel();

}
