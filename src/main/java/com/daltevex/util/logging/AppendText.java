package com.daltevex.util.logging;

import javax.swing.JTextArea;

/**
 * Appends a piece of logged text to the text area.
 */
class AppendText implements Runnable {
    final JTextArea text;
    final String piece;

    AppendText(JTextArea text, String piece) {
        this.text = text;
        this.piece = piece;
    }

    public void run() {
        // LogOutputStream runs this on the event thread, as Swing text changes need.
        text.append(piece);
    }
}
