/*
 * Builds the support page of the licence data dialog as three stacked sections in one grid:
 * support information, the error log, and a mail link for support. Each section is a titled panel
 * followed, when buttons are given, by a right-aligned button row. The show and send buttons read
 * from the licence service or the configured error log file. They show the text in a
 * ShowTextDialog centred on the licence data dialog or hand it to MailUtil, and report read
 * failures to the user.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.ShowTextDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.components.JLinkLabel;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;
import ag.leonardo.licensefacade.api.ui.util.MailUtil;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.ui.dialogs.LicenseServiceExceptionUtil;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Support page of the licence data dialog: support information, error log and support contact.
 */
public class SupportInfoPanel extends JPanel {

    private static final Logger LOGGER = LogManager.getLogger(SupportInfoPanel.class);

    /**
     * Key passed to getApplicationInfoString when the error log is mailed.
     */
    private static final String ERROR_LOG_INFO_KEY = "errorLog";

    private final LicenseServiceBase softwareLicenseService;
    private final ServiceConfiguration uiConfiguration;
    private final LicenseDataDialog licenseDataDialog;

    public SupportInfoPanel(final LicenseServiceBase softwareLicenseService, final ServiceConfiguration uiConfiguration,
                            final LicenseDataDialog licenseDataDialog) {
        super();
        this.softwareLicenseService = softwareLicenseService;
        this.uiConfiguration = uiConfiguration;
        this.licenseDataDialog = licenseDataDialog;
        initialize();
    }

    private void initialize() {
        final JPanel gridPanel = new JPanel(new GridBagLayout());
        gridPanel.setOpaque(false);

        // One constraints object is shared by all rows: addSection changes only anchor and gridy,
        // so gridx 0, the three-column width and the insets apply to every row.
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 3;
        constraints.insets = new Insets(15, 0, 5, 0);

        // Sections are added top to bottom in call order, since each call advances gridy past the
        // rows it adds.
        addSection(gridPanel, constraints, "SupportInfoPanel.supportInfo",
                createTextPanel("SupportInfoPanel.supportInfo.line1"),
                createButton("SupportInfoPanel.show", this::showSupportInformation),
                createButton("SupportInfoPanel.send", this::mailSupportInformation));

        addSection(gridPanel, constraints, "SupportInfoPanel.errorLog",
                createTextPanel("SupportInfoPanel.errorLog.line1"),
                createButton("SupportInfoPanel.show", this::showErrorLog),
                createButton("SupportInfoPanel.send", this::mailErrorLog));

        final String supportAddress = LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail");
        final JLinkLabel linkLabel = new JLinkLabel(uiConfiguration.getMailLinkColor(),
                uiConfiguration.getMailHoverColor(), uiConfiguration.getMailPressColor());
        linkLabel.setText(supportAddress);
        linkLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        // Clicking the link opens a problem mail to the same address the label shows.
        linkLabel.addActionListener(e -> MailUtil.mailProblem(supportAddress, "problem"));
        // The contact section has no buttons, so it takes a single grid row.
        addSection(gridPanel, constraints, "SupportInfoPanel.contact",
                createTextPanel("SupportInfoPanel.contact.line1", linkLabel));

        setLayout(new BorderLayout());
        setOpaque(false);
        // gridPanel sits in the north of a BorderLayout so the sections keep their preferred
        // height at the top instead of stretching over the panel.
        setBorder(BorderFactory.createEmptyBorder(3, 25, 0, 0));
        add(gridPanel, BorderLayout.NORTH);
    }

    private void addSection(final JPanel gridPanel, final GridBagConstraints constraints, final String titleKey,
                            final JPanel centerPanel, final JButton... buttons) {
        // Titles anchor left and button rows anchor right within the shared width; a section with
        // two buttons fills rows gridy and gridy+1 and leaves gridy two higher.
        constraints.anchor = GridBagConstraints.WEST;
        gridPanel.add(new LicenseManagementPanel(LicenseUIMessages.getString(titleKey), centerPanel, uiConfiguration),
                constraints);
        constraints.gridy++;
        if (buttons.length > 0) {
            final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonsPanel.setOpaque(false);
            // The strut keeps at least 170 pixels of width in front of the buttons in each button
            // row.
            buttonsPanel.add(Box.createHorizontalStrut(170));
            for (final JButton button : buttons) {
                buttonsPanel.add(button);
            }
            constraints.anchor = GridBagConstraints.EAST;
            gridPanel.add(buttonsPanel, constraints);
            constraints.gridy++;
        }
    }

    private JPanel createTextPanel(final String textKey, final JLinkLabel... links) {
        final JLabel label = new JLabel(LicenseUIMessages.getString(textKey));
        label.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        label.setForeground(uiConfiguration.getTextColor());
        final JPanel textPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        textPanel.setOpaque(false);
        textPanel.add(label);
        // Links follow the text on the same line with no gap, because the flow layout uses zero
        // spacing.
        for (final JLinkLabel link : links) {
            textPanel.add(link);
        }
        return textPanel;
    }

    private JButton createButton(final String textKey, final Runnable action) {
        final JButton button = LicenseUIButtonUtil.createButton(uiConfiguration, LicenseUIMessages.getString(textKey));
        button.addActionListener(e -> action.run());
        return button;
    }

    private void showSupportInformation() {
        try {
            // The support information is read anew on each click; if the service fails, its error
            // is shown with the support-info message keys.
            final String supportInformation = softwareLicenseService.readSupportInformation();
            showText(LicenseUIMessages.getString("SupportInfoPanel.supportInfo"), supportInformation,
                    "supportInfo.txt", "txt", "CustomerToVendor.fileFilterTxt");
        } catch (final LicenseServiceException e) {
            LicenseServiceExceptionUtil.showLicenseServiceException(e,
                    "SupportInfoPanel.failedToReadSupportInfo.message", "SupportInfoPanel.failedToReadSupportInfo.title");
        }
    }

    private void mailSupportInformation() {
        try {
            // Mailing reads the support information again rather than reusing any text shown
            // before.
            final String supportInformation = softwareLicenseService.readSupportInformation();
            MailUtil.mailString(supportInformation, LicenseUIMessages.getString("SupportInfoPanel.supportInfo.subject"));
        } catch (final LicenseServiceException e) {
            LicenseServiceExceptionUtil.showLicenseServiceException(e,
                    "SupportInfoPanel.failedToReadSupportInfo.message", "SupportInfoPanel.failedToReadSupportInfo.title");
        }
    }

    private void showErrorLog() {
        final String fileName = uiConfiguration.getErrorLogFileName();
        try {
            // The error log is read from the configured file name at click time; a read failure is
            // logged and an alert names that file.
            showText(LicenseUIMessages.getString("SupportInfoPanel.errorLog"), FileUtils.readFile(fileName),
                    null, null, null);
        } catch (final IOException e) {
            LOGGER.error(e);
            MailUtil.showErrorAlert(this, "SupportInfoPanel.failedToReadErrorLog", fileName, null, null);
        }
    }

    private void mailErrorLog() {
        // Mailing the error log is handed to MailUtil with the file name, the application info
        // string for the errorLog key, this panel and the Windows flag of the configuration.
        MailUtil.mailErrorLog(uiConfiguration.getErrorLogFileName(),
                uiConfiguration.getApplicationInfoString(ERROR_LOG_INFO_KEY), this, uiConfiguration.isWindows(), null);
    }

    private void showText(final String title, final String text, final String suggestedFileName,
                          final String extension, final String descriptionKey) {
        final ShowTextDialog showTextDialog =
                new ShowTextDialog(title, text, suggestedFileName, extension, descriptionKey, uiConfiguration);
        // The text dialog is centred on the licence data dialog rather than on this panel before
        // it is shown.
        FrameUtils.center(licenseDataDialog, showTextDialog);
        showTextDialog.setVisible(true);
    }
}
