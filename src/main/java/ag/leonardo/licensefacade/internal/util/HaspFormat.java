package ag.leonardo.licensefacade.internal.util;

import java.io.InputStream;
import java.util.Optional;
import java.util.Scanner;

public final class HaspFormat {

	private static final String HOST_FINGERPRINT_FORMAT    = "<haspformat format=\"host_fingerprint\"/>";
    private static final String C2V_FORMAT                 = "<haspformat format=\"updateinfo\"/>";
    private static final String TEMPLATE_PATH              = "/xml-templates/haspformat/";

    private HaspFormat() {
    	// Hide implicit public constructor
    }

    /**
     * Returns the host fingerprint format
     *
     * @return The host fingerprint format
     */
    public static String hostFingerprintFormat() {
    	return HOST_FINGERPRINT_FORMAT;
    }

    /**
     * Returns the available feature format
     *
     * @return The available feature format
     */
    public static String availableFeatureFormat() {
        return loadTemplate("AvailableFeature.xml");
    }

    /**
     * Returns the query feature protection key availability format
     *
     * @return The query feature protection key availability format
     */
    public static String accessibleKeysFormat() {
        return loadTemplate("AccessibleKeys.xml");
    }

    /**
     * Returns the query feature protection key status information format
     *
     * @return The query feature protection key status information format
     */
    public static String licenseStatusFormat() {
        return loadTemplate("LicenseStatus.xml");
    }

    /**
     * Returns the license manager information format
     *
     * @return The license manager information format
     */
    public static String licenseManagerInformationFormat() {
        return loadTemplate("LicenseManagerInformation.xml");
    }

    /**
     * Returns the protection key information c2v format
     *
     * @return The protection key information c2v format
     */
    public static String c2vForSpecifiedProtectionKeyFormat() {
        return C2V_FORMAT;
    }

    /**
     * Returns the query recipient format
     *
     * @return The query recipient format
     */
    public static String recipientFormat() {
        return loadTemplate("Recipient.xml");
    }

    /**
     * Returns the query protection key information format
     *
     * @return The query protection key information format
     */
    public static String protectionKeyInformationFormat() {
        return loadTemplate("ProtectionKeyInformation.xml");
    }

    /**
     * Returns the feature-protection-key XML formatting instructions for the Haspformat Element
     *
     * @return The feature-protection-key XML formatting instructions
     */
    public static String featureProtectionKeyFormat(){
        return loadTemplate("FeatureProtectionKey.xml");
    }

    /**
     * Returns the product / feature /protection key XML formatting instructions for the Haspformat Element
     *
     * @return The product / feature /protection key XML formatting instructions;
     */
    public static String productFeatureProtectionKeyFormat(){
        return loadTemplate("ProductFeatureProtectionKey.xml");
    }

    /**
     * Returns the product / feature / protection key XML formatting instructions for the HaspLicenseManager Element
     *
     * @return The product / feature / protection key XML formatting instructions for the HaspLicenseManager Element
     */
    public static String productHaspLicenseManagerFeatureProtectionKeyFormat(){
        return loadTemplate("ProductHaspLicenseManagerFeatureProtectionKey.xml");
    }

    /**
     * Returns the product / session / feature / protection key / license manager information XML formatting
     * instructions for the Haspformat Element
     *
     * @return The product / session / feature / protection key / license manager information XML formatting
     *         instructions for the Haspformat Element
     */
    public static String productSessionFeaturePkLmInfoFormat(){
        return loadTemplate("ProductSessionFeaturePkLmInfo.xml");
    }

    private static String loadTemplate(final String fileName) {
        final String fullPath = TEMPLATE_PATH + fileName;
        final InputStream inputStream
                = Optional.ofNullable(HaspFormat.class.getResourceAsStream(fullPath))
                .orElseThrow(() -> new RuntimeException("Resource not found: " + fullPath));

        try (final Scanner scanner = new Scanner(inputStream)) {
            return scanner.useDelimiter("\\Z").next();
        }
    }

}
