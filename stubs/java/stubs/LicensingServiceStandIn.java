/*
 * Stand-in for the licensing service that EmsLicensingServiceClient calls (/licensing/api/v1/...).
 * It is a licence server and knows no product key, so it always refuses: every request gets
 * 404 and a short JSON error naming the path. It listens on 127.0.0.1 only.
 * Run it with: java stubs.LicensingServiceStandIn PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicensingServiceStandIn implements AutoCloseable {

    private static final int DEFAULT_PORT = 8089;

    private final HttpServer server;

    private LicensingServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the stand-in on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     * @return the running stand-in; close it to stop it
     */
    public static LicensingServiceStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LicensingServiceStandIn::refuse);
        server.start();
        return new LicensingServiceStandIn(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void refuse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replace("\\", "\\\\").replace("\"", "\\\"");
        byte[] body = ("{\"error\":\"unknown product key\",\"path\":\"" + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        LicensingServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Licensing service stand-in listening on " + standIn.getUrl());
    }
}
