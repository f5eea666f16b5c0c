/*
 * Drives the Swing activation dialogs end to end through the SwingTestSupport helpers, finding
 * buttons by their German labels and doing UI work on the event thread. Each test gets a new
 * configuration and LicenseServiceStandard, and every window is disposed afterwards. The start
 * tests run service.start() in its own task with os.name set to Windows, while steps click through
 * the warning and the wizard. The wizard tests open ProductActivationDialog directly and walk
 * through registration, online activation and offline activation. Two tests check
 * ProductActivationFlow.run and the confirmation panel texts without showing any dialog.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import static ag.leonardo.licensefacade.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.TestConfiguration;
import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.LicenseStatusCode;
import ag.leonardo.licensefacade.api.LicenseStatusInformation;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.service.LicenseDataService;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.model.ActivationData;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationFlow.ConfirmationOutcome;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductActivationConfirmationPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductKeyInputField;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.RegistrationPanel;
import ag.leonardo.licensefacade.service.activation.Customer;
import ag.leonardo.licensefacade.service.activation.DefaultContact;

import java.awt.Color;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ActivationWizardTest {

    private TestConfiguration config;
    private LicenseServiceStandard service;

    @TempDir
    Path tempDir;

    @BeforeEach
    void createService() throws Exception {
        config = TestConfiguration.withLicensingService();
        service = (LicenseServiceStandard) config.freshService();
    }

    @AfterEach
    void closeWindows() {
        // Runs even after a failed assertion, so a dialog left open by one test is not met by the
        // next test's window lookups.
        disposeAll();
    }

    @Test
    void startWithoutLicenceShowsWarningAndIsCancelledWhenClosed() throws Exception {
        LicenseStatusInformation status = startOnWindows(() -> {
            NotActivatedWarningDialog warning = awaitWindow(NotActivatedWarningDialog.class);
            click(button(warning, "Schließen"));
        });
        assertEquals(LicenseStatusCode.CANCELLED, status.getStatus());
    }

    @Test
    void onlineActivationIsRefusedByTheLicensingServiceAndStartIsCancelled() throws Exception {
        LicenseStatusInformation status = startOnWindows(() -> {
            click(button(awaitWindow(NotActivatedWarningDialog.class), "Produkt aktivieren"));
            ProductActivationDialog wizard = awaitWindow(ProductActivationDialog.class);
            enterKeyAndRegister(wizard, "AAAA-BBBB-CCCC", "max@example.org");
            click(button(wizard, "Aktivieren"));
            // On failure, the confirmation page opens with the failure sentence and ends with the
            // status code line.
            String confirmation = confirmationText(wizard);
            assertTrue(confirmation.startsWith("Die Aktivierung ist fehlgeschlagen."), confirmation);
            assertTrue(confirmation.endsWith("Statuscode: 1104"), confirmation);
            click(button(wizard, "Schließen"));
            assertFalse(wizard.isActivated());
        });
        assertEquals(LicenseStatusCode.CANCELLED, status.getStatus());
    }

    @Test
    void registrationIsCheckedAndAnEmptyKeyIsRefusedWith822() throws Exception {
        ProductActivationDialog wizard = openWizard();
        // Starts with an empty key and an invalid e-mail; the steps below clear one problem at a
        // time.
        enterKeyAndRegister(wizard, "", "not-an-address");
        List<JTextField> fields = onEdt(() -> find(first(wizard, RegistrationPanel.class, p -> true), JTextField.class));
        // The first text field is the last name; a single space is expected to count as empty and
        // to raise the mandatory-fields pane.
        runOnEdt(() -> fields.getFirst().setText(" "));
        // Every click that leads to a modal pane or a file chooser goes through clickLater,
        // followed by awaiting and answering that modal.
        clickLater(button(wizard, "Aktivieren"));
        JOptionPane emptyField = awaitOptionPane();
        assertTrue(String.valueOf(emptyField.getMessage()).startsWith("Bitte füllen Sie alle Pflichtfelder"));
        answer(emptyField, JOptionPane.OK_OPTION);

        // With the name restored, only the e-mail is invalid; that pane's text is not checked,
        // only dismissed.
        runOnEdt(() -> fields.getFirst().setText("Muster"));
        clickLater(button(wizard, "Aktivieren"));
        answer(awaitOptionPane(), JOptionPane.OK_OPTION);

        runOnEdt(() -> fields.getLast().setText("max@example.org"));
        // Registration now passes, and the empty key is refused with 822 on the confirmation page.
        click(button(wizard, "Aktivieren"));
        assertTrue(confirmationText(wizard).endsWith("Statuscode: 822"));

        // The key ID is a private field of LicenseServiceBase and is set by reflection, so that
        // the save has an ID, here 4711, to name its file after.
        Field protectionKeyId = LicenseServiceBase.class.getDeclaredField("protectionKeyId");
        protectionKeyId.setAccessible(true);
        protectionKeyId.set(service, "4711");
        wizard.saveActivationData();
        // The file goes to the real home folder rather than tempDir. A separate LicenseDataService
        // on the same configuration then reads the holder line back from it.
        assertTrue(Files.exists(Path.of(System.getProperty("user.home"), ".leonardo", "licenseFacade", "activations", "4711.properties")));
        assertEquals("Lizenziert für: Max Muster, E-Mail: max@example.org",
                new LicenseDataService(config).buildLicenseHolderStatusLine(new Product(), "4711"));
    }

    @Test
    void offlineActivationSavesTheRequestAndAppliesOnlyAV2cFile() throws Exception {
        ProductActivationDialog wizard = openWizard();
        enterKeyAndRegister(wizard, "OFFL-INE1", "max@example.org");
        // The offline request is saved as text that opens with the key, then the name fields in
        // registration order, and holds a host fingerprint element with a CRC.
        click(button(wizard, "Offline aktivieren"));
        click(button(wizard, "Anfordern"));
        Path request = tempDir.resolve("request.txt");
        clickLater(button(wizard, "Datei speichern"));
        chooseFile(request.toFile());
        String content = awaitFile(request);
        assertTrue(content.startsWith("Produktschlüssel = OFFL-INE1\nName: Muster\nVorname: Max\n"), content);
        assertTrue(content.contains("E-Mail: max@example.org") && content.contains("<host_fingerprint crc="), content);

        // On the apply page, a file without any hasp_info element must be turned away with a
        // message.
        click(button(wizard, "Zurück"));
        click(button(wizard, "Durchführen"));
        Path junk = Files.writeString(tempDir.resolve("junk.v2c"), "no update in here");
        clickLater(button(wizard, "Datei auswählen"));
        chooseFile(junk.toFile());
        clickLater(button(wizard, "Aktivieren"));
        JOptionPane wrongData = awaitOptionPane();
        assertEquals("Die Daten enthalten kein gültiges Lizenz-Update.", wrongData.getMessage());
        answer(wrongData, JOptionPane.OK_OPTION);

        // A v2c wrapped in hasp_info gets past that check but is still refused with 18 on the
        // confirmation page, and the wizard stays unactivated.
        Path v2c = Files.writeString(tempDir.resolve("update.v2c"),
                "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<hasp_info><v2c>AAAA</v2c></hasp_info>\n");
        clickLater(button(wizard, "Datei auswählen"));
        chooseFile(v2c.toFile());
        click(button(wizard, "Aktivieren"));
        assertTrue(confirmationText(wizard).endsWith("Statuscode: 18"));
        assertFalse(wizard.isActivated());
    }

    @Test
    void flowStaysOnCancelAndActivatesEvenWhenTheLookupFails() {
        LicenseServiceInfo ok = new LicenseServiceInfo(200, "ok");
        // run takes the confirmation step first and the activation step second; a cancelled
        // confirmation means no confirmation page is shown.
        ProductActivationFlow.Result cancelled = ProductActivationFlow.run(() -> ConfirmationOutcome.CANCELLED, () -> ok);
        assertFalse(cancelled.shouldShowConfirmationPanel());

        // A confirmation lookup that throws does not stop activation: the result still shows the
        // page, reports success and carries the activation's info.
        ProductActivationFlow.Result lookupFailed = ProductActivationFlow.run(() -> {
            throw new LicenseServiceException("lookup failed");
        }, () -> ok);
        assertEquals(new ProductActivationFlow.Result(true, true, ok), lookupFailed);

        LicenseServiceInfo refused = new LicenseServiceInfo(1104, "unknown key");
        // When activation throws, the result keeps the page, reports failure and carries the
        // LicenseServiceInfo taken from the exception.
        ProductActivationFlow.Result failed = ProductActivationFlow.run(() -> ConfirmationOutcome.ACCEPTED, () -> {
            throw new LicenseServiceException(refused);
        });
        assertEquals(new ProductActivationFlow.Result(true, false, refused), failed);
    }

    @Test
    void confirmationTextsNameTheCustomerOrTheFailure() {
        ProductActivationConfirmationPanel panel = new ProductActivationConfirmationPanel(Color.BLACK);
        panel.getComponentCount();
        Customer named = new Customer();
        named.setName("ACME AG");
        assertEquals("Das Produkt wurde erfolgreich aktiviert.\n\nDer Produktschlüssel K-1 ist registriert für:\n\nACME AG",
                show(panel, null, true, activationData("K-1", named)));

        Customer contactOnly = new Customer();
        DefaultContact contact = new DefaultContact();
        contact.setFirstName("Max ");
        contact.setLastName("Muster");
        contactOnly.setDefaultContact(contact);
        // Without a customer name, the contact's first and last names are used; the trailing space
        // in the first name must not become a double space.
        assertTrue(show(panel, null, true, activationData("K-1", contactOnly)).endsWith("\n\nMax Muster"));

        // A failure with info shows its description and then its status code; a failure without
        // info leaves only the internal-error sentence.
        assertEquals("Die Aktivierung ist fehlgeschlagen.\n\nunknown key\n\nStatuscode: 1104",
                show(panel, new LicenseServiceInfo(1104, "unknown key"), false, activationData("K-1", named)));
        assertEquals("Bei der Aktivierung ist ein interner Fehler aufgetreten.",
                show(panel, null, false, activationData("K-1", named)));
    }

    private static ActivationData activationData(String key, Customer customer) {
        ActivationData data = new ActivationData();
        data.setActivationKey(key);
        data.setCustomer(customer);
        return data;
    }

    private static String show(ProductActivationConfirmationPanel panel, LicenseServiceInfo info, boolean success,
                               ActivationData data) {
        // Sets the panel state and then reads the first text area, where each of these messages
        // appears.
        panel.setLicenseServiceInfo(info, success, data);
        return find(panel, JTextArea.class).getFirst().getText();
    }

    /**
     * Runs start() in its own task while the steps answer its dialogs, with os.name reporting
     * Windows 10 for the whole run; finally restores the old value even when a step fails.
     */
    private LicenseStatusInformation startOnWindows(UiSteps steps) throws Exception {
        String osName = System.getProperty("os.name");
        System.setProperty("os.name", "Windows 10");
        try {
            CompletableFuture<LicenseStatusInformation> start = async(service::start);
            steps.run();
            return await(start);
        } finally {
            System.setProperty("os.name", osName);
        }
    }

    /**
     * The dialog is built on the event thread but shown from the async task, so the test thread
     * goes on even if setVisible blocks; awaitWindow then finds it.
     */
    private ProductActivationDialog openWizard() throws InterruptedException {
        async(() -> {
            ProductActivationDialog dialog = onEdt(() -> new ProductActivationDialog(null, service, config));
            dialog.setVisible(true);
            return dialog;
        });
        return awaitWindow(ProductActivationDialog.class);
    }

    /** Accepts the terms, enters the key and fills the registration form. */
    private static void enterKeyAndRegister(ProductActivationDialog wizard, String key, String email) {
        click(button(wizard, "Akzeptieren"));
        runOnEdt(() -> first(wizard, ProductKeyInputField.class, f -> true).setText(key));
        click(button(wizard, "Weiter"));
        // Only the registration panel now showing is filled, in field order; a panel with fewer
        // than seven text fields would fail at fields.get.
        List<JTextField> fields = onEdt(() -> find(first(wizard, RegistrationPanel.class, RegistrationPanel::isShowing), JTextField.class));
        List<String> values = List.of("Muster", "Max", "Hauptstrasse 1", "8000", "Zürich", "0441234567", email);
        runOnEdt(() -> {
            for (int i = 0; i < values.size(); i++) {
                fields.get(i).setText(values.get(i));
            }
        });
    }

    private static String confirmationText(ProductActivationDialog wizard) {
        // Reads the first text area of the confirmation panel that is showing at that moment.
        return onEdt(() -> find(first(wizard, ProductActivationConfirmationPanel.class, p -> p.isShowing()), JTextArea.class)
                .getFirst().getText());
    }

    @FunctionalInterface
    interface UiSteps {
        void run() throws Exception;
    }
}
