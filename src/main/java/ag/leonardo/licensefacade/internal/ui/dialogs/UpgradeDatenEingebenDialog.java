/*
 * Shows a modal dialog that reads license upgrade data from the system clipboard when OK is
 * pressed. The OK handler takes the clipboard text and cuts out the span from an XML declaration
 * to the closing hasp_info tag. It passes that span to the license service's update, refreshes the
 * product upgrade panel's status label and then asks for an application restart. If no such span
 * is found, an error box is shown instead; clipboard failures are only logged, and license service
 * failures go to a shared exception display. The dialog closes after every outcome, and its
 * content is built once through getCenterPanel, which pulls in the instruction and button panels.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductUpgradePanel;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpgradeDatenEingebenDialog
extends JDialog {

    private Frame owner;
    private JPanel centerPanel;
    private JButton closeButton;
    private JButton okButton;
    private JPanel instructionPanel;
    /**
     * Panel whose status label is refreshed, and whose product name is used for the restart
     * prompt, after a successful update.
     */
    private ProductUpgradePanel productUpgradePanel;
    /**
     * Receives the extracted upgrade text in the OK handler.
     */
    private LicenseServiceStandard softwareLicenseService;
    private static final Logger LOGGER = LogManager.getLogger(UpgradeDatenEingebenDialog.class);

    public UpgradeDatenEingebenDialog(Frame owner, ProductUpgradePanel productUpgradePanel, LicenseServiceStandard softwareLicenseService) {
        super(owner);
        this.owner = owner;
        this.productUpgradePanel = productUpgradePanel;
        this.softwareLicenseService = softwareLicenseService;
        setModal(true);
        this.initialize();
    }

    private void initialize() {
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setModal(true);
        setTitle(LicenseUIMessages.getString("UpgradeDatenEingebenDialog.dialogTitle"));
        setContentPane(getCenterPanel());
        setResizable(true);
        // Packing runs before centering, so the dialog already has its preferred size when it is
        // placed over the owner.
        pack();
        FrameUtils.center(owner, this);
    }

    /**
     * Builds new buttons on each call; getCenterPanel's null guard means it runs only once per
     * dialog.
     */
    private JPanel getButtonsPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.setBackground(Color.WHITE);

        okButton = new JButton("OK");

        okButton.addActionListener(e -> {
            try {
                // Throws UnsupportedFlavorException when the clipboard holds no text, which the
                // first catch handles.
                String content = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
                // [\s\S] also matches line breaks, and the greedy star runs to the last closing
                // tag: for "note <?xml ...><hasp_info>...</hasp_info> end" the match is everything
                // from "<?xml" through "</hasp_info>", without the surrounding text.
                Pattern p = Pattern.compile("<\\?xml[\\s\\S]*</hasp_info>");
                Matcher m = p.matcher(content);
                if (m.find()) {
                    final String v2cStr = m.group();
                    softwareLicenseService.update(v2cStr);
                    // Reached only if update did not throw, so the label reflects the applied
                    // data.
                    productUpgradePanel.updateStatusLabel();

                    LicenseUIUtils.doRequireApplicationRestart(this, productUpgradePanel.getProductName());
                } else {
                    final String message = LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.message");
                    final String title = LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.title");
                    JOptionPane.showMessageDialog(getContentPane(), message, title, JOptionPane.ERROR_MESSAGE);
                }
            } catch (final HeadlessException | UnsupportedFlavorException | IOException e1) {
                // These failures are only logged; the user sees no message and the dialog still
                // closes below.
                LOGGER.error(e1);
            } catch (final LicenseServiceException e1) {
                // Shows the failure using the VendorToCustomerDialog message keys.
                LicenseServiceExceptionUtil.showLicenseServiceException(e1, "VendorToCustomerDialog.failedToActivateV2C.message", "VendorToCustomerDialog.failedToActivateV2C.title");
            }

            // Runs after success, a format error and any caught exception alike, so a failed
            // attempt needs the dialog to be opened again.
            setVisible(false);
            dispose();
        });
        panel.add(okButton);

        closeButton = new JButton(LicenseUIMessages.getString("cancel"));
        // Closes without reading the clipboard or calling the license service.
        closeButton.addActionListener(e -> {
            setVisible(false);
            dispose();
        });
        panel.add(closeButton);

        return panel;

    }

    /**
     * Built lazily, so repeated calls return the same panel and never rebuild the buttons.
     */
    private JPanel getCenterPanel() {
        if (centerPanel == null) {
            centerPanel = new JPanel(new BorderLayout());
            centerPanel.add(getInstructionPanel(), BorderLayout.CENTER);
            centerPanel.add(getButtonsPanel(), BorderLayout.SOUTH);
        }
        return centerPanel;
    }

    private JPanel getInstructionPanel() {
        if (instructionPanel == null) {
            instructionPanel = new JPanel();
            instructionPanel
                    .setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIManager.getColor("windowBorder")), BorderFactory.createEmptyBorder(10, 5, 5, 5)));
            final BoxLayout boxlayout = new BoxLayout(instructionPanel, BoxLayout.Y_AXIS);
            instructionPanel.setBackground(Color.WHITE);
            instructionPanel.setLayout(boxlayout);

            instructionPanel.add(new JLabel(LicenseUIMessages.getString("UpgradeDatenEingebenDialog.line1")));
            instructionPanel.add(Box.createVerticalStrut(20));
            instructionPanel.add(new JLabel(LicenseUIMessages.getString("UpgradeDatenEingebenDialog.line2")));
            instructionPanel.add(Box.createVerticalStrut(20));
            instructionPanel.add(new JLabel(LicenseUIMessages.getString("UpgradeDatenEingebenDialog.line3")));
            // The 60-pixel strut leaves a wider gap between the last instruction line and the
            // buttons than the 20-pixel gaps between lines.
            instructionPanel.add(Box.createVerticalStrut(60));
        }
        return instructionPanel;
    }

}
