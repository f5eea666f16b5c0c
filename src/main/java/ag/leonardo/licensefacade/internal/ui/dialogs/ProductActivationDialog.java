/*
 * Drives product activation as a card-based wizard inside one dialog. Every page change goes
 * through showPage, which swaps the visible card and rebinds the four shared bottom buttons to
 * that page's actions, so the flow is a chain of show and handle methods. The online path runs
 * from the terms through the product key, skipping registration when the service already knows a
 * customer for the key, to activation and confirmation. The offline path stores the form's
 * customer, then reads a V2C file and updates the licence with it. productKey, customer and
 * activated are filled along the way.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.LicenseData;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.service.LicenseDataService;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;
import ag.leonardo.licensefacade.internal.model.ActivationData;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationFlow.ConfirmationOutcome;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.OfflineActivationAnfordernPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.OfflineActivationExecutionPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.OfflineActivationStartPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductActivationConfirmationPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductActivationSoftwarePanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.ProductActivationTermsPanel;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.RegistrationPanel;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;
import ag.leonardo.licensefacade.service.activation.Address;
import ag.leonardo.licensefacade.service.activation.Customer;
import ag.leonardo.licensefacade.service.activation.DefaultContact;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Wizard that activates the product: terms, product key, registration, activation at the licensing
 * service and confirmation, or the offline activation by request and V2C file.
 */
public class ProductActivationDialog extends BaseDialog {

  private static final Logger LOGGER = LogManager.getLogger(ProductActivationDialog.class);

  private static final String TERMS_PAGE = "termsPage";
  private static final String PRODUCT_KEY_PAGE = "productKeyPage";
  private static final String REGISTRATION_PAGE = "registrationPage";
  private static final String CONFIRMATION_PAGE = "confirmationPage";
  private static final String OFFLINE_START_PAGE = "offlineStartPage";
  private static final String OFFLINE_REQUEST_PAGE = "offlineRequestPage";
  private static final String OFFLINE_EXECUTION_PAGE = "offlineExecutionPage";

  /**
   * Matches from the first <?xml to the last </hasp_info>, newlines included, so text before or
   * after the licence data is dropped; a file holding a header line, the XML and a trailing blank
   * line yields just the XML.
   */
  private static final Pattern V2C_PATTERN = Pattern.compile("<\\?xml[\\s\\S]*</hasp_info>");

  /**
   * Kept only to centre the dialog over it in initialize.
   */
  private final Frame owner;
  private final transient LicenseServiceStandard softwareLicenseService;
  private final Color textColor;

  private JPanel cardsPanel;
  private ProductActivationTermsPanel termsPanel;
  private ProductActivationSoftwarePanel softwarePanel;
  private RegistrationPanel registrationPanel;
  private ProductActivationConfirmationPanel confirmationPanel;
  private OfflineActivationExecutionPanel offlineExecutionPanel;

  /**
   * False until a confirmation page is shown; then it holds whether that activation succeeded.
   */
  @Getter
  private boolean activated;
  @Getter
  private String productKey;
  /**
   * Customer of the current activation, set by online activation or when leaving the registration
   * page for the offline path; null before either.
   */
  private transient Customer customer;

  public ProductActivationDialog(Frame owner, LicenseServiceStandard softwareLicenseService,
                                 ServiceConfiguration uiConfiguration) {
    super(owner, uiConfiguration);
    this.owner = owner;
    this.softwareLicenseService = softwareLicenseService;
    this.textColor = uiConfiguration.getTextColor();
    initialize();
  }

  /**
   * The cards must exist before showTermsPage, since showPage reads termsPanel and cardsPanel.
   */
  private void initialize() {
    setCards();
    showTermsPage();
    FrameUtils.center(owner, this);
  }

  private void setCards() {
    cardsPanel = new JPanel(new CardLayout());
    cardsPanel.setOpaque(false);
    termsPanel = new ProductActivationTermsPanel(this, uiConfiguration);
    softwarePanel = new ProductActivationSoftwarePanel(textColor);
    registrationPanel = new RegistrationPanel(uiConfiguration);
    confirmationPanel = new ProductActivationConfirmationPanel(textColor);
    // The execution panel is kept in a field because executeOfflineActivation later reads the
    // chosen V2C path from it.
    offlineExecutionPanel = new OfflineActivationExecutionPanel(this, uiConfiguration, softwareLicenseService,
        textColor, uiConfiguration.getButtonBackgroundColor());
    cardsPanel.add(termsPanel, TERMS_PAGE);
    cardsPanel.add(softwarePanel, PRODUCT_KEY_PAGE);
    cardsPanel.add(registrationPanel, REGISTRATION_PAGE);
    cardsPanel.add(confirmationPanel, CONFIRMATION_PAGE);
    // The start and request panels are not kept in fields; each is given this dialog when it is
    // created.
    cardsPanel.add(new OfflineActivationStartPanel(this, textColor, uiConfiguration.getButtonBackgroundColor()),
        OFFLINE_START_PAGE);
    cardsPanel.add(new OfflineActivationAnfordernPanel(this, uiConfiguration, softwareLicenseService),
        OFFLINE_REQUEST_PAGE);
    cardsPanel.add(offlineExecutionPanel, OFFLINE_EXECUTION_PAGE);
    getMainPanel().add(cardsPanel, BorderLayout.CENTER);
  }

  /**
   * Shows a page with its bottom buttons: button1 offline activation, button2 back, button3 next and
   * button4 cancel (close on the confirmation page). A null action hides its button.
   */
  private void showPage(String page, Runnable offline, Runnable back, String nextKey, Runnable next) {
    // The navigation panel is cleared on every page change, so content put there by the terms
    // panel does not stay on other pages.
    getNavigationPanel().removeAll();
    if (TERMS_PAGE.equals(page)) {
      termsPanel.fillNavigationPanel();
    }
    setButton(getButton1(), "ProductActivationDialog.offlineActivation", offline);
    setButton(getButton2(), "ProductActivationDialog.back", back);
    setButton(getButton3(), nextKey, next);
    boolean confirmation = CONFIRMATION_PAGE.equals(page);
    // The fourth button is always shown and closes the dialog; only its label changes on the
    // confirmation page.
    setButton(getButton4(), confirmation ? "closeButton" : "cancel", this::close);
    ((CardLayout) cardsPanel.getLayout()).show(cardsPanel, page);
    revalidate();
    repaint();
  }

  private static void setButton(JButton button, String textKey, Runnable action) {
    // Old listeners are removed first because the same four buttons are reused for every page;
    // without this a click would also run the actions of pages shown earlier.
    for (ActionListener listener : button.getActionListeners()) {
      button.removeActionListener(listener);
    }
    button.setVisible(action != null);
    if (action != null) {
      button.setText(LicenseUIMessages.getString(textKey));
      button.addActionListener(e -> action.run());
    }
  }

  private void showTermsPage() {
    showPage(TERMS_PAGE, null, null, "ProductActivationDialog.accept", this::showProductKeyPage);
  }

  private void showProductKeyPage() {
    showPage(PRODUCT_KEY_PAGE, null, this::showTermsPage, "ProductActivationDialog.next", this::handleProductKey);
    softwarePanel.requestFocusInActivationKey();
  }

  private void showRegistrationPage() {
    // Only the registration page offers offline activation, since the offline path needs the
    // form's customer data.
    showPage(REGISTRATION_PAGE, this::handleOfflineActivation, this::showProductKeyPage,
        "ProductActivationDialog.activate", this::handleRegistration);
  }

  private void showOfflineStartPage() {
    // Passing null for next hides the third button on this page.
    showPage(OFFLINE_START_PAGE, null, this::showRegistrationPage, null, null);
  }

  public void requestOfflineActivation() {
    showPage(OFFLINE_REQUEST_PAGE, null, this::showOfflineStartPage, null, null);
  }

  public void showOfflineActivationExecutionPanel() {
    showPage(OFFLINE_EXECUTION_PAGE, null, this::showOfflineStartPage, "ProductActivationDialog.activate",
        this::executeOfflineActivation);
  }

  private void close() {
    setVisible(false);
    dispose();
  }

  private void handleProductKey() {
    // A ParseException from the key field is only logged, and the wizard stays on the key page.
    try {
      productKey = softwarePanel.getActivationKeyText().trim();
    } catch (ParseException e) {
      LOGGER.error(e);
      return;
    }
    Optional<Customer> registeredCustomer = Optional.empty();
    // A failed lookup is treated like an unknown key: the warning is logged and the user is sent
    // to the registration page.
    try {
      registeredCustomer = softwareLicenseService.getActivationService().findRegisteredCustomer(productKey);
    } catch (LicenseServiceException e) {
      LOGGER.warn("Lookup of the registered customer failed", e);
    }
    // A customer already registered for the key is activated directly, skipping the registration
    // form.
    if (registeredCustomer.isPresent()) {
      activateOnline(registeredCustomer.get());
    } else {
      showRegistrationPage();
    }
  }

  private void handleRegistration() {
    if (checkRegistrationInputs()) {
      activateOnline(registrationPanel.createRegisteredCustomer());
    }
  }

  /**
   * customer is set here because the offline path never goes through activateOnline, yet the
   * confirmation page and saveActivationData read it.
   */
  private void handleOfflineActivation() {
    if (checkRegistrationInputs()) {
      customer = registrationPanel.createRegisteredCustomer();
      showOfflineStartPage();
    }
  }

  private boolean checkRegistrationInputs() {
    // An invalid form shows a warning and returns false, leaving the user on the registration
    // page.
    boolean valid = registrationPanel.isInputsValid();
    if (!valid) {
      JOptionPane.showMessageDialog(this,
          LicenseUIMessages.getString("ProductActivationDialog.inputsInvalid.message"),
          LicenseUIMessages.getString("ProductActivationDialog.inputsInvalid.title"),
          JOptionPane.WARNING_MESSAGE);
    }
    return valid;
  }

  private void activateOnline(Customer activationCustomer) {
    // customer is set before the flow runs so it is available to the confirmation page whatever
    // the outcome.
    customer = activationCustomer;
    // ProductActivationFlow receives the product confirmation and the activation call as callbacks
    // and decides from their outcome whether the confirmation page is shown; otherwise the wizard
    // stays on the current page.
    ProductActivationFlow.Result result = ProductActivationFlow.run(this::confirmProducts,
        () -> softwareLicenseService.activate(productKey, activationCustomer));
    if (result.shouldShowConfirmationPanel()) {
      showConfirmationPage(result.activated(), result.info());
    }
  }

  private ConfirmationOutcome confirmProducts() {
    List<String> productNames = softwareLicenseService.getProductKeyDetail(productKey);
    String message = MessageFormat.format(
        LicenseUIMessages.getString("ProductActivationDialog.confirmProducts.message"),
        String.join("\n", productNames));
    int choice = JOptionPane.showConfirmDialog(this, message,
        LicenseUIMessages.getString("ProductActivationDialog.confirmProducts.title"), JOptionPane.YES_NO_OPTION);
    // Only Yes accepts; No or closing the question counts as cancelled.
    return choice == JOptionPane.YES_OPTION ? ConfirmationOutcome.ACCEPTED : ConfirmationOutcome.CANCELLED;
  }

  private void executeOfflineActivation() {
    String v2cPath = offlineExecutionPanel.getV2CPath();
    // With no path the method returns without any message.
    if (v2cPath == null) {
      return;
    }
    try {
      Matcher matcher = V2C_PATTERN.matcher(FileUtils.readFile(v2cPath));
      if (!matcher.find()) {
        JOptionPane.showMessageDialog(this,
            LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.message"),
            LicenseUIMessages.getString("UpgradeDatenEingebenDialog.wrongUpgradeData.title"),
            JOptionPane.ERROR_MESSAGE);
        return;
      }
      // Only the matched XML span is passed to update; success shows the confirmation page with no
      // service info.
      softwareLicenseService.update(matcher.group());
      showConfirmationPage(true, null);
    } catch (IOException e) {
      LOGGER.error(e);
    } catch (LicenseServiceException e) {
      LOGGER.error("Offline activation failed", e);
      showConfirmationPage(false, e.getLicenseServiceInfo());
    }
  }

  private void showConfirmationPage(boolean success, LicenseServiceInfo info) {
    // activated records the result shown here, so callers can read whether the last activation
    // succeeded.
    activated = success;
    ActivationData activationData = new ActivationData();
    activationData.setActivationKey(productKey);
    activationData.setCustomer(customer);
    confirmationPanel.setLicenseServiceInfo(info, success, activationData);
    showPage(CONFIRMATION_PAGE, null, null, null, null);
  }

  /**
   * Stores the licence data of the activated product key for the current protection key.
   */
  public void saveActivationData() {
    // The stored name prefers the customer's own name; if that is blank, first and last name of
    // the default contact are joined with a space, skipping null parts, so a contact with only a
    // last name gives just that name. With no customer, name and email are null.
    DefaultContact contact = customer == null ? null : customer.getDefaultContact();
    String name = customer != null && StringUtils.isNotBlank(customer.getName()) ? customer.getName()
        : contact == null ? null : Stream.of(contact.getFirstName(), contact.getLastName())
            .filter(Objects::nonNull).collect(Collectors.joining(" "));
    String email = contact == null ? null : contact.getEmailId();
    // The record ties the product key to the protection key id the service reports at the time of
    // saving.
    LicenseDataService.saveLicenseData(
        new LicenseData(name, productKey, softwareLicenseService.getProtectionKeyId(), email));
  }

  public String getTermsString() {
    return uiConfiguration.getTermsString();
  }

  /**
   * @return the values of the registration form as text lines, for the offline activation request
   */
  public String getCustomerInfo() {
    // The form is read afresh on each call, so the lines reflect the current inputs rather than
    // the stored customer.
    Customer formCustomer = registrationPanel.createRegisteredCustomer();
    DefaultContact contact = formCustomer.getDefaultContact();
    // Only the first address of the form customer is used.
    Address address = formCustomer.getAddresses().getAddress().getFirst();
    return String.join("\n",
        line("RegistrationPanel.nameLabel", contact.getLastName()),
        line("RegistrationPanel.firstNameLabel", contact.getFirstName()),
        line("RegistrationPanel.addressLabel", address.getStreet()),
        line("RegistrationPanel.plzLabel", address.getZip()),
        line("RegistrationPanel.ortLabel", address.getCity()),
        line("RegistrationPanel.phoneLabel", formCustomer.getPhone()),
        "E-Mail: " + contact.getEmailId());
  }

  private static String line(String labelKey, String value) {
    // Asterisks are stripped from the label text, so a label "PLZ*" with the value 12345 gives the
    // line "PLZ 12345".
    return LicenseUIMessages.getString(labelKey).replace("*", "") + " " + value;
  }
}
