package com.daltevex.stubs.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the servers the program names by URL: the update server (the release list the
 * update check reads), the download server of the sample datasets and the finance server of the
 * indicators and the industry browser. Run with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N, the
 * program sends its requests here as to a proxy, and this answers each with the file at the
 * requested URL's path (whatever the host) under the folder it is given, or 404. Listens on
 * 127.0.0.1 only.
 * <p>
 * Usage: {@code FileProxyServer FOLDER [PORT]}; port 0 or none takes a free port, which is
 * printed.
 */
public class FileProxyServer implements HttpHandler {

    private final File folder;
    private final HttpServer server;

    public FileProxyServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        OutputStream out = exchange.getResponseBody();
        try {
            Files.copy(file.toPath(), out);
        } finally {
            out.close();
        }
    }

    public static void main(String[] args) throws IOException {
        FileProxyServer server = new FileProxyServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.getPort());
    }
}
