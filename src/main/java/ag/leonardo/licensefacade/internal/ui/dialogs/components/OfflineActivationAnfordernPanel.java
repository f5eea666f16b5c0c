/*
 * Builds a Swing panel that offers two ways to request an offline activation: sending an email or
 * saving a text file. The constructor takes colours from the ServiceConfiguration and keeps the
 * dialog and the license service. initialize then lays out labels, a mail link and two buttons on
 * a GridBagLayout. Each button handler reads the recipient fingerprint from the license service
 * when clicked and joins it with the dialog's product key and customer info. The mail button hands
 * that text to MailUtil, the save button to FileUtils, and a LicenseServiceException from either
 * is shown through LicenseServiceExceptionUtil with the same message keys.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.dialogs.components.JLinkLabel;
import ag.leonardo.licensefacade.api.ui.util.MailUtil;
import ag.leonardo.licensefacade.internal.ui.dialogs.LicenseServiceExceptionUtil;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OfflineActivationAnfordernPanel extends JPanel {

    /**
     * Right inset in pixels for the column 0 cells (title, mail label, mail button), keeping a gap
     * between the mail column and the file column.
     */
    private static final int RIGHT_MARGIN = 110;

    private Color textColor;
    private Color bgColor;

    private ProductActivationDialog productActivationDialog;

    private ServiceConfiguration uiConfiguration;
    private LicenseServiceStandard softwareLicenseService;

    public OfflineActivationAnfordernPanel(ProductActivationDialog productActivationDialog, ServiceConfiguration uiConfiguration,
                                           LicenseServiceStandard softwareLicenseService) {
        this.uiConfiguration = uiConfiguration;
        this.textColor = uiConfiguration.getTextColor();
        this.bgColor = uiConfiguration.getButtonBackgroundColor();
        this.productActivationDialog = productActivationDialog;
        this.softwareLicenseService = softwareLicenseService;
        // initialize must run last because it reads every field assigned above while building
        // components.
        initialize();
    }

    private void initialize() {
        setOpaque(false);
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // One constraints object is reused for every add, so each cell inherits insets, gridwidth
        // and gridheight from the previous one unless they are reset.
        GridBagConstraints c = new GridBagConstraints();

        // 1. Zeile

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 2;
        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);

        JLabel offlineAktivierungLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationAnfordernPanel.title"));
        offlineAktivierungLabel.setFont(ProductActivationDialog.BIGGER_BOLD_FONT);
        offlineAktivierungLabel.setForeground(textColor);
        add(offlineAktivierungLabel, c);

        // 2. Zeile

        c.gridwidth = 1;
        // The insets still hold the title's 30-pixel bottom and 110-pixel right margin, so the
        // mail label gets the same gap.
        c.gridy++;
        // A gridheight of 2 lets the mail label fill column 0 for both this row and the next, so
        // the next row places its cells from column 1 on.
        c.gridheight = 2;

        JLabel mailSendenLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationAnfordernPanel.mailSendenLabel"));
        mailSendenLabel.setForeground(textColor);
        mailSendenLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(mailSendenLabel, c);

        c.gridheight = 1;
        c.gridx = 1;
        c.gridwidth = 2;
        c.insets = new Insets(0, 0, 0, 0);

        JLabel fileSpeichernLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationAnfordernPanel.saveFileLabel"));
        fileSpeichernLabel.setForeground(textColor);
        fileSpeichernLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(fileSpeichernLabel, c);

        // 3. Zeile

        c.gridy++;
        // gridx is still 1 from the row above, so the mail link lands in column 1, under the
        // save-file label, while the mail label still occupies column 0.
        c.gridwidth = 1;
        c.insets = new Insets(0, 0, 20, 0);

        JLinkLabel mailLinkLabel = new JLinkLabel(uiConfiguration.getMailLinkColor(), uiConfiguration.getMailHoverColor(), uiConfiguration.getMailPressColor());
        mailLinkLabel.setText(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail"));
        mailLinkLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        // Clicking the link passes the same message text shown on the link, plus the literal
        // "offlineAktivierung", to MailUtil.mailProblem.
        mailLinkLabel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                MailUtil.mailProblem(LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail"), "offlineAktivierung");
            }
        });

        add(mailLinkLabel, c);

        c.gridx = 2;
        c.insets = new Insets(0, 5, 20, 0);

        JLabel fileSpeichernNachKontaktLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationAnfordernPanel.saveFileSuffixLabel"));
        fileSpeichernNachKontaktLabel.setForeground(textColor);
        fileSpeichernNachKontaktLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(fileSpeichernNachKontaktLabel, c);

        // 4. Zeile

        c.gridx = 0;
        // gridwidth stays 1 from the previous row, so the mail button takes column 0 only.
        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);
        c.gridy++;

        LicenseUiButton mailButton = LicenseUIButtonUtil.createButton(LicenseUIMessages.getString("OfflineActivationAnfordernPanel.sendMailButton"), textColor, bgColor);
        mailButton.setPreferredSize(new Dimension(200, 30));

        mailButton.addActionListener(e -> {
            try {
                // The fingerprint is read on each click, not once at construction; if it throws,
                // no mail is built and the catch shows the error.
                String fingerPrint = softwareLicenseService.readRecipientFingerprint();

                String subject = LicenseUIMessages.getString("offlineAktivierung");
                String prefix = LicenseUIMessages.getString("OfflineActivationAnfordernPanel.requestOfflineActivationEmailLine");
                String productKey = LicenseUIMessages.getString("RegistrationPanel.productKey") + " = " + productActivationDialog.getProductKey();
                String haspServer = productActivationDialog.getCustomerInfo();
                String info = LicenseUIMessages.getString("haspInfo");

                // The prefix is joined to the product key with no separator. With prefix P, key K,
                // customer info C, hasp text H and fingerprint F, the body reads P + label + " = "
                // + K, newline, C, blank line, H, blank line, F.
                String content = prefix + productKey + "\n" + haspServer + "\n\n" + info + "\n\n" + fingerPrint;
                MailUtil.mailString(content, subject);
            } catch (LicenseServiceException ex) {
                LicenseServiceExceptionUtil.showLicenseServiceException(ex, "SupportInfoPanel.failedToCreateC2V.message", "SupportInfoPanel.failedToCreateC2V.title");
            }
        });
        add(mailButton, c);

        c.gridx = 1;
        c.gridwidth = 2;
        c.insets = new Insets(0, 0, 30, 0);

        LicenseUiButton fileSaveButton = LicenseUIButtonUtil.createButton(LicenseUIMessages.getString("OfflineActivationStartPanel.saveFileButton"), textColor, bgColor);
        fileSaveButton.setPreferredSize(new Dimension(200, 30));
        fileSaveButton.addActionListener(e -> {
            try {
                String fingerPrint = softwareLicenseService.readRecipientFingerprint();

                String productKey = LicenseUIMessages.getString("RegistrationPanel.productKey") + " = " + productActivationDialog.getProductKey();
                String haspServer = productActivationDialog.getCustomerInfo();
                String info = LicenseUIMessages.getString("haspInfo");

                // Same text as the mail body, but without the prefix line.
                String content = productKey + "\n" + haspServer + "\n\n" + info + "\n\n" + fingerPrint;
                // The default file name is the localized subject plus ".txt". The extension and
                // the filter message key are passed to FileUtils alongside it.
                String fileName = LicenseUIMessages.getString("offlineAktivierung") + ".txt";
                String ext = "txt";
                String msgKey = "CustomerToVendor.fileFilterTxt";
                FileUtils.saveStrToFile(content, fileName, ext, msgKey, productActivationDialog);
            } catch (LicenseServiceException ex) {
                LicenseServiceExceptionUtil.showLicenseServiceException(ex, "SupportInfoPanel.failedToCreateC2V.message", "SupportInfoPanel.failedToCreateC2V.title");
            }
        });
        add(fileSaveButton, c);

        // 5. Zeile

        c.gridy++;
        c.gridx = 0;
        c.gridwidth = 1;
        // No other cell sets a weight, so all extra height goes to this last row and all extra
        // width to column 0, keeping the content packed at the top.
        c.weightx = 1;
        c.weighty = 1;
        // The single-space label only exists to carry those weights.
        add(new JLabel(" "), c);
    }

}
