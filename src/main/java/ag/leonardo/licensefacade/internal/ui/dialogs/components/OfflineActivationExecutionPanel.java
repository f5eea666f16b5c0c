/*
 * Builds the offline-activation step where the user picks a vendor-to-customer file and sees its
 * name. The constructor stores the colours and the owning dialog, then initialize lays out five
 * GridBag rows that share one mutable GridBagConstraints, so each row inherits whatever the row
 * above left set. Clicking the file button asks FileUtils for a path limited to v2c and v2cp
 * files. The button stores that full path and shows only the file name in a read-only text field.
 * The dialog later reads the full path through getV2CPath.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OfflineActivationExecutionPanel extends JPanel {

    /**
     * Right inset for the rows that span both columns; zero lets them reach the panel edge.
     */
    private static final int RIGHT_MARGIN = 0;

    private Color textColor;
    private Color bgColor;

    /**
     * Full path from the last chooser call; null until the button is used, and reassigned on every
     * click with whatever FileUtils.getPath returns, including null.
     */
    private String v2CPath;

    private ProductActivationDialog productActivationDialog;

    /**
     * Created in row 4, after the button listener is registered; the lambda reads this field only
     * at click time, by which point it is set.
     */
    private JTextField tf;

    public OfflineActivationExecutionPanel(ProductActivationDialog productActivationDialog, ServiceConfiguration uiConfiguration, LicenseServiceBase softwareLicenseService,
                                           Color textColor, Color bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.productActivationDialog = productActivationDialog;
        initialize();
    }

    private void initialize() {
        setOpaque(false);
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        GridBagConstraints c = new GridBagConstraints();

        // 1. Zeile

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        // Spanning two columns lets the title and the later rows line up over both the file label
        // and the text field of row 4.
        c.gridwidth = 2;
        // The 30-pixel bottom inset is the vertical gap between rows.
        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);

        JLabel offlineAktivierungLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationExecutionPanel.title"));
        offlineAktivierungLabel.setFont(ProductActivationDialog.BIGGER_BOLD_FONT);
        offlineAktivierungLabel.setForeground(textColor);
        add(offlineAktivierungLabel, c);

        // 2. Zeile

        c.gridy++;

        JLabel fileSelectLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationExecutionPanel.chooseFileLabel"));
        fileSelectLabel.setForeground(textColor);
        fileSelectLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(fileSelectLabel, c);

        // 3. Zeile

        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);
        c.gridy++;

        LicenseUiButton fileSelectButton = LicenseUIButtonUtil.createButton(LicenseUIMessages.getString("OfflineActivationExecutionPanel.chooseFileButton"), textColor, bgColor);
        // wider button for the French label
        int langOffset = 0;
        String sprache = Locale.getDefault().getLanguage();

        if ("fr".equals(sprache)) {
            langOffset = 20;
        }

        // The language is read once while the panel is built; a default locale of fr gives 220x30
        // and any other gives 200x30.
        fileSelectButton.setPreferredSize(new Dimension(200 + langOffset, 30));

        fileSelectButton.addActionListener(e -> {
                // The dialog is passed as the chooser's owner, and only the v2c and v2cp
                // extensions are offered.
                v2CPath = FileUtils.getPath(null, "VendorToCustomer.fileFilter", productActivationDialog, false, "v2c", "v2cp");
                if (v2CPath != null) {
                    File v2CFile = new File(v2CPath);
                    String v2CFileName = v2CFile.getName();
                    tf.setText(v2CFileName);
                }
        });
        add(fileSelectButton, c);


        // 4. Zeile

        c.gridy++;
        // Back to single-column cells so the label and the field sit side by side.
        c.gridwidth = 1;

        JLabel fileLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationExecutionPanel.fileLabel"));
        fileLabel.setForeground(textColor);
        fileLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(fileLabel, c);

        c.gridx = 1;
        // A 5-pixel left inset separates the field from its label.
        c.insets = new Insets(0, 5, 30, 0);

        tf = new JTextField();
        tf.setForeground(textColor);
        tf.setBackground(Color.WHITE);
        // This later call wins over the textColor set just above, so the name always shows black
        // on white.
        tf.setForeground(Color.BLACK);
        tf.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        tf.setColumns(25);
        // Read-only, so the shown name changes only through the file button.
        tf.setEditable(false);
        tf.setOpaque(true);
        add(tf, c);

        // 5. Zeile

        c.gridy++;
        c.gridwidth = 2;
        c.gridx = 0;
        // The weighted filler in the last row takes all spare space, which keeps the real rows
        // packed at the top-left.
        c.weightx = 1;
        c.weighty = 1;
        add(new JLabel(" "), c);
    }

    /**
     * Returns the full path rather than the displayed file name, or null if no file has been
     * chosen.
     */
    public String getV2CPath() {
        return v2CPath;
    }
}
