/*
 * Shows a one-line form that asks for a number of days: a prefix label, a text field preset to 30,
 * and a "days" label. The prefix text depends on whether the license service is detached when the
 * panel is built. validateDaysValue checks the field and reports any problem in an error dialog.
 * It also rewrites an accepted value as a whole number. getValue builds on that check and returns
 * the day count as an Integer, or null when the input is rejected.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProductDetachPanel extends JPanel {

    /**
     * Created lazily by getDaysField and read by both validation and getValue.
     */
    private JTextField daysField;

    public ProductDetachPanel(ServiceConfiguration uiConfiguration, LicenseServiceNetwork softwareLicenseService) {
        final GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        daysPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        daysPanel.setOpaque(false);
        // Chosen once here, so the label does not follow later changes in the service state.
        JLabel prefixLabel = new JLabel(softwareLicenseService.isDetached() ? LicenseUIMessages.getString("extendPrefixLabel")
            : LicenseUIMessages.getString("detachPrefixLabel"));
        prefixLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        prefixLabel.setForeground(uiConfiguration.getTextColor());
        daysPanel.add(prefixLabel);
        daysPanel.add(Box.createHorizontalStrut(5));
        daysPanel.add(getDaysField());
        JLabel detachDaysLabel = new JLabel(LicenseUIMessages.getString("daysLabel"));
        detachDaysLabel.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
        detachDaysLabel.setForeground(uiConfiguration.getTextColor());
        daysPanel.add(Box.createHorizontalStrut(5));
        daysPanel.add(detachDaysLabel);

        this.setOpaque(false);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHEAST;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;

        // This replaces the zero insets set just above, leaving a 5-pixel gap below the row; gridy
        // is left at its default.
        gbc.insets = new Insets(0, 0, 5, 0);
        gbc.gridwidth = 3;
        this.add(daysPanel, gbc);

    }

    /**
     * Sets a fixed 50-pixel width while keeping the field's natural height. Pressing Enter in the
     * field runs validation at once, so errors show before getValue is called.
     */
    private JTextField getDaysField() {
        if (daysField == null) {
            daysField = new JTextField();
            daysField.setText("30");
            daysField.setHorizontalAlignment(JTextField.RIGHT);
            Dimension dim = daysField.getPreferredSize();
            daysField.setPreferredSize(new Dimension(50, dim.height));
            daysField.addActionListener(e -> validateDaysValue());
        }
        return daysField;
    }

    public boolean validateDaysValue() {
        // After trimming, an empty text is rejected with its own message, and focus returns to the
        // field.
        String txt = daysField.getText().trim();
        if ("".equals(txt)) {
            String msg = LicenseUIMessages.getString("pleaseFillTheNumberOfDays.message");
            String title = LicenseUIMessages.getString("pleaseFillTheNumberOfDays.title");
            showMessage(msg, title);
            daysField.requestFocus();
            return false;
        }

        try {
            // Parsing as Float accepts decimals and exponents: "2.7" becomes 2, "1e3" becomes
            // 1000, and "0.5" becomes 0, which is then rejected as below 1.
            Float fval = Float.valueOf(txt);
            Integer ival = fval.intValue();

            if (ival <= 0) {
                String msg = LicenseUIMessages.getString("valueMustBeAtLeast1.message");
                String title = LicenseUIMessages.getString("valueMustBeAtLeast1.title");
                showMessage(msg, title);
                daysField.requestFocus();
                return false;
            }

            // The field is overwritten with the truncated integer, so a later Integer.valueOf on
            // its text cannot fail.
            daysField.setText("" + ival);

            return true;
        } catch (NumberFormatException e) {
            String msg = LicenseUIMessages.getString("invalidValue.message");
            msg = parseParamText(msg, txt, null, null, null);
            String title = LicenseUIMessages.getString("invalidValue.title");
            showMessage(msg, title);
            daysField.requestFocus();
            return false;
        }
    }

    /**
     * Replaces the placeholders @1 to @4 in the input with the given parameters (null becomes empty).
     */
    private static String parseParamText(String input, String param1, String param2, String param3, String param4) {
        if (input == null) {
            return null;
        }
        String lOutput = input;

        // Each pass looks for the next '@' starting from the current index. Matched placeholders
        // are replaced in place, and the index then moves past the inserted text.
        for (int lAtIndex = lOutput.indexOf('@'); lAtIndex != -1; lAtIndex = lOutput.indexOf('@', lAtIndex)) {
            if (lAtIndex < lOutput.length() - 1) {
                switch (lOutput.charAt(lAtIndex + 1)) {
                    case '1':
                        lOutput = lOutput.substring(0, lAtIndex) + (param1 != null ? param1 : "") + lOutput.substring(lAtIndex + 2, lOutput.length());
                        // Skipping the inserted text means an '@' inside a parameter is never read
                        // as a placeholder. For example, "Bad @1" with "a@1" gives "Bad a@1".
                        lAtIndex += param1 != null ? param1.length() : 0;
                        break;
                    case '2':
                        lOutput = lOutput.substring(0, lAtIndex) + (param2 != null ? param2 : "") + lOutput.substring(lAtIndex + 2, lOutput.length());
                        lAtIndex += param2 != null ? param2.length() : 0;
                        break;
                    case '3':
                        lOutput = lOutput.substring(0, lAtIndex) + (param3 != null ? param3 : "") + lOutput.substring(lAtIndex + 2, lOutput.length());
                        lAtIndex += param3 != null ? param3.length() : 0;
                        break;
                    case '4':
                        lOutput = lOutput.substring(0, lAtIndex) + (param4 != null ? param4 : "") + lOutput.substring(lAtIndex + 2, lOutput.length());
                        lAtIndex += param4 != null ? param4.length() : 0;
                        break;
                    default:
                        // An '@' that is not followed by 1–4 is kept, and the scan continues after
                        // it.
                        lAtIndex++;
                        break;
                }
            } else {
                // An '@' at the very end has no digit after it, so scanning stops there.
                break;
            }
        }

        return lOutput;
    }

    /**
     * Returns null when validation fails, after the user has already seen the error dialog.
     */
    public Object getValue() {
        if (!validateDaysValue()) {
            return null;
        }
        String txt = daysField.getText().trim();
        // Safe to parse as Integer here, because validation has just rewritten the field as plain
        // integer text.
        return Integer.valueOf(txt);
    }

    private static void showMessage(String message, String title) {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
