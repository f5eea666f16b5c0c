/*
 * Provides the Activate button for a product-key panel and runs the whole activation sequence when
 * it is clicked. A click opens a ProductActivationDialog, and the outcome is read through
 * isActivated as soon as setVisible returns. After a successful activation, the code logs out the
 * features of the product that was active before the dialog opened and removes that product's old
 * protection key. It then reconfigures the service for the identification feature and asks for an
 * application restart. The shared ProductUpgradePanel has its status label refreshed after each of
 * these stages.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProductKeyActivationPanel extends JPanel {

    private static final Logger LOGGER = LogManager.getLogger(ProductKeyActivationPanel.class);
    private final LicenseServiceStandard softwareLicenseService;
    private final ServiceConfiguration configuration;
    private final ProductUpgradePanel productUpgradePanel;

    public ProductKeyActivationPanel(ServiceConfiguration configuration, LicenseServiceStandard softwareLicenseService, ProductUpgradePanel productUpgradePanel) {
        this.configuration = configuration;
        this.softwareLicenseService = softwareLicenseService;
        this.productUpgradePanel = productUpgradePanel;
        final GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);

        this.setOpaque(false);

        GridBagConstraints gbcProductKeyPanel = new GridBagConstraints();

        // The inner panel is placed at column 0, row 1, and spans three columns; horizontal fill
        // stretches it across that width, so its EAST slot puts the button at the right edge.
        gbcProductKeyPanel.anchor = GridBagConstraints.NORTHEAST;
        gbcProductKeyPanel.insets = new Insets(0, 0, 0, 0);
        gbcProductKeyPanel.fill = GridBagConstraints.HORIZONTAL;

        gbcProductKeyPanel.gridx = 0;
        gbcProductKeyPanel.gridy = 1;
        gbcProductKeyPanel.gridwidth = 3;

        JPanel panel = new JPanel(new BorderLayout());
        // A 5-pixel empty border keeps the button clear of the right edge.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        panel.setOpaque(false);
        LicenseUiButton activationButton = LicenseUIButtonUtil.createButton(configuration, LicenseUIMessages.getString("ProductActivationDialog.activate"));
        panel.add(activationButton, BorderLayout.EAST);

        this.add(panel, gbcProductKeyPanel);

        activationButton.addActionListener(e -> runActivation());
    }

    private void runActivation() {
        // The product and its key are captured before the dialog opens, so they describe the state
        // before activation; with no product, the key is null and the feature list is empty.
        Product product = softwareLicenseService.getProduct();
        String oldPk = product == null ? null : product.getProtectionKey();
        ProductActivationDialog dialog = new ProductActivationDialog(null, softwareLicenseService, configuration);
        String productActivationDialogTitle = LicenseUIMessages.getString("activationTitle") + " - " + configuration.getFullProductName();

        dialog.setTitle(productActivationDialogTitle);
        dialog.setVisible(true);
        // The status is refreshed whether or not activation succeeded.
        productUpgradePanel.updateStatusLabel();
        boolean activated = dialog.isActivated();
        if (activated) {
            try {
                // Logs out the features of the previously captured product, not of the newly
                // activated one.
                List<Feature> features = product == null ? List.of() : product.getFeatures();
                for (Feature feature : features) {
                    LOGGER.debug("Logging out feature: {}", feature.getName());
                    softwareLicenseService.logoutFeature(feature.getName());
                }
                // Removal is skipped when there was no product or it had no protection key.
                if (oldPk != null) {
                    removeProtectionKey(oldPk);
                }
                softwareLicenseService.configureServiceForProductIdentificationFeature(configuration.getIdentificationFeatureName());
                productUpgradePanel.updateStatusLabel();
                LicenseUIUtils.doRequireApplicationRestart(this, configuration.getFullProductName());
            } catch (LicenseServiceException e1) {
                LOGGER.error(e1);
                productUpgradePanel.updateStatusLabel();
            }
        }
        this.repaint();
    }

    /**
     * Removes the given key from the service; a LicenseServiceException is logged and shown to the
     * user with the service's error details, and is not rethrown, so the activation sequence
     * continues.
     */
    private void removeProtectionKey(String pk) {
        try {
            LOGGER.debug("Found old protection key for {} (trying to remove...)", pk);

            softwareLicenseService.remove("" + pk);
        } catch (LicenseServiceException ex) {
            LicenseServiceInfo licenseServiceInfo = ex.getLicenseServiceInfo();
            LOGGER.error("Failed to remove old protection key: {}", licenseServiceInfo);
            JOptionPane.showMessageDialog(this, LicenseUIMessages.getString("RemoveLocalProtectionKeyPanel.failedToRemoveKeyMessage") + "\n" + licenseServiceInfo);
        }
    }

}
