package com.daltevex.util.error;

/**
 * Where the program hands the exceptions it does not show to the user: each is written with its
 * stack trace to the error stream, and nothing is shown.
 */
public class ErrorHandler {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(Exception e) {
        // Written to the error stream, so a log window on that stream shows it too.
        e.printStackTrace();
    }
}
