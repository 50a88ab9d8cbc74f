/*
 * Action of the view's fast trigger: it draws the rows queued in pendingRows into the back buffer
 * one by one, empties the queue and updates the buffer. A large queue is handed to the full
 * refresh instead, whose updateImage clears the queue itself.
 */
package com.daltevex.application.info.scope.v3.parallel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

class PendingFlushListener implements ActionListener {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;
    final ParallelModel model;

    PendingFlushListener(com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner, ParallelModel model) {

        this.owner = owner;
        this.model = model;
    }

    public void actionPerformed(ActionEvent e) {
        // Both limits must be exceeded: with 10000 rows the queue must pass 5000, and with 800
        // rows it must pass 500.
        if (owner.pendingRows.size() > 500 && owner.pendingRows.size() > model.getRowCount() / 2) {
            // repaint everything
            owner.updateTimer.trigger();
        } else {
            synchronized (owner.pendingRows) {
                for (Iterator it = owner.pendingRows.iterator(); it.hasNext();) {
                    Integer row = (Integer) it.next();
                    owner.paintRow(row);
                }

                owner.pendingRows.clear();
            }

            if (owner.backBuffer != null) {
                owner.backBuffer.update();
            }
        }
    }
}
