package com.daltevex.util.logging;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Writes to the stream it replaces and appends the same text to a log window's text area, on the
 * event thread.
 */
class LogOutputStream extends OutputStream {
    final OutputStream target;
    final JTextArea text;

    LogOutputStream(OutputStream target, JTextArea text) {
        this.target = target;
        this.text = text;
    }

    public void write(int b) throws IOException {
        // A single byte goes through the array write so both targets get it.
        write(new byte[] {(byte) b}, 0, 1);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        // The original stream gets the bytes first, unchanged.
        target.write(bytes, offset, length);
        // The text is made now, since the caller may reuse the array before the event thread runs.
        SwingUtilities.invokeLater(new AppendText(text, new String(bytes, offset, length)));
    }

    public void flush() throws IOException {
        target.flush();
    }
}
