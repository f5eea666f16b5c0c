package ag.leonardo.licensefacade.internal.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HaspAction {
	private static final Logger LOGGER = LogManager.getLogger(HaspAction.class);

	private HaspAction() {
		// Hide implicit public constructor
	}

	/**
	 * Returns the XML action for detaching the feature for the provided seconds
	 *
	 * @param productId Identifier for the product
	 * @param seconds   The seconds in which the feature cannot be used
	 * @return The XML for a detach action
	 */
	public static String getDetachAction(final String productId, final String seconds) {
		return returnWithLogging("<detach><product id=\"" + productId + "\"><duration>" + seconds
                + "</duration></product></detach>");
	}

	/**
	 * Returns the XML action for canceling the detach action
	 *
	 * @param protectionKeyId Identifier for the protection key
	 * @return The XML for a cancel action
	 */
	public static String getCancelDetachAction(final String protectionKeyId) {
		return returnWithLogging("<cancel><hasp id=\"" + protectionKeyId + "\" /></cancel>");
	}

	/**
	 * Returns the XML action for the re-host action
	 *
	 * @param protectionKeyId Identifier for the protection key
	 * @return The XML for a re-host action
	 */
	public static String getRehostAction(final String protectionKeyId) {
		return returnWithLogging("<rehost><hasp id=\"" + protectionKeyId + "\" /></rehost>");
	}

	private static String returnWithLogging(final String input) {
		LOGGER.info(input);
		return input;
	}
}
