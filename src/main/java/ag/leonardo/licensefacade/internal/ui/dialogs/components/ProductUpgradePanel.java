/*
 * Builds the Swing panel for license upgrades and detaching, and picks one of three layouts when
 * the panel is constructed. With a standard license service it shows key activation and two
 * upgrade sections. In one, the upgrade information is requested by mail or shown as C2V text. In
 * the other, upgrade data is entered in a dialog or read from a V2C file. Without a standard
 * service it shows a detach layout for the network service, which depends on whether the license
 * is already detached. Buttons are created lazily by getters and cached in fields, and child
 * panels and dialogs receive this panel so they can reach its public methods.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;
import ag.leonardo.licensefacade.api.ui.dialogs.ShowTextDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.components.JLinkLabel;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;
import ag.leonardo.licensefacade.api.ui.util.MailUtil;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.ui.dialogs.LicenseServiceExceptionUtil;
import ag.leonardo.licensefacade.internal.ui.dialogs.UpgradeDatenEingebenDialog;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProductUpgradePanel extends JPanel {

    /**
     * Each button field stays null until its getter first runs, and the getter then keeps
     * returning the same instance. The getters are only called by the standard layout, so in
     * network layouts these fields stay null.
     */
    private JButton upgradeDatenEingebenButton;

    private JButton requestUpgradeButton;

    private JButton showButton;

    private JButton readFromFileButton;

    /**
     * Parent frame for the upgrade-data dialog, and the frame the C2V text dialog is centered on.
     */
    private Frame owner;

    private static final Logger LOGGER = LogManager.getLogger(ProductUpgradePanel.class);

    /**
     * If the standard service is non-null it decides the layout and the network service is not
     * touched during setup; otherwise the network service must be non-null, or initialize fails on
     * isDetached.
     */
    private LicenseServiceStandard licenseServiceStandard;
    private LicenseServiceNetwork licenseServiceNetwork;

    /**
     * Supplies the text and link colors and the product name used by every layout.
     */
    private ServiceConfiguration uiConfiguration;

    /**
     * The dialog hosting this panel: updateStatusLabel refreshes its title, and
     * restartLicenseDataDialog hides and disposes it.
     */
    private LicenseDataDialog licenseDataDialog;
    /**
     * Only the not-detached layout sets detachValuePanel and only the already-detached layout sets
     * extendValuePanel, so the other one stays null and its getter returns null.
     */
    private ProductDetachPanel detachValuePanel;
    private ProductDetachPanel extendValuePanel;

    /**
     * The fields are assigned before initialize runs because every layout builder reads them.
     */
    public ProductUpgradePanel(final Frame owner, final LicenseServiceStandard softwareLicenseService,
                               final ServiceConfiguration uiConfiguration,
                               final LicenseDataDialog licenseDataDialog,
                               final LicenseServiceNetwork licenseServiceNetwork) {
        super();
        this.owner = owner;
        this.licenseDataDialog = licenseDataDialog;
        this.licenseServiceStandard = softwareLicenseService;
        this.licenseServiceNetwork = licenseServiceNetwork;
        this.uiConfiguration = uiConfiguration;

        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Standard mode takes precedence: the detach layouts are built only when no standard
        // service was passed.
        if (licenseServiceStandard != null)
            initializeStandard();
        else {
            if (licenseServiceNetwork.isDetached()) {
                initializeNetworkAlreadyDetached();
            } else {
                initializeNetworkNotDetached();
            }
        }
    }

    /**
     * Stacks a title, an explanation, the remaining detach days, a panel for extending the detach
     * and the detach button panel in one column.
     */
    private void initializeNetworkAlreadyDetached() {
        final JPanel gridPanel = new JPanel();
        gridPanel.setLayout(new GridBagLayout());

        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        // A gridwidth of 3 lets each row span three columns while everything sits at gridx 0,
        // which keeps the rows left-aligned together.
        constraints.gridwidth = 3;

        final JLabel alreadyDetachTitleLabel = 
        		new JLabel(LicenseUIMessages.getString("alreadyDetachTitle"));
        // Rows are numbered from 1 because gridy is incremented before the first add, so row 0 is
        // never filled.
        constraints.gridy++;
        // The top inset of 15 separates the title from whatever lies above the panel; later rows
        // use a bottom inset of 5 instead.
        constraints.insets = new Insets(15, 0, 0, 0);
        alreadyDetachTitleLabel.setFont(LicenseUIFonts.BIG_BOLD_FONT);
        alreadyDetachTitleLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(alreadyDetachTitleLabel, constraints);
        
        final JLabel alreadyDetachedExplanationLabel = 
        		new JLabel(LicenseUIMessages.getString("alreadyDetachExplanation"));
        alreadyDetachedExplanationLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        alreadyDetachedExplanationLabel.setForeground(uiConfiguration.getTextColor());
        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 5, 0);
        alreadyDetachedExplanationLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        alreadyDetachedExplanationLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(alreadyDetachedExplanationLabel, constraints);
        
        constraints.gridy++;

        final Feature feature = licenseServiceNetwork.getProductIdentificationFeature();
        // A missing identification feature shows 0 days; otherwise the count comes from
        // LicenseServiceBase, and a result of 12 is passed on as the string "12".
        final long remainingDays = feature == null ? 0 : LicenseServiceBase.getRemainingDays(feature);
        String remainingDaysStr = LicenseUIMessages.getString("detachRemainingDays");
        // The message text has its parameter replaced by the day count through
        // MailUtil.parseParamText.
        remainingDaysStr = parseParamText(remainingDaysStr, remainingDays + "");
        JLabel remainingDaysLabel = new JLabel(remainingDaysStr);
        remainingDaysLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        remainingDaysLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(remainingDaysLabel, constraints);

        constraints.gridy++;
        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 5, 0);
        // The value entered here is read back through getExtendDetachDaysValue.
        extendValuePanel = new ProductDetachPanel(uiConfiguration, licenseServiceNetwork);
        gridPanel.add(extendValuePanel, constraints);
        
	    constraints.gridy++;
		constraints.insets = new Insets(0, 0, 5, 0);
		// EAST with weightx 1.0 lets the column take spare width and pushes the button panel to
		// the right edge.
		constraints.anchor = GridBagConstraints.EAST;
		constraints.gridwidth = 3;
		constraints.weightx = 1.0;
		// The button panel gets this panel so it can call back into it.
		final ProductDetachButtonPanel detachButtonPanel = 
				new ProductDetachButtonPanel(uiConfiguration, licenseServiceNetwork, this);
	    gridPanel.add(detachButtonPanel, constraints);
        
        gridPanel.setOpaque(false);

        // BorderLayout.NORTH keeps the grid at its preferred height at the top instead of
        // stretching it; the empty border indents it 25 pixels from the left.
        setLayout(new BorderLayout());
        setOpaque(false);

        setBorder(BorderFactory.createEmptyBorder(3, 25, 0, 0));

        add(gridPanel, BorderLayout.NORTH);
    }

    /**
     * Same structure as the already-detached layout, but with no remaining-days row, and the value
     * panel offers a new detach instead of an extension.
     */
    private void initializeNetworkNotDetached() {
        final JPanel gridPanel = new JPanel();
        gridPanel.setLayout(new GridBagLayout());

        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridwidth = 3;

        final JLabel detachTitleLabel = new JLabel(LicenseUIMessages.getString("detachTitle"));
        final JLabel detachExplanationLabel = new JLabel(LicenseUIMessages.getString("detachExplanation"));

        constraints.gridy++;
        constraints.insets = new Insets(15, 0, 0, 0);
        detachTitleLabel.setFont(LicenseUIFonts.BIG_BOLD_FONT);
        detachTitleLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(detachTitleLabel, constraints);
        
        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 5, 0);
        detachExplanationLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        detachExplanationLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(detachExplanationLabel, constraints);
        
        // This row holds the detach value panel; the explanation label is styled again here, and
        // that has no further visible effect.
        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 5, 0);
        detachExplanationLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        detachExplanationLabel.setForeground(uiConfiguration.getTextColor());

        // The value entered here is read back through getDetachDaysValue.
        detachValuePanel = new ProductDetachPanel(uiConfiguration, licenseServiceNetwork);
        gridPanel.add(detachValuePanel, constraints);
        
	    constraints.gridy++;
		constraints.insets = new Insets(5, 0, 0, 0);
		constraints.anchor = GridBagConstraints.EAST;
		constraints.gridwidth = 3;
		constraints.weightx = 1.0;
		final ProductDetachButtonPanel detachButtonPanel = 
				new ProductDetachButtonPanel(uiConfiguration, licenseServiceNetwork, this);
	    gridPanel.add(detachButtonPanel, constraints);
        
        gridPanel.setOpaque(false);

        setLayout(new BorderLayout());
        setOpaque(false);

        setBorder(BorderFactory.createEmptyBorder(3, 25, 0, 0));

        add(gridPanel, BorderLayout.NORTH);
    }

    /**
     * Builds a title, an explanation and the key activation panel. It then adds two titled
     * sections, each followed by a right-aligned button row: the first requests an upgrade, the
     * second enters upgrade data.
     */
    private void initializeStandard() {
        final JPanel gridPanel = new JPanel();
        gridPanel.setLayout(new GridBagLayout());

        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridwidth = 3;

        final JLabel titleLabel = new JLabel(LicenseUIMessages.getString("ProductActivationPanel.activationKeyActivation"));
        final JLabel explanationLabel = new JLabel(LicenseUIMessages.getString("ProductKeyActivationPanel.activationExplanation"));
        
        constraints.gridy++;
        constraints.insets = new Insets(15, 0, 0, 0);
        titleLabel.setFont(LicenseUIFonts.BIG_BOLD_FONT);
        titleLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(titleLabel, constraints);
        
        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 5, 0);
        explanationLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        explanationLabel.setForeground(uiConfiguration.getTextColor());
        gridPanel.add(explanationLabel, constraints);

        constraints.gridy++;
        constraints.insets = new Insets(5, 0, 0, 0);
        constraints.anchor = GridBagConstraints.EAST;
        constraints.gridwidth = 3;
        final ProductKeyActivationPanel productKeyActivationPanel =
        		new ProductKeyActivationPanel(uiConfiguration, licenseServiceStandard, this);
        gridPanel.add(productKeyActivationPanel, constraints);

        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridwidth = 3;
        constraints.gridy++;
        constraints.insets = new Insets(5, 0, 5, 0);
        // Inner grid for the request section: line1 spans two columns on row 0, and row 1 holds
        // the mail link in column 0 followed by line2 in column 1, so the link reads inline with
        // the text.
        JPanel centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setOpaque(false);
        GridBagConstraints gbConstraints = new GridBagConstraints();
        gbConstraints.gridwidth = 2;
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        gbConstraints.anchor = GridBagConstraints.WEST;
        JLabel label = new JLabel(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.line1"));
        label.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        label.setForeground(uiConfiguration.getTextColor());
        centerPanel.add(label, gbConstraints);

        gbConstraints.gridy++;
        gbConstraints.gridx = 0;
        gbConstraints.gridwidth = 1;
        gbConstraints.insets = new Insets(0, 0, 0, 0);
        final JLinkLabel linkLabel =
                new JLinkLabel(uiConfiguration.getMailLinkColor(), uiConfiguration.getMailHoverColor(),
						uiConfiguration.getMailPressColor());
        linkLabel.setText(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail"));
        linkLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        // Clicking the link passes the link's own text and the subject "problem" to
        // MailUtil.mailProblem.
        linkLabel.addActionListener(e -> MailUtil.mailProblem(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail"), "problem"));
        centerPanel.add(linkLabel, gbConstraints);

        gbConstraints.gridx = 1;
        gbConstraints.insets = new Insets(0, 0, 0, 0);
        label = new JLabel(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.line2"));
        label.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        label.setForeground(uiConfiguration.getTextColor());
        centerPanel.add(label, gbConstraints);
        // LicenseManagementPanel wraps the inner grid with a section title, and this section
        // reuses the outer constraints of the current row.
        gridPanel.add(new LicenseManagementPanel(LicenseUIMessages.getString("LizenzUpgradeAnfordern"),
											     centerPanel, uiConfiguration), constraints);

        constraints.gridy++;
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.setOpaque(false);
        // The 170-pixel strut goes into the right-aligned flow before the buttons, reserving width
        // to their left so the row does not collapse to the buttons' width.
        buttonsPanel.add(Box.createHorizontalStrut(170));
        buttonsPanel.add(getRequestUpgradeButton());
        buttonsPanel.add(getShowButton());

        // Only the button row is anchored EAST; the next section switches back to WEST.
        constraints.anchor = GridBagConstraints.EAST;
        gridPanel.add(buttonsPanel,constraints);

        constraints.gridy++;
        constraints.anchor = GridBagConstraints.WEST;
        // A new inner grid for the second section, with its two lines stacked in column 0.
        centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setOpaque(false);
        gbConstraints = new GridBagConstraints();
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        gbConstraints.anchor = GridBagConstraints.WEST;
        label = new JLabel(LicenseUIMessages.getString("ProductUpgradePanel.upgradeEingeben.line1"));
        label.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        label.setForeground(uiConfiguration.getTextColor());
        centerPanel.add(label, gbConstraints);

        gbConstraints.gridy++;
        label = new JLabel(LicenseUIMessages.getString("ProductUpgradePanel.upgradeEingeben.line2"));
        label.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        label.setForeground(uiConfiguration.getTextColor());
        centerPanel.add(label, gbConstraints);
        gridPanel.add(new LicenseManagementPanel(LicenseUIMessages.getString("LizenzUpgradeEingeben"),
												 centerPanel, uiConfiguration), constraints);

        constraints.gridy++;
        buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.setOpaque(false);
        buttonsPanel.add(Box.createHorizontalStrut(170));
        // Both getters run only once here, so each button is created and wired to its listener
        // exactly once.
        buttonsPanel.add(getUpgradeDatenEingebenButton());
        buttonsPanel.add(getReadFromFileButton());

        constraints.anchor = GridBagConstraints.EAST;
        gridPanel.add(buttonsPanel,constraints);

        gridPanel.setOpaque(false);

        setLayout(new BorderLayout());
        setOpaque(false);

        setBorder(BorderFactory.createEmptyBorder(3, 25, 0, 0));

        add(gridPanel, BorderLayout.NORTH);
    }

    /**
     * This method initializes upgradeDatenEingebenButton
     *
     * @return javax.swing.JButton
     */
    private JButton getUpgradeDatenEingebenButton() {
        // Lazy creation: the button and its listener are set up only on the first call.
        if (upgradeDatenEingebenButton == null) {
            upgradeDatenEingebenButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("ProductUpgradePanel.upgradeDatenEingeben"));
            upgradeDatenEingebenButton.addActionListener(e -> {
                // Each click builds a new dialog, which gets the owner frame, this panel and the
                // standard service.
                final UpgradeDatenEingebenDialog dialog =
                        new UpgradeDatenEingebenDialog(owner, ProductUpgradePanel.this, licenseServiceStandard);

                dialog.setVisible(true);
            });
        }
        return upgradeDatenEingebenButton;
    }

    /**
     * This method initializes requestUpgradeButton
     *
     * @return javax.swing.JButton
     */
    private JButton getRequestUpgradeButton() {
        if (requestUpgradeButton == null) {
            requestUpgradeButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade"));
            requestUpgradeButton.addActionListener(e -> {
                try {
                    // The upgrade information is read for the current protection key, the request
                    // line is placed before it on its own line, and the text is handed to MailUtil
                    // with the upgrade subject. A LicenseServiceException reports a C2V creation
                    // failure.
                    final String upgradeInfo = licenseServiceStandard.readLicenseUpgradeInformation(licenseServiceStandard.getProtectionKeyId());
                    final String mailSubject = LicenseUIMessages.getString("ProductUpgradePanel.upgrade");
                    final String updateRequestStr = LicenseUIMessages.getString("ProductUpgradePanel.requestUpgradeEmailLine");
                    MailUtil.mailString(updateRequestStr + "\n" + upgradeInfo, mailSubject);
                } catch (final LicenseServiceException e1) {
                    LicenseServiceExceptionUtil.showLicenseServiceException(e1, "SupportInfoPanel.failedToCreateC2V.message", "SupportInfoPanel.failedToCreateC2V.title");
                }
            });
        }
        return requestUpgradeButton;
    }

    /**
     * This method initializes showButton
     *
     * @return javax.swing.JButton
     */
    private JButton getShowButton() {
        if (showButton == null) {
            showButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("ProductUpgradePanel.show"));
            showButton.addActionListener(e -> {
                try {
                    final String protectionKey = licenseServiceStandard.getProtectionKeyId();
                    final String upgradeData = licenseServiceStandard.readLicenseUpgradeInformation(protectionKey);
                    // The suggested name wraps the key id: for a key id of 123 it becomes
                    // "pk123.c2v".
                    final String suggestedFileName = "pk" + protectionKey + ".c2v";
                    final String extension = "c2v";
                    final String descriptionKey = "CustomerToVendor.fileFilter";
                    final ShowTextDialog showTextDialog = new ShowTextDialog("c2v", upgradeData, suggestedFileName, extension, descriptionKey, uiConfiguration);
                    // The dialog is centered over the owner frame before it is made visible.
                    FrameUtils.center(owner, showTextDialog);
                    showTextDialog.setVisible(true);
                } catch (final LicenseServiceException e1) {
                    LicenseServiceExceptionUtil.showLicenseServiceException(e1,
"SupportInfoPanel.failedToShowC2V.message", "SupportInfoPanel.failedToShowC2V.title");
                }
            });
        }
        return showButton;
    }

    /**
     * This method initializes readFromFileButton
     *
     * @return javax.swing.JButton
     */
    private JButton getReadFromFileButton() {
        if (readFromFileButton == null) {
            readFromFileButton = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString("ProductUpgradePanel.readFromFile"));
            readFromFileButton.addActionListener(e -> {
                try {
                    // A null path means no file was chosen, and then nothing else happens; the
                    // chooser accepts the v2c and v2cp extensions.
                    final String path = FileUtils.getPath(null, "VendorToCustomer.fileFilter",
                            ProductUpgradePanel.this, false, "v2c", "v2cp");
                    if (path != null) {
                        final String v2c = FileUtils.readFile(path);
                        // [\s\S] also matches line breaks, and the greedy match runs from the
                        // first "<?xml" to the last "</hasp_info>". Anything before or after is
                        // dropped: for "header<?xml …</hasp_info>trailer" only the XML part
                        // through the closing tag reaches update.
                        final Pattern pattern = Pattern.compile("<\\?xml[\\s\\S]*</hasp_info>");
                        final Matcher matcher = pattern.matcher(v2c);

                        if (matcher.find()) {
                            final String v2cStr = matcher.group();
                            // The status refresh and the restart prompt run only after update
                            // returns; if it throws, control goes straight to the
                            // LicenseServiceException handler.
                            licenseServiceStandard.update(v2cStr);
                            updateStatusLabel();
                            LicenseUIUtils.doRequireApplicationRestart(
                                    ProductUpgradePanel.this, uiConfiguration.getFullProductName());
                        } else {
                            final String message = LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.message");
                            final String title = LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.title");
                            // Text without an XML block up to a closing hasp_info tag is rejected
                            // with an error message and is never passed to the service.
                            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
                        }
                    }
                } catch (HeadlessException | IOException e1) {
                    // File read and headless errors are only logged, so the user sees no message
                    // for them.
                    LOGGER.error(e1);
                } catch (final LicenseServiceException e1) {
                    // Service failures during the update are reported with the V2C activation
                    // message keys.
                    LicenseServiceExceptionUtil.showLicenseServiceException(e1,
                            "VendorToCustomerDialog.failedToActivateV2C.message",
                            "VendorToCustomerDialog.failedToActivateV2C.title");
                }
            });
        }
        return readFromFileButton;
    }

    /**
     * Delegates to the hosting dialog so its title reflects the changed license; called after a
     * V2C file is applied and public for the panels that hold a reference.
     */
    public void updateStatusLabel() {
        licenseDataDialog.updateTitleLabel();
    }

    /**
     * Taken from the configuration, the same name that is passed to the restart prompt.
     */
    public String getProductName() {
        return uiConfiguration.getFullProductName();
    }

	/**
	 * Returns null unless the not-detached layout was built.
	 */
	public Object getDetachDaysValue() {
		return detachValuePanel != null ? detachValuePanel.getValue() : null; 
	}

    /**
     * Thin wrapper that replaces the message's single parameter through MailUtil.
     */
    private static String parseParamText(final String input, final String param1) {
        return MailUtil.parseParamText(input, param1);
    }

    /**
     * The old dialog is hidden and disposed before the network service launches a fresh one in
     * LICENSE_INFORMATION_MODE, so the network service must be non-null when this is called.
     */
    public void restartLicenseDataDialog() {
    	licenseDataDialog.setVisible(false);
    	licenseDataDialog.dispose();
    	licenseServiceNetwork.launchLicenseDataDialog(LicenseDataMode.LICENSE_INFORMATION_MODE);
	}

	/**
	 * Returns null unless the already-detached layout was built.
	 */
	public Object getExtendDetachDaysValue() {
		return extendValuePanel != null ? extendValuePanel.getValue() : null; 
	}

}
