/*
 * Lays out a label above a ProductKeyInputField where the user enters the activation key. Both
 * components are created lazily by their getters. Every later call to getActivationKey returns the
 * same field that initialize placed in row 2. That includes calls from the focus and text helpers.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.dialogs.BaseDialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProductActivationSoftwarePanel extends JPanel {

    private JLabel activationKeyLabel;
    private ProductKeyInputField activationKey;
    private Color textColor;

    public static char MASK_FORMATTER_PLACE_HOLDER = '.';

    private static final Logger LOGGER = LogManager.getLogger(ProductActivationSoftwarePanel.class);

    public ProductActivationSoftwarePanel(Color textColor) {
        this.textColor = textColor;
        initialize();
    }

    private void initialize() {
        setLayout(new GridBagLayout());
        setOpaque(false);

        GridBagConstraints c = new GridBagConstraints();

        // 1. Zeile

        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        // A 10-pixel inset on the top, bottom and left separates the label from the panel edge and
        // from the field below.
        c.insets = new Insets(10, 10, 10, 0);
        add(getActivationKeyLabel(), c);

        // 2. Zeile

        c.gridy = 1;
        c.insets = new Insets(10, 5, 10, 5);
        // The field fills its column horizontally. With weightx 0 the column is as wide as the
        // wider of the label and the field's preferred width.
        c.fill = GridBagConstraints.HORIZONTAL;
        add(getActivationKey(), c);
    }

    private JLabel getActivationKeyLabel() {
        if (activationKeyLabel == null) {
            activationKeyLabel = new JLabel();
            activationKeyLabel.setText(LicenseUIMessages.getString("activationKey"));
            activationKeyLabel.setForeground(textColor);
            activationKeyLabel.setFont(BaseDialog.BIG_BOLD_FONT);
        }
        return activationKeyLabel;
    }

    public ProductKeyInputField getActivationKey() {
        if (activationKey == null) {
            activationKey = new ProductKeyInputField();
            // The foreground is set only at creation; later colour changes must go through the
            // field itself.
            activationKey.setForeground(textColor);
        }
        return activationKey;
    }

    public void requestFocusInActivationKey() {
        // The request goes to the instance that initialize added to the panel.
        getActivationKey().requestFocus();
    }

    public String getActivationKeyText() throws ParseException {
        // Returns the field's getText result unchanged.
        return getActivationKey().getText();
    }
}
