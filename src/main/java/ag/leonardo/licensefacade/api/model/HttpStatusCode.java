package ag.leonardo.licensefacade.api.model;

import java.util.Arrays;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

/**
 * Contains the HTTP status messages which may occur during communication with the {@link
 * ag.leonardo.licensefacade.api.LicenseService}.
 */
@AllArgsConstructor
public enum HttpStatusCode
{
    HTTP_STATUS_OK(200, "HTTP_STATUS_OK"),
    HTTP_STATUS_CREATED(201, "HTTP_STATUS_CREATED"),
    HTTP_STATUS_NON_AUTHORITATIVE_INFO(203, "HTTP_STATUS_NON_AUTHORITATIVE_INFO"),
    HTTP_STATUS_NO_CONTENT(204, "HTTP_STATUS_NO_CONTENT"),
    HTTP_STATUS_BAD_REQUEST(400, "HTTP_STATUS_BAD_REQUEST"),
    HTTP_STATUS_UNAUTHORIZED(401, "HTTP_STATUS_UNAUTHORIZED"),
    HTTP_STATUS_FORBIDDEN(403, "HTTP_STATUS_FORBIDDEN"),
    HTTP_STATUS_NOT_FOUND(404, "HTTP_STATUS_NOT_FOUND"),
    HTTP_STATUS_METHOD_NOT_ALLOWED(405, "HTTP_STATUS_METHOD_NOT_ALLOWED"),
    HTTP_STATUS_SPECIFY_VALID_PRODUCT_KEY(1104, "HTTP_STATUS_SPECIFY_VALID_PRODUCT_KEY"),
    HTTP_STATUS_SPECIFY_PRODUCT_KEY_WHICH_CONTAINS_REQUIRED_PRODUCT(1105,
                                                                    "HTTP_STATUS_SPECIFY_PRODUCT_KEY_WHICH_CONTAINS_REQUIRED_PRODUCT"),
    HTTP_STATUS_FEATURE_EXPIRED(1106, "HTTP_STATUS_FEATURE_EXPIRED"),
    LICENSING_SERVICE_UNREACHABLE(1100, "LICENSING_SERVICE_UNREACHABLE");

    private final int code;
    private final String message;

    private static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    private static final String BUNDLE_NAME = "bundles.httpStatusCode";
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);

    private static final Map<Integer, HttpStatusCode> codeToHttpStatusCodeMapping = Arrays.stream(values()).collect(
            Collectors.toMap(s -> s.code, Function.identity()));

    /**
     * Returns the message of this status code
     *
     * @param code the code to get the message for
     * @return the message
     */
    public static String getMessage(int code)
    {
        HttpStatusCode httpStatusCode = codeToHttpStatusCodeMapping.get(code);
        return httpStatusCode == null ? UNKNOWN_ERROR : httpStatusCode.message;
    }

    /**
     * Returns the description of this status code
     *
     * @param code the code to get the description for
     * @return the description
     */
    public static String getDescription(final int code)
    {
        return resourceBundle.getString(getMessage(code));
    }

    @Override
    public String toString()
    {
        return "HttpStatusCode{" + "code=" + code + ", message='" + message + '\'' + '}';
    }

    /**
     * Reloads the bundle string for the license codes to get changes in there reflected in the output.
     */
    public static void reload()
    {
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }
}
