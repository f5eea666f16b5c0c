/*
 * Lists the licensed features of the license service's product in a three-column grid of name,
 * license type and a details button. The details button opens a FeaturesDialog for that feature
 * and the protection key id. The product identification feature comes first; other features
 * follow, skipping one with the same name and any named "0". updateLizenzInfoFields rebuilds the
 * grid, and the constructor calls it after initialize has already filled it once, so each build
 * starts with removeAll to avoid duplicate rows.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.ui.dialogs.FeaturesDialog;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LizenzInfoPanel
extends JPanel {

    private static final long serialVersionUID = 1L;

    private JPanel featuresGridPanel;
    /**
     * Transient fields are skipped when the panel is serialized.
     */
    private transient LicenseServiceBase softwareLicenseService;
    /**
     * Owner passed to each FeaturesDialog opened from a details button.
     */
    private JDialog parentDialog;
    private transient ServiceConfiguration uiConfiguration;

    private JLabel subtitleLabel;
    private static final Logger LOGGER = LogManager.getLogger(LizenzInfoPanel.class);

    public LizenzInfoPanel(ServiceConfiguration uiConfiguration, LicenseServiceBase softwareLicenseService, JDialog parentDialog) {
        this.softwareLicenseService = softwareLicenseService;
        this.uiConfiguration = uiConfiguration;
        this.parentDialog = parentDialog;
        createFormat();
        initialize();
        updateLizenzInfoFields();
    }

    /**
     * Refresh entry point for callers after license data changes; the grid panel exists by then
     * because the constructor creates it.
     */
    public void updateLizenzInfoFields() {
        fillFeaturesGridPanel();
    }

    private void initialize() {
        setLayout(new BorderLayout());

        setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        this.setOpaque(false);
        final JPanel tablesNorthPanel = new JPanel(new BorderLayout());
        tablesNorthPanel.setOpaque(false);

        final JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setOpaque(false);
        titlePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        titlePanel.add(getSubtitleLabel(), BorderLayout.CENTER);

        tablesNorthPanel.add(titlePanel, BorderLayout.NORTH);
        // WEST keeps the grid at its preferred width instead of stretching it across the panel.
        tablesNorthPanel.add(getFeaturesGridPanel(), BorderLayout.WEST);
        tablesNorthPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));

        this.add(tablesNorthPanel, BorderLayout.NORTH);
    }

    private JLabel getSubtitleLabel() {
        if (subtitleLabel == null) {
            final String txt = LicenseUIMessages.getString("LizenzInfoPanel.subtitleText");
            subtitleLabel = new JLabel(txt);
            subtitleLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
            subtitleLabel.setForeground(uiConfiguration.getTextColor());
            subtitleLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        }
        return subtitleLabel;
    }

    /**
     * On first call it also fills the grid, which is how initialize gets its first set of rows.
     */
    private JPanel getFeaturesGridPanel() {
        if (featuresGridPanel == null) {
            featuresGridPanel = new JPanel();
            featuresGridPanel.setLayout(new GridBagLayout());
            featuresGridPanel.setOpaque(false);
            fillFeaturesGridPanel();
        }
        return featuresGridPanel;
    }

    private void fillFeaturesGridPanel() {
        // Clearing first keeps a rebuild from appending a second copy of every row.
        featuresGridPanel.removeAll();
        final Product product = softwareLicenseService.getProduct();
        if (product != null) {
            Feature productFeature = null;
            try {
                // On failure the error is logged and productFeature stays null, so no row is
                // listed first and the loop below skips nothing.
                productFeature = softwareLicenseService.getProductIdentificationFeature();
            } catch (final LicenseServiceException e) {
                LOGGER.error(e);
            }

            final GridBagConstraints constraints = new GridBagConstraints();
            // One constraints object carries the row counter through every addFeatureToGrid call,
            // each of which moves it down one row.
            constraints.gridy = 0;
            if (productFeature != null)
                addFeatureToGrid(constraints, productFeature);
            final List<Feature> features = product.getFeatures();
            for (final Feature feature : features) {
                // With identification feature "A" and features "A", "0", "B", the rows are A, then
                // B; if productFeature is null, all three are listed.
                if (productFeature != null && (feature.getName().equals(productFeature.getName()) || feature.getName().equals("0")))
                    continue;
                addFeatureToGrid(constraints, feature);
            }
        }
        // Without a product both the grid and the subtitle end up empty.
        getSubtitleLabel().setText(product == null ? "" : LicenseUIMessages.getString("LizenzInfoPanel.subtitleText"));
    }

    private void addFeatureToGrid(GridBagConstraints constraints, final Feature feature) {
        constraints.gridx = 0;
        // The 20-pixel right inset is what separates the three columns.
        constraints.insets = new Insets(5, 5, 5, 20);
        constraints.anchor = GridBagConstraints.WEST;
        final JLabel featureNameLabel = new JLabel(feature.getName());
        featureNameLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        featureNameLabel.setForeground(uiConfiguration.getTextColor());
        featuresGridPanel.add(featureNameLabel, constraints);

        constraints.gridx = 1;
        final JLabel licenseTypeLabel = new JLabel(feature.getLicenseType());
        licenseTypeLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        licenseTypeLabel.setForeground(uiConfiguration.getTextColor());
        featuresGridPanel.add(licenseTypeLabel, constraints);

        constraints.gridx = 2;
        final JButton detailsButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("LizenzInfoPanel.details"));
        detailsButton.addActionListener(e -> {
            // The dialog is created anew on each click, and the key id is fetched at click time,
            // not when the row is built.
            final FeaturesDialog featuresDialog = new FeaturesDialog(parentDialog, feature, softwareLicenseService.getProtectionKeyId());
            featuresDialog.setVisible(true);
        });
        featuresGridPanel.add(detailsButton, constraints);

        // Moves the shared constraints to the next row for the following feature.
        constraints.gridy++;
    }

    private static void createFormat() {
        final java.text.DateFormat fFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.GERMAN);
        fFormat.setLenient(false);
    }

}
