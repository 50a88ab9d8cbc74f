package com.daltevex.data.table;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;

import javax.swing.ProgressMonitor;

/**
 * Reads what a URL gives, showing the bytes read so far as the monitor's progress and closing the
 * monitor at the end. Cancelling the monitor stops the reading with an InterruptedIOException.
 */
class Download {

    static byte[] read(String url, ProgressMonitor monitor) throws IOException {
        // The URL is shown as the note before the connection opens.
        monitor.setNote(url);
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // Cancelling is noticed only after the next chunk arrives, and that chunk is
                    // dropped.
                    if (monitor.isCanceled()) {
                        throw new InterruptedIOException("Cancelled: " + url);
                    }
                    out.write(buffer, 0, count);
                    // Progress is the total bytes read so far: 16384 after two full buffers.
                    monitor.setProgress(out.size());
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            // The monitor is closed even when opening or reading fails.
            monitor.close();
        }
    }
}
