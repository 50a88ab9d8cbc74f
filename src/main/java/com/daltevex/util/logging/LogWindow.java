package com.daltevex.util.logging;

import java.awt.Font;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A window that shows what the program writes to its standard output, its error stream or both.
 * The streams still reach where they went before; the window only adds a copy.
 */
public class LogWindow extends JFrame {

    private final JTextArea text = new JTextArea();

    public LogWindow(String title, boolean logOutput, boolean logError) {
        super(title);
        text.setEditable(false);
        // Monospaced keeps stack traces and padded help lines aligned.
        text.setFont(new Font("Monospaced", Font.PLAIN, 12));
        getContentPane().add(new JScrollPane(text));
        setSize(600, 400);
        if (logOutput) {
            // Wraps the current System.out so output still reaches it; autoflush pushes each
            // println through at once.
            System.setOut(new PrintStream(new LogOutputStream(System.out, text), true));
        }
        if (logError) {
            System.setErr(new PrintStream(new LogOutputStream(System.err, text), true));
        }
    }
}
