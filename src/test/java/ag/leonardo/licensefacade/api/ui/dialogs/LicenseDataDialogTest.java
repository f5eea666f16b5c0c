/*
 * Drives the licence data dialog of the standard service through its pages with SwingTestSupport.
 * Each mode opens its page, and the management page refuses actions without a protection key and
 * checks pasted and file-based upgrades. The support page shows support data and the error log,
 * the text dialog saves with its extension, and the detach panel checks its day count. Buttons
 * that open modal dialogs are pressed with clickLater, and assertMessage reads and closes the
 * message, which keeps the test thread free while the event thread blocks.
 */
package ag.leonardo.licensefacade.api.ui.dialogs;

import static ag.leonardo.licensefacade.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.SwingTestSupport;
import ag.leonardo.licensefacade.TestConfiguration;
import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.LicenseStatusCode;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.ui.dialogs.UpgradeDatenEingebenDialog;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.LizenzInfoPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductDetachPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductUpgradePanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.SupportInfoPanel;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseDataDialogTest {

    private TestConfiguration config;
    private LicenseServiceStandard service;

    @TempDir
    Path tempDir;

    @BeforeEach
    void createService() throws Exception {
        config = TestConfiguration.withLicensingService();
        // The cast holds only while accessAbility is unset; the network test sets the property and
        // builds its own service.
        service = (LicenseServiceStandard) config.freshService();
    }

    @AfterEach
    void closeWindows() {
        System.clearProperty("accessAbility");
        // Disposes every window, including any left open by a failed assertion, so the next test
        // finds only its own windows.
        disposeAll();
    }

    @Test
    void eachModeOpensItsPageAndTheNavigationSwitchesPages() throws Exception {
        LookAndFeel hostLookAndFeel = UIManager.getLookAndFeel();
        // Nimbus is set around the launch to check that opening the dialog keeps the host's look
        // and feel; finally restores the previous one.
        UIManager.setLookAndFeel(new NimbusLookAndFeel());
        LicenseDataDialog dialog;
        try {
            dialog = launch(LicenseDataMode.LICENSE_MANAGEMENT_MODE);
            assertEquals("Nimbus", UIManager.getLookAndFeel().getName(), "the host's look and feel stays");
        } finally {
            UIManager.setLookAndFeel(hostLookAndFeel);
        }
        // Management mode opens on the upgrade page.
        assertTrue(showing(dialog, ProductUpgradePanel.class));
        click(button(dialog, "Support"));
        assertTrue(showing(dialog, SupportInfoPanel.class));
        click(button(dialog, "Lizenzinformationen"));
        assertTrue(showing(dialog, LizenzInfoPanel.class));
        click(button(dialog, "Über TestApp"));
        assertTrue(first(dialog, JLabel.class, l -> "about TestApp".equals(l.getText())).isShowing());
        // Launching again returns the same dialog and switches it to the support page.
        assertSame(dialog, launch(LicenseDataMode.SUPPORT_MODE));
        assertTrue(showing(dialog, SupportInfoPanel.class));
    }

    @Test
    void managementPageRefusesWithoutProtectionKeyAndChecksUpgradeData() throws Exception {
        LicenseDataDialog dialog = launch(LicenseDataMode.LICENSE_MANAGEMENT_MODE);
        // No protection key is present, so showing the information and requesting an upgrade both
        // fail with status -1.
        clickLater(button(dialog, "Anzeigen"));
        assertMessage("Die Lizenzinformationen konnten nicht angezeigt werden.\nStatus Code: -1");
        clickLater(button(dialog, "Upgrade anfordern"));
        assertMessage("Die Lizenzinformationen konnten nicht erstellt werden.\nStatus Code: -1");

        // Plain text on the clipboard is the input that the OK press below must reject as no valid
        // update.
        runOnEdt(() -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("no upgrade"), null));
        clickLater(button(dialog, "Upgrade eingeben"));
        clickLater(button(awaitWindow(UpgradeDatenEingebenDialog.class), "OK"));
        assertMessage("Die Daten enthalten kein gültiges Lizenz-Update.");

        // The same minimal update document as in the jobs test; here too it is refused with status
        // 18.
        Path v2c = Files.writeString(tempDir.resolve("update.v2c"),
                "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<hasp_info><v2c>AAAA</v2c></hasp_info>\n");
        clickLater(button(dialog, "Aus Datei lesen"));
        chooseFile(v2c.toFile());
        assertMessage("Das Lizenz-Update konnte nicht eingespielt werden.\nStatus Code: 18");

        // Cancelling the activation wizard leaves it not activated.
        clickLater(button(dialog, "Aktivieren"));
        ProductActivationDialog wizard = awaitWindow(ProductActivationDialog.class);
        click(button(wizard, "Abbrechen"));
        assertFalse(wizard.isActivated());
    }

    @Test
    void supportPageShowsTheSupportInformationAndTheErrorLog() throws Exception {
        // The log path lies under the user's home, so this writes that real file. windows is set
        // so that the log dialog offers the explorer button pressed below.
        Files.writeString(config.errorLog, "Fehler 42\n");
        config.windows = true;
        LicenseDataDialog dialog = launch(LicenseDataMode.SUPPORT_MODE);
        // Two showing buttons share this text. In tree order, index 0 opens the support
        // information and index 1 the error log.
        clickLater(buttons(dialog, "Anzeigen")[0]);
        ShowTextDialog supportInfo = awaitWindow(ShowTextDialog.class);
        assertTrue(text(supportInfo).contains("<hasp_info>"), text(supportInfo));
        // Only checks that the save button exists; it is not pressed.
        button(supportInfo, "In Datei speichern");
        click(button(supportInfo, "Schließen"));

        clickLater(buttons(dialog, "Anzeigen")[1]);
        ShowTextDialog errorLog = awaitWindow(ShowTextDialog.class);
        assertEquals("Fehler 42\n", text(errorLog));
        clickLater(button(errorLog, "Im Explorer anzeigen"));
        // An empty job on the event thread runs after the queued click, so any message raised by
        // the click would already be showing.
        runOnEdt(() -> { });
        // Opening the explorer must raise no message pane.
        assertTrue(SwingTestSupport.showing(Window.class).stream().allMatch(w -> find(w, JOptionPane.class).isEmpty()));
        click(button(errorLog, "Schließen"));

        // With the log deleted, the next show fails with a message naming its path.
        Files.delete(config.errorLog);
        clickLater(buttons(dialog, "Anzeigen")[1]);
        assertMessage("Das Fehlerprotokoll " + config.errorLog + " konnte nicht gelesen werden.");
    }

    @Test
    void showTextDialogSavesItsTextWithTheFileExtension() throws Exception {
        // The dialog is created on the event thread but shown from the worker, which then blocks
        // in setVisible while the test drives the dialog.
        async(() -> {
            ShowTextDialog dialog = onEdt(() -> new ShowTextDialog("c2v", "Hallo", "pk.c2v", "c2v",
                    "CustomerToVendor.fileFilter", config));
            dialog.setVisible(true);
            return dialog;
        });
        ShowTextDialog dialog = awaitWindow(ShowTextDialog.class);
        clickLater(button(dialog, "In Datei speichern"));
        // Chosen without an extension; the file is saved as saved.c2v.
        chooseFile(tempDir.resolve("saved").toFile());
        Path saved = tempDir.resolve("saved.c2v");
        // awaitFile polls because the write may land after chooseFile returns.
        assertEquals("Hallo", awaitFile(saved));
    }

    @Test
    void networkDetachIsRefusedBySentinelAndTheDayCountIsChecked() throws Exception {
        System.setProperty("accessAbility", "network");
        LicenseServiceNetwork network = (LicenseServiceNetwork) config.freshService();
        // Detach cannot be configured here; cancelling fails with status 7, and a 7-day detach
        // start reports NET_SENTINEL_NOT_AVAILABLE.
        assertFalse(network.isDetachConfigurable());
        assertEquals(7, assertThrows(LicenseServiceException.class, network::cancelDetach)
                .getLicenseServiceInfo().getStatusCode());
        assertEquals(LicenseStatusCode.NET_SENTINEL_NOT_AVAILABLE, network.startDetached(7).getStatus());

        ProductDetachPanel panel = onEdt(() -> new ProductDetachPanel(config, network));
        // The first text field of the panel is taken as the day count.
        JTextField days = first(panel, JTextField.class, f -> true);
        assertDays(panel, days, "", false, "Bitte geben Sie die Anzahl Tage ein.");
        assertDays(panel, days, "0", false, "Die Anzahl Tage muss mindestens 1 sein.");
        assertDays(panel, days, "zehn", false, "Der Wert \"zehn\" ist keine gültige Anzahl Tage.");
        // A decimal is accepted and cut to its whole part: "12.7" becomes "12", with no message.
        assertDays(panel, days, "12.7", true, null);
        assertEquals("12", days.getText());
    }

    private static void assertDays(ProductDetachPanel panel, JTextField days, String value, boolean valid,
                                   String message) throws Exception {
        runOnEdt(() -> days.setText(value));
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        // validateDaysValue can show a modal message, so it is queued with invokeLater and its
        // result is collected in a future while the test answers the message.
        SwingUtilities.invokeLater(() -> result.complete(panel.validateDaysValue()));
        if (message != null) {
            assertMessage(message);
        }
        // await limits the wait to the shared timeout.
        assertEquals(valid, await(result));
    }

    private LicenseDataDialog launch(LicenseDataMode mode) {
        return onEdt(() -> service.launchLicenseDataDialog(mode));
    }

    private static boolean showing(LicenseDataDialog dialog, Class<? extends Component> page) {
        // Looks only at the first component of that page class in the dialog.
        return onEdt(() -> find(dialog, page).getFirst().isShowing());
    }

    private static AbstractButton[] buttons(LicenseDataDialog dialog, String text) {
        return onEdt(() -> find(dialog, AbstractButton.class).stream()
                .filter(b -> b.isShowing() && text.equals(b.getText())).toArray(AbstractButton[]::new));
    }

    private static String text(ShowTextDialog dialog) {
        return onEdt(() -> first(dialog, JTextArea.class, a -> true).getText());
    }

    /**
     * The text is read before the pane is closed. startsWith allows extra detail after the
     * expected text.
     */
    private static void assertMessage(String expectedStart) throws InterruptedException {
        JOptionPane pane = awaitOptionPane();
        String message = String.valueOf(pane.getMessage());
        // Closing the pane releases the caller that is blocked on the event thread.
        answer(pane, JOptionPane.OK_OPTION);
        assertTrue(message.startsWith(expectedStart), message);
    }
}
