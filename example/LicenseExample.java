/*
 * Supplies a licence service with a fixed configuration and runs it once from the command line.
 * The network type, licensing service URL and licence server come from system properties with
 * local defaults, while product texts, colours and solid-colour images are constants. main makes
 * sure the error log file exists, then builds the service from this configuration and starts it.
 * It prints the start status and both checks of the identification feature, then opens the licence
 * data dialog in about mode on the Swing event thread; closing that dialog stops the service and
 * ends the process.
 */
import ag.leonardo.licensefacade.api.LicenseService;
import ag.leonardo.licensefacade.api.LicenseServiceFactory;
import ag.leonardo.licensefacade.api.LicenseStatusInformation;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Does the host application's part: implements ServiceConfiguration, starts the licence service,
 * checks the identification feature and shows the licence data dialog.
 */
public class LicenseExample implements ServiceConfiguration {

    /**
     * Feature name used both as the identification feature of the configuration and for the two
     * checks printed by main.
     */
    private static final String FEATURE = "example-app";
    /**
     * Error log in the JVM temporary directory; main creates it if absent and getErrorLogFileName
     * hands its path to the service.
     */
    private static final Path ERROR_LOG = Path.of(System.getProperty("java.io.tmpdir"), "license-example-error.log");

    /**
     * Each of these three values can be set on the command line, for example -DnetworkType=...,
     * and falls back to its default when the property is absent.
     */
    @Override public String getNetworkTypeProperty() { return System.getProperty("networkType", "server"); }
    @Override public String getEmsServerUrl() { return System.getProperty("licensingServiceUrl", "http://127.0.0.1:8089"); }
    @Override public String getLicenseServerAddress() { return System.getProperty("licenseServer", "127.0.0.1"); }
    @Override public String getIdentificationFeatureName() { return FEATURE; }
    @Override public Integer getLeaseTimeInDays() { return 7; }
    @Override public String getProductNameSuffix() { return "Beispiel"; }
    @Override public String getProductVersion() { return "1.0.0"; }
    @Override public String getProductName() { return "Example"; }
    @Override public String getTermsString() { return "Nutzungsvereinbarungen des Beispiels.\n\nDiese Anwendung dient nur zur Vorführung."; }
    /**
     * Both images are single-colour fills drawn by blankImage: a 16 by 16 icon and a 1360 by 760
     * background.
     */
    @Override public Image getIconImage() { return blankImage(16, 16, Color.DARK_GRAY); }
    @Override public Image getBackgroundImage() { return blankImage(1360, 760, new Color(235, 238, 242)); }
    @Override public Color getButtonTextColor() { return Color.WHITE; }
    @Override public Color getButtonBackgroundColor() { return new Color(0, 90, 160); }
    @Override public Color getTextColor() { return Color.BLACK; }
    @Override public Color getMailLinkColor() { return Color.BLUE; }
    @Override public Color getMailHoverColor() { return Color.MAGENTA; }
    @Override public Color getMailPressColor() { return Color.RED; }
    @Override public JPanel getAboutPanel() { JPanel panel = new JPanel(); panel.setOpaque(false); panel.add(new JLabel("Example 1.0.0")); return panel; }
    @Override public String getErrorLogFileName() { return ERROR_LOG.toString(); }
    @Override public String getApplicationInfoString(String infoKey) { return "Example 1.0.0 (" + infoKey + ")"; }
    @Override public String getNotActivatedWarningDialogTitle() { return "Example ist nicht aktiviert"; }
    @Override public String getActivationTitle() { return "Example aktivieren"; }

    private static Image blankImage(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The graphics context is disposed after the fill to release its resources; the image
        // keeps the drawn pixels.
        var graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        return image;
    }

    public static void main(String[] args) throws IOException {
        // The header line is written only when the file is missing, so an existing log is left as
        // it is.
        if (Files.notExists(ERROR_LOG)) {
            Files.writeString(ERROR_LOG, "Fehlerprotokoll des Beispiels\n");
        }
        LicenseService service = LicenseServiceFactory.getLicenseService(new LicenseExample());
        // The start status is only printed; nothing here branches on it, so the checks and the
        // dialog follow whatever it reports.
        LicenseStatusInformation status = service.start();
        System.out.println("start: " + status.getStatus() + " " + status.getCause());
        System.out.println("isEnabled(" + FEATURE + "): " + service.isEnabled(FEATURE));
        System.out.println("isLicenseValid(" + FEATURE + "): " + service.isLicenseValid(FEATURE));
        // The dialog is built on the event dispatch thread, as Swing requires; main itself returns
        // right after scheduling it.
        SwingUtilities.invokeLater(() -> {
            LicenseDataDialog dialog = service.launchLicenseDataDialog(LicenseDataMode.ABOUT_MODE);
            dialog.addWindowListener(new WindowAdapter() {
                // windowClosed runs after the dialog has been disposed; only then is the service
                // stopped, before the JVM exits.
                @Override
                public void windowClosed(WindowEvent e) {
                    service.stop();
                    System.exit(0);
                }
            });
        });
    }
}
