/*
 * Shows the outcome of a product activation as wrapped, read-only bold text. Construction lazily
 * creates a panel and a text area through their getters. setLicenseServiceInfo then writes one of
 * three texts into that text area. A success text may add the activation key and a customer name.
 * A failure text carries the service's status description and code. A generic internal-error text
 * covers the remaining case.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.model.ActivationData;
import ag.leonardo.licensefacade.internal.ui.dialogs.BaseDialog;
import ag.leonardo.licensefacade.service.activation.Customer;
import ag.leonardo.licensefacade.service.activation.DefaultContact;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ProductActivationConfirmationPanel extends JPanel {

    private JPanel activationStatusPanel;
    private JTextArea activationStatusTa;

    private final Color textColor;

    public ProductActivationConfirmationPanel(Color textColor) {
        this.textColor = textColor;
        initialize();
    }

    private void initialize() {
        setOpaque(false);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Calling the getter here creates both the inner panel and the text area during
        // construction; setLicenseServiceInfo relies on that and uses the field directly.
        add(getActivationStatusPanel(), BorderLayout.CENTER);
    }

    private JPanel getActivationStatusPanel() {
        if (activationStatusPanel == null) {
            activationStatusPanel = new JPanel();
            activationStatusPanel.setOpaque(false);
            activationStatusPanel.setLayout(new BorderLayout());

            activationStatusPanel.add(getActivationStatusTextArea(), BorderLayout.CENTER);
        }
        return activationStatusPanel;
    }

    private JTextArea getActivationStatusTextArea() {
        if (activationStatusTa == null) {
            activationStatusTa = new JTextArea();
            activationStatusTa.setFont(BaseDialog.BIG_BOLD_FONT);
            activationStatusTa.setForeground(textColor);
            activationStatusTa.setWrapStyleWord(true);
            activationStatusTa.setLineWrap(true);
            // Transparent so the dialog background shows through; not editable so the message
            // cannot be altered.
            activationStatusTa.setOpaque(false);
            activationStatusTa.setEditable(false);
        }
        return activationStatusTa;
    }

    public void setLicenseServiceInfo(LicenseServiceInfo licenseServiceInfo, boolean success, ActivationData activationData) {
        activationStatusTa.setText(buildActivationMessage(licenseServiceInfo, success, activationData));
    }

    private String buildActivationMessage(LicenseServiceInfo licenseServiceInfo, boolean success, ActivationData activationData) {
        // Success takes priority even when licenseServiceInfo is also given; on success
        // activationData is dereferenced, so it must not be null.
        if (success) {
            return buildSuccessMessage(activationData);
        }

        // A failure without service info falls back to the internal-error text.
        if (licenseServiceInfo != null) {
            return buildFailureMessage(licenseServiceInfo);
        }

        return buildErrorMessage();
    }

    private String buildErrorMessage() {
        return LicenseUIMessages.getString("ProductActivationConfirmationPanel.internalError");
    }

    private String buildSuccessMessage(ActivationData activationData) {
        String activationKey = activationData.getActivationKey();
        String success = LicenseUIMessages.getString("ProductActivationConfirmationPanel.activationSucceeded");
        String registrationInfoPrefix;

        // A null or blank key, or a missing customer, yields only the success line; for example a
        // key of "   " shows just that line.
        if ((activationKey == null) || activationKey.isBlank() || (activationData.getCustomer() == null)) {
            return success;
        }

        registrationInfoPrefix = getCustomerDisplayName(activationData.getCustomer());
        String registrationInfoSuffix = LicenseUIMessages.getString("ProductActivationConfirmationPanel.productKeyisRegistrationInfo");
        MessageFormat messageFormat = new MessageFormat(registrationInfoSuffix);
        // The key is passed as argument 0 to MessageFormat, so it fills a {0} placeholder in the
        // localized pattern.
        String registrationInfoSuffixFormatted = messageFormat.format(new Object[]{activationKey});

        // For a key "ABC" and customer name "Acme", the result has three blocks separated by blank
        // lines: the success line, the formatted key sentence, and "Acme" last.
        return success + "\n\n" + registrationInfoSuffixFormatted + "\n\n" + registrationInfoPrefix;
    }

    private String buildFailureMessage(LicenseServiceInfo licenseServiceInfo) {
        String failure = LicenseUIMessages.getString("ProductActivationConfirmationPanel.activationFailed");
        String statusCode = LicenseUIMessages.getString("ProductActivationConfirmationPanel.statusCode");

        String message = licenseServiceInfo.getStatusDescription();
        int code = licenseServiceInfo.getStatusCode();

        // For example, a status code of 7 makes the text end with the localized status label, a
        // space and 7.
        return failure + "\n\n" + message + "\n\n" + statusCode + " " + code;
    }

    /**
     * The display name is chosen in this order: a non-blank customer name (returned untrimmed),
     * then the default contact's trimmed first and last names, then the literal "Unknown
     * Customer".
     */
    private String getCustomerDisplayName(Customer customer) {
        if (customer == null) {
            return "Unknown Customer";
        }

        // Try to get the customer name first
        String customerName = customer.getName();
        if (customerName != null && !customerName.trim().isEmpty()) {
            return customerName;
        }

        // If no customer name, try to get contact information
        DefaultContact defaultContact = customer.getDefaultContact();
        if (defaultContact != null) {
            String firstName = defaultContact.getFirstName();
            String lastName = defaultContact.getLastName();

            // For example, " Ann " and "Lee" give "Ann Lee"; a name that is null is simply left
            // out.
            if (firstName != null && lastName != null) {
                return firstName.trim() + " " + lastName.trim();
            } else if (firstName != null) {
                return firstName.trim();
            } else if (lastName != null) {
                return lastName.trim();
            }
        }

        return "Unknown Customer";
    }
}
