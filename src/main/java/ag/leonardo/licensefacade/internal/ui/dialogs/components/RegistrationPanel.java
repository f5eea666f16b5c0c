/*
 * Builds a Swing form that asks for a registrant's family and first name, street, zip, city, phone
 * and e-mail, checks the mandatory entries, and turns them into a Customer model. The constructor
 * reads the label colour from the ServiceConfiguration and then lays out label/field pairs on a
 * four-column GridBagLayout. Each field getter creates its text field on first call and caches it,
 * so layout, validation and customer creation all work on the same instances.
 * createRegisteredCustomer does no checking of its own; isInputsValid is where the mandatory
 * entries are enforced.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.dialogs.BaseDialog;
import ag.leonardo.licensefacade.service.activation.Address;
import ag.leonardo.licensefacade.service.activation.Addresses;
import ag.leonardo.licensefacade.service.activation.Customer;
import ag.leonardo.licensefacade.service.activation.DefaultContact;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>
 * Panel that ask the user for registration details.<br>
 * Hereby also the model is build for the creation of a new Customer element.
 * </p>
 */

public class RegistrationPanel extends JPanel {
  /**
   * Font for every field label; the title uses BaseDialog's bigger bold font instead.
   */
  public static Font PLAIN_FONT = new Font("arial", Font.PLAIN, 12);

  /**
   * Foreground colour for every label, read once in the constructor.
   */
  private Color textColor;

  /**
   * Holds the family name, since createRegisteredCustomer passes its text to setLastName.
   */
  private JTextField nameField;

  private JTextField firstNameField;

  private JTextField addressField;

  private JTextField emailField;

  /**
   * Like the other field references, this stays null until its getter first runs and then keeps
   * that instance.
   */
  private JTextField plzField;

  private JTextField ortField;

  private JTextField phoneField;

  public RegistrationPanel(ServiceConfiguration uiConfiguration) {
    // Must run before initialize, because every label reads textColor while it is being built.
    this.textColor = uiConfiguration.getTextColor();
    initialize();

  }

  /**
   * One GridBagConstraints object is reused for every cell, so each setting carries over to later
   * cells until it is changed again. Labels go in columns 0 and 2, anchored EAST with
   * LABEL_INSETS. Fields go in columns 1 and 3, anchored WEST with FIELD_INSETS.
   */
  private void initialize() {
    setOpaque(false);
    this.setLayout(new GridBagLayout());
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.WEST;
    // The title spans all four columns; the first row below it resets gridwidth to 1.
    constraints.gridwidth = 4;
    constraints.insets = FIELD_INSETS;
    JLabel titleLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.title"));//$NON-NLS-1$
    titleLabel.setFont(BaseDialog.BIGGER_BOLD_FONT);
    titleLabel.setForeground(textColor);
    add(titleLabel, constraints);

    // name
    constraints.gridy++;
    constraints.gridx = 0;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = LABEL_INSETS;
    JLabel nameLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.nameLabel"));//$NON-NLS-1$
    nameLabel.setFont(PLAIN_FONT);
    nameLabel.setForeground(textColor);
    add(nameLabel, constraints);

    constraints.gridx = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getNameField(), constraints);

    // first name
    constraints.gridx = 2;
    // gridy is not incremented here, so the first name pair sits on the same row as the name pair,
    // in columns 2 and 3.
    JLabel firstNameLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.firstNameLabel"));//$NON-NLS-1$
    constraints.insets = LABEL_INSETS;
    constraints.anchor = GridBagConstraints.EAST;
    firstNameLabel.setFont(PLAIN_FONT);
    firstNameLabel.setForeground(textColor);
    add(firstNameLabel, constraints);

    constraints.gridx = 3;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getFirstNameField(), constraints);

    // address
    constraints.gridy++;
    constraints.gridx = 0;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = LABEL_INSETS;
    JLabel addressLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.addressLabel"));//$NON-NLS-1$
    addressLabel.setFont(PLAIN_FONT);
    addressLabel.setForeground(textColor);
    add(addressLabel, constraints);

    constraints.gridx = 1;
    // The street field covers columns 1 to 3 and fills that width horizontally, so it needs no
    // column count of its own.
    constraints.gridwidth = 3;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getAddressField(), constraints);

    // zip
    constraints.gridy++;
    constraints.gridx = 0;
    constraints.gridwidth = 1;
    // Resets the fill set for the street field; without this, the zip field and every later field
    // would also stretch.
    constraints.fill = GridBagConstraints.NONE;
    constraints.insets = LABEL_INSETS;
    constraints.anchor = GridBagConstraints.EAST;
    JLabel plzLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.plzLabel"));//$NON-NLS-1$
    plzLabel.setFont(PLAIN_FONT);
    plzLabel.setForeground(textColor);
    add(plzLabel, constraints);

    constraints.gridx = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getPlzField(), constraints);

    // city
    constraints.gridx = 2;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = LABEL_INSETS;
    JLabel ortLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.ortLabel"));//$NON-NLS-1$
    ortLabel.setFont(PLAIN_FONT);
    ortLabel.setForeground(textColor);
    add(ortLabel, constraints);

    constraints.gridx = 3;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getOrtField(), constraints);

    // Phone
    constraints.gridy++;
    constraints.gridx = 0;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = LABEL_INSETS;
    JLabel phoneLabel = new JLabel(LicenseUIMessages.getString("RegistrationPanel.phoneLabel"));//$NON-NLS-1$
    phoneLabel.setFont(PLAIN_FONT);
    phoneLabel.setForeground(textColor);
    add(phoneLabel, constraints);

    constraints.gridx = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getPhoneField(), constraints);

    // email
    constraints.gridx = 2;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets = LABEL_INSETS;
    // Unlike the other labels, this text is a fixed string, not looked up through
    // LicenseUIMessages.
    JLabel emailLabel = new JLabel("E-Mail*:");
    emailLabel.setFont(PLAIN_FONT);
    emailLabel.setForeground(textColor);
    add(emailLabel, constraints);
    
    constraints.gridx = 3;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = FIELD_INSETS;
    add(getEmailField(), constraints);
  }

  private JTextField getFirstNameField() {
    if (firstNameField == null) {
      firstNameField = new JTextField();
      // Twenty columns sets the field's preferred width. Because fill is NONE for this cell, that
      // width is the width the field actually gets.
      firstNameField.setColumns(20);
    }
    return firstNameField;
  }

  private JTextField getAddressField() {
    if (addressField == null) {
      // No column count is set here, because the street field takes its width from spanning three
      // columns with horizontal fill.
      addressField = new JTextField();
    }
    return addressField;
  }

  private JTextField getNameField() {
    if (nameField == null) {
      nameField = new JTextField();
      nameField.setColumns(20);
    }
    return nameField;
  }

  private JTextField getEmailField() {
    if (emailField == null) {
      emailField = new JTextField();
      emailField.setColumns(20);
    }
    return emailField;
  }

  private JTextField getPhoneField() {
    if (phoneField == null) {
      phoneField = new JTextField();
      phoneField.setColumns(20);
    }
    return phoneField;
  }

  private JTextField getPlzField() {
    if (plzField == null) {
      plzField = new JTextField();
      plzField.setColumns(20);
    }
    return plzField;
  }

  private JTextField getOrtField() {
    if (ortField == null) {
      ortField = new JTextField();
      ortField.setColumns(20);
    }
    return ortField;
  }

  /**
   * Insets are ordered top, left, bottom, right. They leave a 30-pixel gap below each row and 10
   * pixels to the right of each field.
   */
  private static final Insets FIELD_INSETS = new Insets(0, 0, 30, 10);

  /**
   * Adds a 20-pixel left margin before each label and 5 pixels between the label and its field.
   */
  private static final Insets LABEL_INSETS = new Insets(0, 20, 30, 5);
  
  /**
   * Validator to check if a given Email address is valid.
   */
  public static class EmailValidator {
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
        "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
    
    private EmailValidator() {
      // Hide constructor because its only a helper class
    }

    /**
     * Validates if the given Email is valid.
     *
     * @param email the Email address to validate
     * @return true if the Email address is valid, false otherwise
     */
    public static boolean isValid(String email) {
      return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }
  }

  /**
   * Validates all inputs that are mandatory before accepting them.
   */
  public boolean isInputsValid() {
    // The street field is not among the mandatory checks. The && chain stops at the first empty
    // value, so the e-mail pattern is only tried once all five text fields hold something.
    return isTextValueSet(getNameField().getText()) && isTextValueSet(getFirstNameField().getText()) && isTextValueSet(getPhoneField().getText())
        && isTextValueSet(getPlzField().getText()) && isTextValueSet(getOrtField().getText()) && isEmailValid();
  }
  
  public boolean isTextValueSet(String value) {
    // A value made only of whitespace counts as unset: "   " trims to "" and returns false.
    return value != null && !value.trim().isEmpty();
  }
  
  /**
   * Validates if the email is valid.
   * @return true if the email is valid.
   */
  public boolean isEmailValid() {
    // Reads the field's current text on every call, so the result follows whatever the user has
    // typed so far.
    return EmailValidator.isValid(getEmailField().getText());
  }
  
  /**
   * Creates the customer entity for the registration from the entered values.
   * 
   * @return the new customer
   */
  public Customer createRegisteredCustomer() {
    DefaultContact defaultContact = new DefaultContact();
    // Only the e-mail is trimmed, matching how the validator judged it. The other values are
    // stored exactly as typed, surrounding spaces included.
    defaultContact.setEmailId(getEmailField().getText().trim());
    defaultContact.setFirstName(getFirstNameField().getText());
    defaultContact.setLastName(getNameField().getText());

    Customer customer = new Customer();
    // Every customer built here gets the same fixed type and a single default contact.
    customer.setType("ind");
    customer.setDefaultContact(defaultContact);
    customer.setPhone(getPhoneField().getText());

    Address address = new Address();
    // Only one address is created. It is marked as billing, and shipping-same-as-billing is set
    // below in place of a separate shipping entry.
    address.setType("billing");
    address.setStreet(getAddressField().getText());
    address.setZip(getPlzField().getText());
    address.setCity(getOrtField().getText());

    Addresses addresses = new Addresses();
    addresses.setShippingSameAsBilling(true);
    // The address is appended to the list that Addresses exposes, rather than passed in through a
    // setter.
    addresses.getAddress().add(address);
    customer.setAddresses(addresses);
    return customer;
  }

}
