package ag.leonardo.licensefacade.internal.service.ems.api.rest;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.HttpStatusCode;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.internal.config.ConfigContainer;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.json.JsonMapper;

/**
 * Low-level HTTP client for the EMS Licensing Service REST API.
 * <p>
 * Handles all REST endpoint calls to the licensing service including:
 * <ul>
 *   <li>Activation (C2V → V2CP exchange)</li>
 *   <li>Entitlement recovery</li>
 *   <li>License data and V2CP retrieval</li>
 *   <li>Product names and customer data</li>
 * </ul>
 *
 * <p>Authentication is performed via the {@code X-Product-Key} header carrying
 * the entitlement ID (aka product key). No bearer tokens or custom crypto headers.
 *
 * @see EmsProtectionKeyService
 */
public final class EmsLicensingServiceClient {

    private static final Logger LOGGER = LogManager.getLogger(EmsLicensingServiceClient.class);

    /**
     * Unknown JSON properties are ignored, so extra response fields do not make the record
     * mappings fail. The mapper is shared by all instances.
     */
    static final ObjectMapper OBJECT_MAPPER = JsonMapper.builder()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .build();

    private static final String API_PATH = "/licensing/api/v1";

    private static final String HEADER_PRODUCT_KEY = "X-Product-Key";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_API_BACKEND_ROUTE_OVERRIDE = "X-Api-Route-Debug-Mode";
    private static final String HEADER_ACCEPT = "Accept";

    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String APPLICATION_JSON = "application/json";
    private static final String OS_INFO = System.getProperty("os.name") + " " +
                System.getProperty("os.version") + "; " +
                System.getProperty("os.arch");
    private static final String LEONARDO_LOCAL = "licensing-dev.example";

    private final String baseUrl;
    private final HttpClient httpClient;
    private final LicensingServiceExtraHeaders headers;
    private final String displayHost;

    public enum ApiRouteOverride {
        SOAP, REST, NO_OVERRIDE;

        /**
         * Matching is case-insensitive, so "rest" gives REST. Null, unknown text and "no_override"
         * all give NO_OVERRIDE, which never adds the header.
         */
        public static ApiRouteOverride valueFrom(final String value) {
            if (value == null) {
                return NO_OVERRIDE;
            }
            return Arrays.stream(values())
                            .filter(v -> v != NO_OVERRIDE)
                            .filter(v -> v.name().equalsIgnoreCase(value))
                            .findFirst()
                            .orElse(NO_OVERRIDE);
        }
    }

    /**
     * Product identity sent to the backend in the {@code User-Agent} header.
     *
     * @param productName    the product name
     * @param productVersion the product version
     */
    public record LicensingServiceExtraHeaders(String productName, String productVersion) {}

    private static final TrustManager TRUST_ALL = new X509ExtendedTrustManager() {
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) {}
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) {}
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {}
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {}
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    };

    /**
     * @param licensingServiceUrl base URL of the licensing service
     * @param headers             product identity for the {@code User-Agent} header
     */
    public EmsLicensingServiceClient(final String licensingServiceUrl,
                                     final LicensingServiceExtraHeaders headers) {
        this.baseUrl = buildApiUrl(licensingServiceUrl);
        // URI.create throws IllegalArgumentException on a malformed URL, so construction fails
        // here. extractDisplayHost, by contrast, falls back to the raw string.
        this.httpClient = buildHttpClient(licensingServiceUrl);
        this.headers = headers;
        this.displayHost = extractDisplayHost(licensingServiceUrl);
    }

    private static String extractDisplayHost(final String url) {
        try {
            URI uri = URI.create(url);
            String host = uri.getHost();
            if (host == null || host.isBlank()) return url;
            return uri.getPort() > 0 ? host + ":" + uri.getPort() : host;
        } catch (Exception e) {
            return url;
        }
    }

    // ── Private record for request body serialization ───────────────────────

    private record ActivateRequest(String entitlementId, String c2v,
                                   String customerName, String email, String requiredFeature) {}

    private static final String APPLICATION_XML = "application/xml";

    /**
     * Legacy EMS codes used both as exception codes and as keys into HttpStatusCode descriptions.
     */
    private static final int EMS_KEY_NOT_FOUND = 1104;
    private static final int EMS_KEY_NOT_FOR_SERVICE = 1105;
    private static final int EMS_FEATURE_EXPIRED = 1106;
    private static final int LICENSING_SERVICE_UNREACHABLE = 1100;

    // ── Public API ──────────────────────────────────────────────────────────

    /**
     * Activates a protection key by sending C2V to the licensing service,
     * and receive V2CP in response.
     *
     * @param entitlementId  the product key for this offline activation
     * @param c2v            the C2V string from Sentinel
     * @param customerName   the name of the customer
     * @param emailAddress   the email address of the user
     * @param requiredFeature the required feature, passed on to the licensing service
     * @return the V2CP string to apply to the Sentinel key
     * @throws LicenseServiceException if activation fails
     */
    public String activate(final String entitlementId, final String c2v, final String customerName,
                           final String emailAddress, final String requiredFeature)
            throws LicenseServiceException {
        // The supplier form builds the message only when debug logging is enabled.
        LOGGER.debug(() -> "POST /activations for entitlement: " + entitlementId);
        var requestBody = serializeQuietly(new ActivateRequest(entitlementId, c2v, customerName, emailAddress, requiredFeature));
        HttpRequest request = buildPostRequest("/activations", entitlementId, requestBody);
        HttpResponse<String> response = sendRaw(request);
        // The V2CP is returned as the raw response body, without JSON parsing.
        return extractBody(response);
    }

    // internal JSON deserialization target

    record ProductNamesResponse(List<String> productNames) {}

    /**
     * Returns the product names linked to the given entitlement from the EMS licensing service.
     */
    public List<String> fetchProductNames(final String entitlementId)
            throws LicenseServiceException {
        LOGGER.debug(() -> "GET product names for entitlement: " + entitlementId);
        HttpRequest request = buildGetRequest("/entitlements/" + entitlementId + "/product-names",
                entitlementId);
        HttpResponse<String> response = sendRaw(request);
        String responseBody = extractBody(response);
        try {
            List<String> names = OBJECT_MAPPER.readValue(responseBody, ProductNamesResponse.class).productNames();
            // A response without productNames gives an empty list, so callers never receive null.
            return names != null ? names : List.of();
        } catch (Exception e) {
            throw new LicenseServiceException(e);
        }
    }

    // internal JSON deserialization target

    public record SimpleCustomer(String name, String email) {}

    /**
     * Returns basic customer info for the given entitlement from the EMS licensing service.
     * Returns {@code Optional.empty()} on HTTP 204 (no customer assigned yet).
     */
    public Optional<SimpleCustomer> fetchCustomer(final String entitlementId)
            throws LicenseServiceException {
        LOGGER.debug(() -> "GET customer for entitlement: " + entitlementId);
        HttpRequest request = buildGetRequest("/entitlements/" + entitlementId + "/customer",
                entitlementId);
        HttpResponse<String> response = sendRaw(request);
        // A 204 returns empty before the body is parsed, so an empty body never reaches the JSON
        // mapper.
        if (response.statusCode() == 204) {
            return Optional.empty();
        }
        try {
            return Optional.of(OBJECT_MAPPER.readValue(extractBody(response), SimpleCustomer.class));
        } catch (LicenseServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new LicenseServiceException(e);
        }
    }

    /**
     * Fetches the V2CP from the EMS licensing service for the given protection key.
     * Returns empty on HTTP 204 or an empty body.
     */
    public Optional<String> fetchV2CP(final String entitlementId, final String protectionKeyId)
            throws LicenseServiceException {
        LOGGER.debug(() -> "GET V2CP for key: " + protectionKeyId);
        // The entitlement ID is sent both in the query string and in the product key header.
        HttpRequest request = buildGetRequest("/keys/" + protectionKeyId + "/v2cp?entitlementId=" + entitlementId,
                                              entitlementId);
        HttpResponse<String> response = sendRaw(request);
        // Called only so that any status of 400 or above throws a coded LicenseServiceException
        // instead of an error body being returned as a V2CP. The return value is dropped because
        // the body is read again below.
        extractBody(response);
        // A blank or null body counts as absent, just like a 204.
        if (response.statusCode() == 204 || response.body() == null || response.body().isBlank()) {
            return Optional.empty();
        }
        return Optional.of(response.body());
    }

    // internal JSON deserialization target

    public record LicenseDataDto(String name, String entitlementId, String protectionKeyId, String email) {}

    /**
     * Fetches license data from the EMS licensing service for the given protection key.
     * Returns empty on HTTP 404 (not found).
     */
    public Optional<LicenseDataDto> fetchLicenseData(final String entitlementId,
                                                      final String protectionKeyId)
            throws LicenseServiceException {
        LOGGER.debug(() -> "GET license data for key: " + protectionKeyId);
        HttpRequest request = buildGetRequest("/keys/" + protectionKeyId + "/license-data?entitlementId=" + entitlementId,
                                              entitlementId);
        HttpResponse<String> response = sendRaw(request);
        // 404 must be checked before extractBody, which would map it to EMS_KEY_NOT_FOUND and
        // throw instead of returning empty.
        if (response.statusCode() == 404) {
            return Optional.empty();
        }
        try {
            return Optional.of(OBJECT_MAPPER.readValue(extractBody(response), LicenseDataDto.class));
        } catch (LicenseServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new LicenseServiceException(e);
        }
    }

    // internal JSON deserialization target

    record EntitlementRecoveryDto(String entitlementId) {}

    /**
     * Attempts product key recovery via the dedicated recovery endpoint.
     *
     * <p>Sends the C2V XML to {@code POST /keys/recover-entitlement} and returns the
     * entitlement ID linked to the activated key, if found.
     *
     * @param c2vXml the C2V XML string from Sentinel
     * @return the recovered entitlement ID as an Optional String, or empty if no entitlement is linked
     * @throws LicenseServiceException if the recovery call fails unexpectedly
     */
    public Optional<String> recoverEntitlement(final String c2vXml) throws LicenseServiceException {
        LOGGER.debug("POST /keys/recover-entitlement");
        HttpRequest request = buildRecoveryPostRequest("/keys/recover-entitlement", c2vXml);
        HttpResponse<String> response = sendRaw(request);
        // 404 and 403 are checked before extractBody, which would otherwise throw for them. Any
        // other status of 400 or above still throws there.
        if (response.statusCode() == 404 || response.statusCode() == 403) {
            LOGGER.debug(() -> "Recovery returned HTTP " + response.statusCode());
            return Optional.empty();
        }
        try {
            String body = extractBody(response);
            // A response without an entitlementId field yields empty rather than null.
            return Optional.ofNullable(
                OBJECT_MAPPER.readValue(body, EntitlementRecoveryDto.class).entitlementId());
        } catch (LicenseServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new LicenseServiceException(e);
        }
    }

    /**
     * Builds a POST request with {@code Content-Type: application/xml} and no product-key header
     * (the product key is not yet known during recovery).
     */
    private HttpRequest buildRecoveryPostRequest(final String path, final String xmlBody) {
        // Same Accept and User-Agent headers as buildHeaders, but the XML body replaces the JSON
        // content type.
        URI uri = URI.create(baseUrl + path);
        LOGGER.debug(() -> "POST " + uri);
        HttpRequest.Builder builder = HttpRequest.newBuilder()
                .uri(uri)
                .header(HEADER_ACCEPT, APPLICATION_JSON)
                .header(HEADER_CONTENT_TYPE, APPLICATION_XML)
                .header(HEADER_USER_AGENT, headers.productName + "/" + headers.productVersion + " (" + OS_INFO + ")")
                .POST(HttpRequest.BodyPublishers.ofString(xmlBody, StandardCharsets.UTF_8));
        // Header for quickly switching between SOAP and REST api versions for testing
        var apiRouteOverride = ApiRouteOverride.valueFrom(
                ConfigContainer.INSTANCE.config().get(ConfigContainer.PROPERTY_API_ROUTE_DEBUG_MODE).orElse(null));
        if (apiRouteOverride != ApiRouteOverride.NO_OVERRIDE) {
            builder.header(HEADER_API_BACKEND_ROUTE_OVERRIDE, apiRouteOverride.name());
        }
        return builder.build();
    }

    // ── HTTP helpers ────────────────────────────────────────────────────────

    private HttpRequest buildGetRequest(final String path, final String entitlementId) {
        URI uri = URI.create(baseUrl + path);
        LOGGER.debug(() -> "GET " + uri);
        HttpRequest.Builder builder = buildHeaders(HttpRequest.newBuilder(), entitlementId).uri(uri).GET();
        return builder.build();
    }

    private HttpRequest buildPostRequest(final String path, final String entitlementId, final String body) {
        URI uri = URI.create(baseUrl + path);
        LOGGER.debug(() -> "POST " + uri);
        HttpRequest.Builder builder = buildHeaders(HttpRequest.newBuilder(), entitlementId).uri(uri)
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));

        return builder.build();
    }


    /**
     * Every request built here sends Content-Type JSON and the product key header, GETs included.
     */
    private HttpRequest.Builder buildHeaders(final HttpRequest.Builder request, final String entitlementId) {
        HttpRequest.Builder builder = request
                .header(HEADER_ACCEPT, APPLICATION_JSON)
                .header(HEADER_CONTENT_TYPE, APPLICATION_JSON)
                .header(HEADER_PRODUCT_KEY, entitlementId)
                .header(HEADER_USER_AGENT, headers.productName + "/" + headers.productVersion + " (" + OS_INFO + ")");
        // Header for quickly switching between SOAP and REST api versions for testing
        var apiRouteOverride = ApiRouteOverride.valueFrom(
                ConfigContainer.INSTANCE.config().get(ConfigContainer.PROPERTY_API_ROUTE_DEBUG_MODE).orElse(null));
        if (apiRouteOverride != ApiRouteOverride.NO_OVERRIDE) {
           builder.header(HEADER_API_BACKEND_ROUTE_OVERRIDE, apiRouteOverride.name());
        }
        return builder;
    }

    /**
     * Sends a request and returns the raw response without throwing on 4xx.
     * Used for endpoints where specific status codes carry domain meaning (204, 404, 403).
     */
    private HttpResponse<String> sendRaw(final HttpRequest request) throws LicenseServiceException {
        try {
            return httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Transport failures become code 1100. Its description is a MessageFormat pattern with
            // displayHost passed as argument 0.
            LOGGER.warn(() -> "Licensing service unreachable at " + displayHost + ": " + e.getMessage());
            String description = MessageFormat.format(
                    HttpStatusCode.getDescription(LICENSING_SERVICE_UNREACHABLE), displayHost);
            throw new LicenseServiceException(e, new LicenseServiceInfo(LICENSING_SERVICE_UNREACHABLE, description));
        } catch (InterruptedException e) {
            // Restores the interrupt flag that was cleared when InterruptedException was thrown,
            // so callers further up can still see it.
            Thread.currentThread().interrupt();
            throw new LicenseServiceException(e);
        }
    }

    /**
     * Extracts the response body, throwing {@link LicenseServiceException} on 4xx/5xx.
     * Use {@link #sendRaw} instead when specific status codes carry domain meaning.
     */
    private static String extractBody(final HttpResponse<String> response) throws LicenseServiceException {
        int statusCode = response.statusCode();
        // Only statuses of 400 and above throw. Every lower status, including 204 with its empty
        // body, is returned as a plain body string.
        if (statusCode >= 400) {
            if (statusCode >= 500) {
                LOGGER.error(() -> "HTTP " + statusCode + ": " + response.body());
            } else {
                LOGGER.warn(() -> "HTTP " + statusCode + ": " + response.body());
            }
            // The thrown info carries the legacy code and its HttpStatusCode description, not the
            // raw HTTP status.
            int legacy = legacyCode(statusCode);
            throw new LicenseServiceException(
                    new LicenseServiceInfo(legacy, HttpStatusCode.getDescription(legacy)));
        }
        return response.body();
    }

    /**
     * Maps HTTP status codes to the legacy EMS error codes.
     */
    private static int legacyCode(final int httpStatus) {
        // Examples: 401 gives 1105, 410 gives 1106, and 400, 403, 404, 422 and every 5xx give
        // 1104. Any other status of 400 or above, such as 409, passes through unchanged as its own
        // code.
        if (httpStatus == 401) return EMS_KEY_NOT_FOR_SERVICE;
        if (httpStatus == 410) return EMS_FEATURE_EXPIRED;
        if (httpStatus == 400 || httpStatus == 403
                || httpStatus == 404 || httpStatus == 422 || httpStatus >= 500) {
            return EMS_KEY_NOT_FOUND;
        }
        return httpStatus;
    }

    /**
     * Failure surfaces as an unchecked IllegalStateException, not a LicenseServiceException, so
     * callers of activate do not get a coded error for it.
     */
    private static String serializeQuietly(final Object obj) {
        try {
            return OBJECT_MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to serialize request body", e);
        }
    }

    private static String buildApiUrl(final String licensingServiceUrl) {
        String base = licensingServiceUrl.replaceAll("/+$", "");
        String path = API_PATH.replaceAll("^/+", "");
        return base + "/" + path;
    }

    /**
     * Returns an HttpClient appropriate for the given URL.
     * For hosts ending in {@link #LEONARDO_LOCAL} a trust-all SSLContext is installed so
     * self-signed certificates are accepted.
     */
    private static HttpClient buildHttpClient(final String url) {
        String host = URI.create(url).getHost();
        if (host != null && host.endsWith(LEONARDO_LOCAL)) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{TRUST_ALL}, null);
                return HttpClient.newBuilder().sslContext(sslContext).build();
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                throw new IllegalStateException("Failed to build trust-all SSLContext for " + LEONARDO_LOCAL, e);
            }
        }
        return HttpClient.newHttpClient();
    }
}
