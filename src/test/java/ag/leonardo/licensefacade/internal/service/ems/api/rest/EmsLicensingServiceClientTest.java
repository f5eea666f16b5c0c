/*
 * Checks how EmsLicensingServiceClient turns HTTP replies into results or into
 * LicenseServiceException status codes. It runs against a local HttpServer that is started once
 * for the class and shared by both tests. The fake server takes the status to send from a
 * K-plus-three-digits segment in the request path, so each entitlement string chooses the reply.
 * The second test points a client at a port where nothing listens and expects error 1100 naming
 * host and port. It also exercises the NetworkUtils reachability and host helpers.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.rest;

import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.internal.util.NetworkUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EmsLicensingServiceClientTest {

    /** Answers with the HTTP status named in the entitlement, for instance K401 gets 401. */
    private static final Pattern STATUS = Pattern.compile("/K(\\d{3})/");

    private static HttpServer server;
    private static EmsLicensingServiceClient client;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress
        // when the client's base URL is built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/licensing/api/v1/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Matcher matcher = STATUS.matcher(path);
            // With no K segment, find() fails and the reply is 404. For example, fetchV2CP("E1",
            // "K204") takes its status from the K204 part alone.
            int status = matcher.find() ? Integer.parseInt(matcher.group(1)) : 404;
            // Status 204 and any path ending in /v2cp get an empty body. A path ending in
            // /customer gets one customer object, and every other path gets the product-name list.
            String body = status == 204 || path.endsWith("/v2cp") ? "" : path.endsWith("/customer")
                    ? "{\"name\":\"Max Muster\",\"email\":\"max@example.org\"}" : "{\"productNames\":[\"Basis\",\"Pro\"]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, a length of -1 means no body follows, while 0 would announce a
            // chunked body, so empty replies must pass -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        client = new EmsLicensingServiceClient("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                new EmsLicensingServiceClient.LicensingServiceExtraHeaders("TestApp", "2.5.1"));
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @Test
    void httpErrorsAreMappedToLicensingCodes() {
        assertEquals(List.of("Basis", "Pro"), client.fetchProductNames("K200"));
        // Each expected code is the one the client must map that HTTP status to; 404 and 503 both
        // end up as 1104.
        assertEquals(1105, statusOf(() -> client.fetchProductNames("K401")));
        assertEquals(1104, statusOf(() -> client.fetchProductNames("K404")));
        assertEquals(1106, statusOf(() -> client.fetchProductNames("K410")));
        assertEquals(1104, statusOf(() -> client.fetchProductNames("K503")));
        assertEquals(Optional.empty(), client.fetchCustomer("K204"));
        assertEquals("Max Muster", client.fetchCustomer("K200").orElseThrow().name());
        assertEquals(Optional.empty(), client.recoverEntitlement("<c2v/>"));
        assertEquals(Optional.empty(), client.fetchV2CP("E1", "K204"));
        // Both 204 and 500 arrive here without a body, so the client must tell an empty V2CP from
        // an error by the status alone.
        assertEquals(1104, statusOf(() -> client.fetchV2CP("E1", "K500")), "an error without a body is not an empty V2CP");
    }

    @Test
    void anUnreachableServiceIsReportedWithItsHost() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port number on which nothing
        // listens afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        EmsLicensingServiceClient unreachable = new EmsLicensingServiceClient("http://127.0.0.1:" + closedPort,
                new EmsLicensingServiceClient.LicensingServiceExtraHeaders("TestApp", "2.5.1"));
        LicenseServiceException e = assertThrows(LicenseServiceException.class, () -> unreachable.fetchCustomer("K200"));
        assertEquals(1100, e.getLicenseServiceInfo().getStatusCode());
        assertEquals("The licensing service at 127.0.0.1:" + closedPort + " cannot be reached",
                e.getLicenseServiceInfo().getStatusDescription());

        assertTrue(NetworkUtils.isServiceReachable(URI.create("http://127.0.0.1:" + server.getAddress().getPort())));
        assertFalse(NetworkUtils.isServiceReachable(URI.create("http://127.0.0.1:" + closedPort)));
        assertFalse(NetworkUtils.isSentinelReachable(null));
        assertEquals("127.0.0.1", NetworkUtils.resolveHost("127.0.0.1").getHostAddress());
    }

    /**
     * Fails the test if the call returns normally; otherwise it yields the status code carried by
     * the thrown exception.
     */
    private static int statusOf(Runnable call) {
        return assertThrows(LicenseServiceException.class, call::run).getLicenseServiceInfo().getStatusCode();
    }
}
