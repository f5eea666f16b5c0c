/*
 * Supplies the host application's license settings: server addresses, feature and product names,
 * dialog titles, colors and images. The default methods read the license-manager properties
 * through the ConfigLoader, reduce them to a fixed set of allowed values, and build display names
 * from the product name, version and suffix.
 */
package ag.leonardo.licensefacade.api;

import ag.leonardo.commons.Version;
import ag.leonardo.commons.config.ConfigLoader;

import java.awt.Color;
import java.awt.Image;
import java.util.Optional;

import javax.swing.JPanel;

public interface ServiceConfiguration {

    /**
     * Property keys read from the ConfigLoader by getAccessibility, getKeyType and
     * getVendorCodeId.
     */
    String LICENSE_MANAGER_ACCESSIBILITY_PROPERTY_KEY = "accessAbility";
    String LICENSE_MANAGER_KEY_TYPE_PROPERTY_KEY = "keyType";
    String LICENSE_MANAGER_VENDOR_CODE_PROPERTY_KEY = "vendorCodeId";

    /**
     * Allowed values for accessibility and key type. Those two getters return one of them, in
     * lower case.
     */
    String STANDARD_STRING = "standard";
    String NETWORK_STRING = "network";
    String KEY_TYPE_SOFTWARE = "soft";
    String KEY_TYPE_DONGLE = "dongle";

    String getNetworkTypeProperty();

    String getEmsServerUrl();

    /**
     * The license server address (including port) of the license host. Must consist of at least the host
     * address and an optional port treated as hostname:port or ip:port.
     *
     * @return The license server ip, including optional port.
     */
    String getLicenseServerAddress();

    /**
     * Returns the identification feature name to use for identifying the node, protection key and license.
     *
     * @return The identification feature name.
     */
    String getIdentificationFeatureName();

    Integer getLeaseTimeInDays();

    String getProductNameSuffix();

    String getProductVersion();

    /**
     * Implementations that do not override this keep unscaled sizes.
     */
    default double getScaleFactor() {
        return 1.0;
    }

    default boolean isWindows() {
        // Matches a case-insensitive prefix after trimming, so an os.name of "Windows Server"
        // gives true.
        return Optional.of(System.getProperty("os.name")).orElse("").trim().toLowerCase().startsWith("windows");
    }

    String getProductName();

    String getTermsString();

    Image getIconImage();

    Image getBackgroundImage();

    Color getButtonTextColor();

    Color getButtonBackgroundColor();

    default Color getButtonPressedTextColor() {
        return getButtonTextColor();
    }

    default Color getButtonPressedBackgroundColor() {
        // Color.darker scales each RGB component by 0.7 and truncates; applied twice, a component
        // of 200 becomes 140, then 98.
        return getButtonBackgroundColor().darker().darker();
    }

    Color getTextColor();

    Color getMailLinkColor();

    Color getMailHoverColor();

    Color getMailPressColor();

    JPanel getAboutPanel();

    String getErrorLogFileName();

    String getApplicationInfoString(String infoKey);

    // *******************************************************************************************
    // * Dialogs and labels
    // *******************************************************************************************

    String getNotActivatedWarningDialogTitle();

    String getActivationTitle();

    // *************************************************************************************************
    // * Config helpers
    // *************************************************************************************************

    default String getAccessibility() {
        // Trimmed and matched case-insensitively against network and standard. A missing or
        // unknown value falls back to standard, so " NETWORK" gives "network" and "cloud" gives
        // "standard".
        return getConfigLoader().resolve(LICENSE_MANAGER_ACCESSIBILITY_PROPERTY_KEY).trim().ignoreCase()
                .asStringIn(NETWORK_STRING, STANDARD_STRING)
                .orElse(STANDARD_STRING)
                .toLowerCase();
    }

    default String getKeyType() {
        // Same normalisation, with soft as the fallback. LicenseServiceStandard.init passes this
        // result to HaspScope.setKeyType.
        return getConfigLoader().resolve(LICENSE_MANAGER_KEY_TYPE_PROPERTY_KEY).trim().ignoreCase()
                .asStringIn(KEY_TYPE_DONGLE, KEY_TYPE_SOFTWARE)
                .orElse(KEY_TYPE_SOFTWARE)
                .toLowerCase();
    }

    default String getVendorCodeId() {
        // Returned as found, with no trimming or case change. "LEONARDO" is used only when the
        // property is absent.
        return getConfigLoader().findProperty(LICENSE_MANAGER_VENDOR_CODE_PROPERTY_KEY)
                .orElse("LEONARDO");
    }

    default ConfigLoader getConfigLoader() {
        // Each call asks ConfigLoader.fetchConfigureConfigInstance for the instance.
        return ConfigLoader.fetchConfigureConfigInstance();
    }

    default boolean isIgnoreLicense() {
        // Returning true makes LicenseServiceStandard skip building its services and report
        // NODE_OK from start.
        return false;
    }

    default String getFullProductName() {
        // The trim drops the trailing space when the suffix is empty, so "Studio 3.2" with suffix
        // "" stays "Studio 3.2".
        return String.format("%s %s",
                getFullProductNameWithoutSuffix(),
                getProductNameSuffix()
        ).trim();
    }

    default String getFullProductNameWithoutSuffix() {
        var version = Version.of(getProductVersion());
        // Only the major and minor parts of the version appear. For example, name Studio with
        // major 3 and minor 2 gives "Studio 3.2".
        return String.format("%s %s.%s", getProductName(), version.major(), version.minor()).trim();
    }
}
