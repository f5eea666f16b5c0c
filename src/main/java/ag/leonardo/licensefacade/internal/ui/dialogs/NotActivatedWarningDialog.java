/*
 * Warns that the product named in the service configuration is not activated and lets the user
 * either close the warning or choose to activate. It reuses the button row and main panel
 * inherited from BaseDialog: two button slots are repurposed, the others are hidden, and a
 * read-only wrapped text area carries the message. Pressing activate sets the activateProduct flag
 * before disposing, so a caller can read isActivateProduct() after the modal dialog returns.
 * Closing by any other route leaves the flag false.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import lombok.Getter;

public class NotActivatedWarningDialog extends BaseDialog {

  /**
   * Lombok generates isActivateProduct(). The flag starts false and is set to true only in
   * handleActivateProduct.
   */
  @Getter
  private boolean activateProduct;

  /**
   * Kept so that initialize can center the dialog over the owner after construction.
   */
  private final Frame owner;
  private final Color textColor;
  private final String productName;

  public NotActivatedWarningDialog(Frame owner, ServiceConfiguration uiConfiguration) {
    super(owner, uiConfiguration);
    this.owner = owner;
    this.productName = uiConfiguration.getFullProductName();
    this.textColor = uiConfiguration.getTextColor();
    initialize();

  }

  private void initialize() {
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.setModal(true);
    this.setResizable(false);

    setButtons();
    setMainPanel();
    FrameUtils.center(owner, this);
  }

  private void setMainPanel() {
    // The {0} in the translated text is replaced by the full product name.
    JTextArea textArea =
        new JTextArea(MessageFormat.format(LicenseUIMessages
                                               .getString("NotActivatedWarningDialog.text"),
                                           productName));
    textArea.setFont(BIG_BOLD_FONT);
    textArea.setForeground(textColor);
    textArea.setWrapStyleWord(true);
    textArea.setLineWrap(true);
    // Transparent and non-editable, so the wrapped text reads like a label over the panel
    // background.
    textArea.setOpaque(false);
    textArea.setEditable(false);
    getMainPanel().add(textArea, BorderLayout.CENTER);
  }

  private void setButtons() {
    JButton cancelButton = getButton4();
    cancelButton.setText(LicenseUIMessages.getString("closeButton"));
    cancelButton.addActionListener(e -> this.handleCancel());
    cancelButton.setVisible(true);
    getButton3().setVisible(false);
    JButton activateProductButton = getButton2();
    activateProductButton
        .setText(LicenseUIMessages.getString("NotActivatedWarningDialog.activateProduct"));
    activateProductButton.addActionListener(e -> this.handleActivateProduct());
    // Only button2 (activate) and button4 (close) stay in use. button1 is hidden together with the
    // component returned by getButton1Strut.
    getButton1().setVisible(false);
    getButton1Strut().setVisible(false);

  }

  private void handleActivateProduct() {
    // The flag is set before dispose, so it already holds its value when a modal caller resumes.
    this.activateProduct = true;
    this.setVisible(false);
    this.dispose();
  }

  private void handleCancel() {
    this.setVisible(false);
    this.dispose();
  }

}
