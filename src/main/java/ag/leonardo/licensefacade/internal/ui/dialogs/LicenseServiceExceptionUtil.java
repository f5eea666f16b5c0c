/*
 * Reports a failed license-service call by combining a translated message with the status code and
 * description carried by the exception. It logs that text with the stack trace and then shows the
 * same text in an error dialog with a translated title. The three-argument overload delegates with
 * no substitution parameter.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LicenseServiceExceptionUtil {

  /**
   * Log entries go to the logger named after LicenseServiceException, not after this utility
   * class.
   */
  private static final Logger LOGGER =
      LogManager.getLogger(LicenseServiceException.class);

  public static void showLicenseServiceException(LicenseServiceException e,
                                                 String messageKey, String titleKey) {
    showLicenseServiceException(e, messageKey, titleKey, null);
  }

  /**
   * shows a JOptionPane.ERROR_MESSAGE logs the Exception
   *
   * @param e
   * @param messageKey
   * @param titleKey
   * @param param to replace {0} within the messageKey translation
   */
  public static void showLicenseServiceException(LicenseServiceException e,
                                                 String messageKey, String titleKey,
                                                 String param) {

    LicenseServiceInfo info = e.getLicenseServiceInfo();

    String firstMessage = LicenseUIMessages.getString(messageKey);
    // Without a param the translation is used unchanged. With one, MessageFormat replaces {0} and
    // treats single quotes as escape characters.
    if (param != null) {
      firstMessage = MessageFormat.format(firstMessage, param);
    }

    String message =
        firstMessage + "\nStatus Code: " + info.getStatusCode() + " - "
            + info.getStatusDescription();
    LOGGER.error(message, e);

    String title = LicenseUIMessages.getString(titleKey);
    // A null parent makes JOptionPane use its default frame. The call blocks until the user closes
    // the dialog.
    JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);

  }

}
