package ag.leonardo.licensefacade.internal.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.hc.core5.net.InetAddressUtils;

/**
 * Builds XML scope strings for HASP queries. The key type is static state shared by all callers:
 * setKeyType affects every filtered scope built afterwards. getLocalhostScope and
 * getLocalhostScopeForFingerprintCRC ignore it.
 */
public class HaspScope {
	public static final String KEY_TYPE_HL = "HASP-HL";
	public static final String KEY_TYPE_SL = "HASP-SL";
	public static final String KEY_TYPE_BOTH = "HASP-BOTH";

	private static final String XML_START = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
	private static final String HTML_START = "<hasp type=\"";
	private static final String HTML_END = "\">";
	private static final String HASP_SCOPE_START = "<haspscope>";
	private static final String HASP_SCOPE_END = "</haspscope>";

	/**
	 * These start empty, so until setKeyType is called, scopes carry no hasp type wrapper.
	 */
	private static String keyType = "";
	private static String keyScopeString = "";
	private static String haspTagEndString = "";

	private HaspScope() {
		// Hide implicit public constructor
	}

	/**
	 * Returns an empty HaspScope to allow to display all available haspscope elements
	 *
	 * @return String for an empty HaspScope Element (XML-Format)
	 */
	public static String getUnFilteredScope() {
		return XML_START + "<haspscope/>";
	}

	/**
	 * Sets the description for the type of protection key used in XML query.
	 *
	 * @param kType specifies the type of protection key that will appear in the the
	 *              resulting XML output. An empty string indicates that all key
	 *              types will be reported. See the status key types {@link #KEY_TYPE_HL},
	 *              {@link #KEY_TYPE_SL}, and {@link #KEY_TYPE_BOTH} in the constants above.
	 */
	public static void setKeyType(String kType) {
		// Null is mapped to "" because a switch on a null String throws NullPointerException.
		if (StringUtils.isEmpty(kType)) {
			kType = "";
		}

		// "dongle" becomes KEY_TYPE_HL. "soft" becomes empty, which reports all key types rather
		// than only HASP-SL. Any other value, including the constants, is used verbatim as the
		// type attribute.
		switch (kType) {
		case "dongle":
			keyType = KEY_TYPE_HL;
			break;
		case "soft":
			keyType = "";
			break;
		default:
			keyType = kType;
			break;
		}
		// Both pieces are set from the same value, so an opening hasp type tag always comes with
		// its closing tag.
		setKeyScopeString(keyType);
		setHaspTagEndString(keyType);
	}

	/**
	 * Returns a License Manager Scope by given IP or hostname
	 *
	 * @param address the address of the license manager server can be an IPv4 address or hostname
	 * @return The scope for filtering all elements from specified Haspformat to the address (XML-Format)
	 */
	public static String getLicenseManagerServerAddressFilteredScope(final String address) {
		// Anything that is not a dotted IPv4 literal, including IPv6, is treated as a hostname.
		return InetAddressUtils.isIPv4(address)
				? getLicenseManagerIpFilteredScope(address)
				: getLicenseManagerHostnameFilteredScope(address);
	}

	/**
	 * Returns a Scope for filtering all elements from specified Haspformat to a hostname (XML-Format)
	 *
     * @param hostname the license manager hostname
	 * @return The Scope for filtering all elements from specified Haspformat to a hostname (XML-Format)
	 */
	public static String getLicenseManagerHostnameFilteredScope(final String hostname) {
		// With key type HASP-HL and "srv" the body is: <haspscope><hasp type="HASP-HL">
		// <license_manager hostname="srv" /></hasp></haspscope>.
		return XML_START + HASP_SCOPE_START //
				+ getKeyScopeString() //
				+ "    <license_manager hostname=\"" + hostname + "\" />" //
				+ getHaspTagEndString() //
				+ HASP_SCOPE_END;
	}

	/**
	 * Returns a Scope for filtering all elements from specified Haspformat to an IP (XML-Format)
	 *
	 * @param ip the license manager ip
	 * @return The Scope for filtering all elements from specified Haspformat to an IP (XML-Format)
	 */
	public static String getLicenseManagerIpFilteredScope(final String ip) {
		return XML_START + HASP_SCOPE_START //
				+ getKeyScopeString() //
				+ "    \t<license_manager ip=\"" + ip + "\" />" //
				+ getHaspTagEndString() //
				+ HASP_SCOPE_END;
	}

	/**
	 * Returns the scope for filtering all elements from specified Haspformat to "localhost" (XML-Format)
	 *
	 * @return The scope for filtering all elements from specified Haspformat to "localhost" (XML-Format)
	 */
	public static String getLocalhostLicenseManagerScope() {
		return XML_START + HASP_SCOPE_START //
				+ getKeyScopeString() //
				+ "    \t<license_manager hostname=\"localhost\" />" //
				+ getHaspTagEndString() //
				+ HASP_SCOPE_END;
	}

	/**
	 * Returns the Scope for filtering all elements from specified Haspformat to "127.0.0.1" (XML-Format)
	 *
	 * @return The Scope for filtering all elements from specified Haspformat to "127.0.0.1" (XML-Format)
	 */
	public static String getLocalhostScope() {
		return XML_START //
				+ HASP_SCOPE_START //
				+ "    <license_manager ip=\"127.0.0.1\" />" //
				+ HASP_SCOPE_END;
	}

	/**
	 * Returns the Scope for filtering all elements from specified Haspformat to the given host (XML-Format)
	 *
	 * @param host the license manager hostname
	 * @return The Scope for filtering all elements from specified Haspformat to the given host (XML-Format)
	 */
	public static String getLocalhostScopeForFingerprintCRC(final String host) {
		return XML_START //
				+ HASP_SCOPE_START //
				+ "<license_manager hostname=\"" + host + "\" />" //
				+ HASP_SCOPE_END;
	}


	/**
	 * Returns the Scope for filtering all elements from specified Haspformat by a Protection Key ID
	 *
	 * @return The Scope for filtering all elements from specified Haspformat by a Protection Key ID
	 */
	public static String getFilteredByProtectionKeyScope(final String protectionKeyId) {
		return XML_START + HASP_SCOPE_START //
				+ getKeyScopeString() //
				+ "    \t<hasp id=\"" + protectionKeyId + "\" />" //
				+ getHaspTagEndString() //
				+ HASP_SCOPE_END;
	}

	private static void setKeyScopeString(String kType) {
		// An empty type means no wrapper, so the license_manager or hasp element sits directly
		// inside haspscope.
		keyScopeString = "".equals(kType) ? "" : (HTML_START + kType + HTML_END);
	}

	private static String getKeyScopeString() {
		return keyScopeString;
	}

	private static String getHaspTagEndString() {
		return haspTagEndString;
	}

	private static void setHaspTagEndString(String kType) {
		haspTagEndString = "".equals(kType) ? "" : "</hasp>";
	}
}
