package ag.leonardo.licensefacade.api.model;

import java.util.Arrays;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

/**
 * Contains the server error messages which may occur during communication with the {@link
 * ag.leonardo.licensefacade.api.LicenseService}.
 */
@AllArgsConstructor
public enum ServerErrorCode
{
    HASP_ACT_INVOKER_SERVER_ERROR(1104, "HASP_AUTH_NO_VALID_PRODUCT_KEY"),
    HASP_AUTH_NO_VALID_PRODUCT_KEY(3513, "HASP_ACT_INVOKER_SERVER_ERROR"),
    HASP_ACT_INVOKER_GENERAL_ERROR(3501, "HASP_ACT_INVOKER_GENERAL_ERROR"),
    HASP_ACT_SERVER_C2V_NOT_UP_TO_DATE(4171, "HASP_ACT_SERVER_C2V_NOT_UP_TO_DATE"),
    HASP_ACT_SERVER_C2V_INVALID(4172, "HASP_ACT_SERVER_C2V_INVALID"),
    HASP_ACT_SERVER_NO_ORDER_AVAILABLE_FOR_KEY(4173, "HASP_ACT_SERVER_NO_ORDER_AVAILABLE_FOR_KEY"),
    HASP_ACT_SERVER_INTERNAL_LICENSING_ERROR(4174, "HASP_ACT_SERVER_INTERNAL_LICENSING_ERROR"),
    HASP_ACT_SERVER_PRODUCT_KEY_IS_LOCKED(4175, "HASP_ACT_SERVER_PRODUCT_KEY_IS_LOCKED"),
    HASP_ACT_SERVER_PRODUCT_KEY_EXHAUSTED(4179, "HASP_ACT_SERVER_PRODUCT_KEY_EXHAUSTED"),
    HASP_ACT_SERVER_BAD_KEY_TYPE_FOR_ORDER(4180, "HASP_ACT_SERVER_BAD_KEY_TYPE_FOR_ORDER"),
    HASP_ACT_SERVER_OTHER_ORDERS_ARE_PENDING(4181, "HASP_ACT_SERVER_OTHER_ORDERS_ARE_PENDING"),
    HASP_ACT_SERVER_HL_PRODUCT_ON_SL_KEY(4182, "HASP_ACT_SERVER_HL_PRODUCT_ON_SL_KEY"),
    HASP_ACT_SERVER_SL_PRODUCT_ON_HL_KEY(4183, "HASP_ACT_SERVER_SL_PRODUCT_ON_HL_KEY"),
    HASP_ACT_SERVER_LICENSING_ERROR(4322, "HASP_ACT_SERVER_LICENSING_ERROR"),
    HASP_ACT_SERVER_KEY_ORDER_MISMATCH(4332, "HASP_ACT_SERVER_KEY_ORDER_MISMATCH"),
    HASP_ACT_SERVER_MISSING_PARAMETER(4510, "HASP_ACT_SERVER_MISSING_PARAMETER"),
    HASP_ACT_SERVER_INVALID_PARAMETER_SENT(4514, "HASP_ACT_SERVER_INVALID_PARAMETER_SENT"),
    HASP_ACT_SERVER_IS_NOT_LICENSED(4801, "HASP_ACT_SERVER_IS_NOT_LICENSED"),
    HASP_ACT_SERVER_C2V_HAS_CLONE(4802, "HASP_ACT_SERVER_C2V_HAS_CLONE"),
    HASP_ACT_ORDER_ALREADY_BURNED(4803, "HASP_ACT_ORDER_ALREADY_BURNED"),
    HASP_ACT_SERVER_PRODUCT_KEY_INVALID(4804, "HASP_ACT_SERVER_PRODUCT_KEY_INVALID"),
    HASP_ACT_SERVER_TERMINATION_FAILED(4805, "HASP_ACT_SERVER_TERMINATION_FAILED"),
    HASP_ACT_SERVER_KEY_UNKNOWN(4806, "HASP_ACT_SERVER_KEY_UNKNOWN");

    private final int code;
    private final String message;

    private static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    private static final String BUNDLE_NAME = "bundles.serverErrorCode";
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);

    private static final Map<Integer, ServerErrorCode> codeToServerErrorCodeMapping = Arrays.stream(values()).collect(
            Collectors.toMap(s -> s.code, Function.identity()));

    /**
     * Returns the message of this server error code
     *
     * @param code the code to get the message for
     * @return the message
     */
    public static String getMessage(int code)
    {
        ServerErrorCode serverErrorCode = codeToServerErrorCodeMapping.get(code);
        return serverErrorCode == null ? UNKNOWN_ERROR : serverErrorCode.message;
    }

    /**
     * Returns the description of this server error code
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
        return "ServerErrorCode{" + "code=" + code + ", message='" + message + '\'' + '}';
    }

    /**
     * Reloads the bundle string for the license codes to get changes in there reflected in the output.
     */
    public static void reload()
    {
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }
}
