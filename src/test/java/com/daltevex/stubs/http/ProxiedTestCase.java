package com.daltevex.stubs.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each test with the JVM's HTTP proxy set to a FileProxyServer on a free loopback port that
 * serves a temporary folder; the proxy properties are restored afterwards.
 */
public abstract class ProxiedTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileProxyServer server;
    private String host;
    private String port;

    @Before
    public void startProxy() throws IOException {
        server = new FileProxyServer(folder.getRoot(), 0);
        host = System.getProperty("http.proxyHost");
        port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopProxy() {
        restore("http.proxyHost", host);
        restore("http.proxyPort", port);
        server.stop();
    }

    /**
     * Writes the text, in UTF-8, as the file that answers the URL path.
     */
    protected void serve(String path, String text) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
