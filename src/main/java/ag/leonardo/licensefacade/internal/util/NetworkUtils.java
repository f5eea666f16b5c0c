/*
 * Resolves host names and checks whether TCP ports accept connections, keeping failures in
 * short-lived negative caches. Each lookup runs on a virtual thread, and the caller waits only up
 * to a configurable timeout. Successful lookups stay in DNS_CACHE with no expiry, while failed
 * ones block new attempts for a minute. A probe opens a socket and closes it at once. A failed
 * connect blocks probes of the same key for a minute, and a success clears that block. All state
 * lives in static concurrent maps that every thread shares.
 */
package ag.leonardo.licensefacade.internal.util;

import ag.leonardo.licensefacade.internal.config.ConfigContainer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class NetworkUtils {
    private static final Logger LOGGER = LogManager.getLogger(NetworkUtils.class);

    public static final int SENTINEL_PORT = 1947;
    private static final String LOCALHOST_IP = "127.0.0.1";

    /**
     * Config is read on every call, so a changed value applies to the next probe; the default is
     * 3000 ms.
     */
    private static final IntSupplier SERVER_AND_PORT_CHECK_TIMEOUT_MS = () -> ConfigContainer.INSTANCE.config()
            .resolve("leonardo.serverAndPortCheckTimeoutMs")
            .asInt()
            .orElse(3000);
    private static final IntSupplier LICENSE_SERVER_RESOLVE_TIMEOUT_MS = () -> ConfigContainer.INSTANCE.config()
            .resolve("leonardo.licenseServerResolveTimeoutMs")
            .asInt()
            .orElse(1000);

    /**
     * Both negative caches store an absolute expiry time (now plus this span), not the time of the
     * failure.
     */
    private static final long SERVER_AND_PORT_UNREACHABLE_CACHE_MS = 60_000;
    private static final long DNS_FAILURE_CACHE_MS = 60_000;

    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;

    /**
     * Entries here are keyed by address; URL_REACHABILITY_CACHE entries are keyed by "host:port"
     * strings.
     */
    private static final ConcurrentHashMap<InetAddress, Long> SENTINEL_REACHABILITY_CACHE = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> URL_REACHABILITY_CACHE = new ConcurrentHashMap<>();
    /**
     * Holds only successful lookups, because computeIfAbsent does not store a null result; entries
     * never expire.
     */
    private static final ConcurrentHashMap<String, InetAddress> DNS_CACHE = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> DNS_FAILURE_CACHE = new ConcurrentHashMap<>();
    private static final ExecutorService DNS_POOL = Executors.newVirtualThreadPerTaskExecutor();

    private NetworkUtils() {
    }

    /**
     * The literal loopback IP needs no name lookup, since getByName only parses an IP literal.
     */
    public static InetAddress resolveLocalhost() {
        try {
            return InetAddress.getByName(LOCALHOST_IP);
        } catch (UnknownHostException e) {
            LOGGER.error("Cannot get local host address", e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null while a recent failure's window is open, or when the lookup fails or times out.
     * Example: a failure at t=0 returns null until t=60000, and a call at t=60001 tries again.
     */
    public static InetAddress resolveHost(String host) {
        Long retryAfter = DNS_FAILURE_CACHE.get(host);
        if (retryAfter != null && System.currentTimeMillis() < retryAfter) {
            return null;
        }
        // Other threads asking for the same key wait for this computation. A null result leaves
        // the key absent, so the host is retried after the failure window.
        InetAddress resolved = DNS_CACHE.computeIfAbsent(host, NetworkUtils::resolve);
        if (resolved == null) {
            DNS_FAILURE_CACHE.put(host, System.currentTimeMillis() + DNS_FAILURE_CACHE_MS);
        }
        return resolved;
    }

    /**
     * A null address, as resolveHost can return, counts as unreachable without a probe.
     */
    public static boolean isSentinelReachable(InetAddress address) {
        if (address == null) {
            return false;
        }
        return isReachable(address, new InetSocketAddress(address, SENTINEL_PORT), SENTINEL_REACHABILITY_CACHE);
    }

    public static boolean isHttpServiceReachable(String host) {
        return isUrlReachable(host, HTTP_PORT);
    }

    public static boolean isHttpsServiceReachable(String host) {
        return isUrlReachable(host, HTTPS_PORT);
    }

    public static boolean isServiceReachable(URI emsUrl) {
        int port = emsUrl.getPort() != -1
                ? emsUrl.getPort()
                : ("https".equalsIgnoreCase(emsUrl.getScheme()) ? HTTPS_PORT : HTTP_PORT);
        return isUrlReachable(emsUrl.getHost(), port);
    }

    private static boolean isUrlReachable(String host, int port) {
        // The InetSocketAddress constructor resolves the name itself, apart from DNS_CACHE; an
        // unresolved address makes connect throw, and that result is cached as unreachable.
        return isReachable(host + ":" + port, new InetSocketAddress(host, port), URL_REACHABILITY_CACHE);
    }

    private static <K> boolean isReachable(K key, InetSocketAddress target, Map<K, Long> cache) {
        // Example: a failure at t=1000 stores 61000, so calls before then return false without
        // connecting.
        Long unreachableUntil = cache.get(key);
        if (unreachableUntil != null && System.currentTimeMillis() < unreachableUntil) {
            LOGGER.debug("Host unreachable (cached): {}", () -> key);
            return false;
        }
        // try-with-resources closes the socket right after connect, so the probe only checks that
        // a connection is accepted.
        try (var socket = new Socket()) {
            socket.connect(target, SERVER_AND_PORT_CHECK_TIMEOUT_MS.getAsInt());
            // Clears an expired entry left by an earlier failure.
            cache.remove(key);
            return true;
        }
        catch (IOException e) {
            cache.put(key, System.currentTimeMillis() + SERVER_AND_PORT_UNREACHABLE_CACHE_MS);
            return false;
        }
    }

    private static InetAddress resolve(String host) {
        // Runs on DNS_POOL so the wait can be bounded; a timeout, an interruption or an execution
        // error all give null.
        Future<InetAddress> future = DNS_POOL.submit(() -> {
            try {
                return InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                return null;
            }
        });
        try {
            return future.get(LICENSE_SERVER_RESOLVE_TIMEOUT_MS.getAsInt(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Stops waiting and asks for the lookup thread to be interrupted.
            future.cancel(true);
            return null;
        }
    }
}
