/*
 * Builds the row of license buttons that acts on the day count held by a ProductUpgradePanel, with
 * one layout for a network license service that is already detached and another for one that is
 * not. The constructor reads isDetached() once to pick which buttons exist, their labels and their
 * grid cells. A click on the detach button checks the service state again and runs either
 * runDetach or runCancelDetach. On success, each of the detach, extend and cancel paths asks the
 * upgrade panel to restart the license data dialog. On failure, the user sees a modal error
 * dialog.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.LicenseStatusCode;
import ag.leonardo.licensefacade.api.LicenseStatusInformation;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProductDetachButtonPanel extends JPanel {

    private static final Logger LOGGER = LogManager.getLogger(ProductDetachPanel.class);

    /**
     * Is given its label at construction, but its click behaviour follows the service state at
     * click time.
     */
    private LicenseUiButton detachButton;
    /**
     * Stays null unless the service was detached when the panel was built, which is why the
     * listener setup below checks it.
     */
    private LicenseUiButton extendButton;
    private LicenseServiceNetwork softwareLicenseService;

    private ProductUpgradePanel productUpgradePanel;

    public ProductDetachButtonPanel(ServiceConfiguration uiConfiguration, LicenseServiceNetwork softwareLicenseService, ProductUpgradePanel productUpgradePanel) {
        this.softwareLicenseService = softwareLicenseService;
        this.productUpgradePanel = productUpgradePanel;
        final GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);
        this.setOpaque(false);

        // The extend panel and the detach panel share row 1, so in the detached layout the extend
        // panel fills columns 0–1.
        if (softwareLicenseService.isDetached()) {
            JPanel extendPanel = new JPanel(new BorderLayout());
            extendPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
            extendPanel.setOpaque(false);
            extendButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("extendDetach"));
            extendPanel.add(extendButton, BorderLayout.EAST);

            GridBagConstraints gbc_extendPanel = new GridBagConstraints();
            gbc_extendPanel.anchor = GridBagConstraints.NORTHEAST;
            gbc_extendPanel.insets = new Insets(0, 0, 0, 0);
            gbc_extendPanel.fill = GridBagConstraints.HORIZONTAL;
            gbc_extendPanel.gridx = 0;
            gbc_extendPanel.gridy = 1;
            gbc_extendPanel.gridwidth = 2;
            this.add(extendPanel, gbc_extendPanel);
        }

        JPanel detachCancelDetachPanel = new JPanel(new BorderLayout());
        detachCancelDetachPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        detachCancelDetachPanel.setOpaque(false);
        detachButton = LicenseUIButtonUtil.createButton(uiConfiguration,
            softwareLicenseService.isDetached() ? LicenseUIMessages.getString("cancelDetach") : LicenseUIMessages.getString("detachButton"));
        detachCancelDetachPanel.add(detachButton, BorderLayout.EAST);

        GridBagConstraints gbc_detachButton = new GridBagConstraints();
        gbc_detachButton.anchor = GridBagConstraints.NORTHEAST;
        gbc_detachButton.insets = new Insets(0, 0, 0, 0);
        gbc_detachButton.fill = GridBagConstraints.HORIZONTAL;
        // In the detached layout the detach/cancel panel takes column 2 next to the extend panel;
        // otherwise it starts at column 0 and spans all three columns alone.
        gbc_detachButton.gridx = softwareLicenseService.isDetached() ? 2 : 0;
        gbc_detachButton.gridy = 1;
        gbc_detachButton.gridwidth = softwareLicenseService.isDetached() ? 1 : 3;

        this.add(detachCancelDetachPanel, gbc_detachButton);
        detachButton.addActionListener(e -> {
            // Reads the state on every click, so after a detach or cancel the same button does the
            // other action even though its label was fixed at construction.
            if (softwareLicenseService.isDetached()) {
                runCancelDetach();
            } else {
                runDetach();
            }
        });

        if (extendButton != null) {
            extendButton.addActionListener(e -> {
                // A null value from the upgrade panel ends the action before any logout, so the
                // current license state is left untouched.
                Integer extendDays = (Integer) productUpgradePanel.getExtendDetachDaysValue();
                if (extendDays == null) {
                    return;
                }
                System.out.println("should extend to additional " + extendDays);
                Feature feature = softwareLicenseService.getProductIdentificationFeature();
                // With no product identification feature, the remaining days count as 0, so the
                // new lease equals just the extra days.
                long remainingDays = feature == null ? 0 : LicenseServiceStandard.getRemainingDays(feature);
                System.out.println("remaining days " + remainingDays);
                // The new lease is counted from now: for example, 12 remaining days plus 30 extra
                // gives startDetached(42). The long is cast to int before the addition.
                Integer leaseTime = (int) remainingDays + extendDays;
                System.out.println("total lease time  " + leaseTime);
                // All features are released before the new detached lease starts, in the same
                // order runDetach uses.
                softwareLicenseService.logoutAllFeatures();
                LicenseStatusInformation statusInformation = softwareLicenseService.startDetached(leaseTime);
                if (statusInformation.getStatus() == LicenseStatusCode.NET_OK) {
                    System.out.println("detached succeeded ");
                    productUpgradePanel.restartLicenseDataDialog();
                } else {
                    try {
                        // Tries to bring back the features released by logoutAllFeatures. A
                        // failure here is only logged, and the error dialog still follows.
                        softwareLicenseService.initializeFeatures();
                    } catch (LicenseServiceException ex) {
                        LOGGER.error(ex);
                    }
                    showMessage(statusInformation);
                }
            });
        }
    }

    /**
     * Same flow as the extend action, but the lease length is the plain detach day count with no
     * remaining days added.
     */
    private void runDetach() {
        Integer leaseTime = (Integer) productUpgradePanel.getDetachDaysValue();
        if (leaseTime == null) {
            return;
        }
        System.out.println("will detach to value " + productUpgradePanel.getDetachDaysValue());
        softwareLicenseService.logoutAllFeatures();
        LicenseStatusInformation statusInformation = softwareLicenseService.startDetached(leaseTime);
        if (statusInformation.getStatus() == LicenseStatusCode.NET_OK) {
            System.out.println("detached succeeded ");
            productUpgradePanel.restartLicenseDataDialog();
        } else {
            try {
                softwareLicenseService.initializeFeatures();
            } catch (LicenseServiceException e) {
                LOGGER.error(e);
            }
            showMessage(statusInformation);
        }

    }

    /**
     * start() and the dialog restart run only if cancelDetach() returns normally. A
     * LicenseServiceException from either call is logged and shown, with its message appended to
     * the localized failure text.
     */
    private void runCancelDetach() {
        System.out.println("will cancel detach");
        try {
            softwareLicenseService.cancelDetach();
            System.out.println("cancel detached succeeded...");
            softwareLicenseService.start();
            productUpgradePanel.restartLicenseDataDialog();
        } catch (LicenseServiceException e) {
            LOGGER.error(e);
            final String title = LicenseUIMessages.getString("cancelDetachedFailed.title");

            String message = LicenseUIMessages.getString("cancelDetachFailed") + "\n" + e.getMessage();
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Shared by both detach paths: the message "Status Code: <status>\n<cause>" is logged as an
     * error and then shown in a modal error dialog with no parent component.
     */
    private static void showMessage(LicenseStatusInformation statusInformation) {
        StringBuffer message = new StringBuffer("Status Code: ").append(statusInformation.getStatus().toString());
        message.append("\n").append(statusInformation.getCause());
        LOGGER.error(message);
        final String title = LicenseUIMessages.getString("detachedFailed.title");
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }

}
