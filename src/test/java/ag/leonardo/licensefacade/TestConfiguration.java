/*
 * Plays the host application in the tests: a ServiceConfiguration whose public fields let each
 * test change the license server, network type, error log path and platform flag before it asks
 * the factory for a service. withLicensingService points a configuration at one
 * LicensingServiceStandIn that is shared by the whole JVM. freshService clears the factory's
 * static cache through reflection, so each call builds a service from the current field values.
 * The other getters return fixed values that tests assert against, such as the about panel label.
 */
package ag.leonardo.licensefacade;

import ag.leonardo.licensefacade.api.LicenseService;
import ag.leonardo.licensefacade.api.LicenseServiceFactory;
import ag.leonardo.licensefacade.api.ServiceConfiguration;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import stubs.LicensingServiceStandIn;

/**
 * The host application's part in the tests: a configuration pointing at the stand-ins of this machine.
 */
public class TestConfiguration implements ServiceConfiguration {

    /**
     * Serves as the identification feature and as the feature name the tests check.
     */
    public static final String FEATURE = "test-app";

    /**
     * Shared by every configuration; it is started on first use and not stopped here.
     */
    private static LicensingServiceStandIn licensingService;

    public String licensingServiceUrl = "http://127.0.0.1:9";
    public String licenseServer = "127.0.0.1";
    public String networkType = "server";
    /**
     * Resolved under the user's home directory, so a test that writes the log writes that real
     * file.
     */
    public Path errorLog = Path.of(System.getProperty("user.home"), "error.log");
    public boolean windows;

    /** A configuration pointing at the licensing-service stand-in, started once on a free port for all tests. */
    public static synchronized TestConfiguration withLicensingService() throws IOException {
        if (licensingService == null) {
            // Port 0 asks the system for a free port.
            licensingService = LicensingServiceStandIn.start(0);
        }
        TestConfiguration configuration = new TestConfiguration();
        configuration.licensingServiceUrl = licensingService.getUrl();
        return configuration;
    }

    /** Gets a service from the factory as the host does, after dropping the factory's cached instances. */
    public LicenseService freshService() throws ReflectiveOperationException {
        // Reaches the factory's private static cache by name; renaming that field makes this fail
        // with NoSuchFieldException.
        Field instances = LicenseServiceFactory.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        // With the cache empty, this lookup cannot return a service that was built for an earlier
        // configuration.
        return LicenseServiceFactory.getLicenseService(this);
    }

    @Override public String getNetworkTypeProperty() { return networkType; }
    @Override public String getEmsServerUrl() { return licensingServiceUrl; }
    @Override public String getLicenseServerAddress() { return licenseServer; }
    @Override public String getIdentificationFeatureName() { return FEATURE; }
    @Override public Integer getLeaseTimeInDays() { return 7; }
    @Override public String getProductNameSuffix() { return ""; }
    @Override public String getProductVersion() { return "2.5.1"; }
    @Override public String getProductName() { return "TestApp"; }
    @Override public String getTermsString() { return "Test terms"; }
    @Override public Image getIconImage() { return new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB); }
    @Override public Image getBackgroundImage() { return new BufferedImage(1360, 760, BufferedImage.TYPE_INT_RGB); }
    @Override public Color getButtonTextColor() { return Color.WHITE; }
    @Override public Color getButtonBackgroundColor() { return Color.BLUE; }
    @Override public Color getTextColor() { return Color.BLACK; }
    @Override public Color getMailLinkColor() { return Color.BLUE; }
    @Override public Color getMailHoverColor() { return Color.MAGENTA; }
    @Override public Color getMailPressColor() { return Color.RED; }
    @Override public JPanel getAboutPanel() { JPanel about = new JPanel(); about.add(new JLabel("about TestApp")); return about; }
    @Override public boolean isWindows() { return windows; }
    @Override public String getErrorLogFileName() { return errorLog.toString(); }
    /**
     * Echoes the key so a test can see which info key was asked for.
     */
    @Override public String getApplicationInfoString(String infoKey) { return "TestApp " + infoKey; }
    @Override public String getNotActivatedWarningDialogTitle() { return "not activated"; }
    @Override public String getActivationTitle() { return "activation"; }
}
