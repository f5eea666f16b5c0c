/*
 * Builds the first offline-activation step, which offers two choices side by side: request an
 * activation or execute one with a file already received. Layout is a two-column GridBag filled
 * row by row through one shared GridBagConstraints. Each button only delegates to the owning
 * ProductActivationDialog, so the panel keeps no activation state of its own.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.ui.util.LicenseUIButtonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OfflineActivationStartPanel extends JPanel {

    /**
     * Right inset on left-column cells; it is the 110-pixel gap between the two columns.
     */
    private static final int RIGHT_MARGIN = 110;

    private Color textColor;
    private Color bgColor;

    private ProductActivationDialog productActivationDialog;

    public OfflineActivationStartPanel(ProductActivationDialog productActivationDialog, Color textColor, Color bgColor) {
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
        // The title spans both columns so it sits above the label and button pairs.
        c.gridwidth = 2;
        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);

        JLabel offlineAktivierungLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationStartPanel.title"));
        offlineAktivierungLabel.setFont(ProductActivationDialog.BIGGER_BOLD_FONT);
        offlineAktivierungLabel.setForeground(textColor);
        add(offlineAktivierungLabel, c);

        // 2. Zeile

        c.gridwidth = 1;
        c.gridy++;

        JLabel requestActivationLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationStartPanel.requestActivationLabel"));
        requestActivationLabel.setForeground(textColor);
        requestActivationLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(requestActivationLabel, c);

        c.gridx = 1;
        // The right column drops the 110-pixel gap because nothing lies to its right.
        c.insets = new Insets(0, 0, 30, 0);

        JLabel executeActivationLabel = new JLabel(LicenseUIMessages.getString("OfflineActivationStartPanel.executeActivationLabel"));
        executeActivationLabel.setForeground(textColor);
        executeActivationLabel.setFont(ProductActivationDialog.BIG_BOLD_FONT);
        add(executeActivationLabel, c);

        // 3. Zeile

        c.gridx = 0;
        // Row 2 left the constraints at column 1 with no right margin, so both must be reset for
        // the left button.
        c.insets = new Insets(0, 0, 30, RIGHT_MARGIN);
        c.gridy++;

        LicenseUiButton requestActivationButton = LicenseUIButtonUtil.createButton(LicenseUIMessages.getString("OfflineActivationStartPanel.requestActivationButton"), textColor, bgColor);
        // Both buttons get the same fixed 200x30 size so the two columns line up.
        requestActivationButton.setPreferredSize(new Dimension(200, 30));
        requestActivationButton.addActionListener(e -> {
            // The dialog performs the request; this panel only forwards the click.
            productActivationDialog.requestOfflineActivation();
        });
        add(requestActivationButton, c);

        c.gridx = 1;
        c.insets = new Insets(0, 0, 30, 0);

        LicenseUiButton executeActivationButton = LicenseUIButtonUtil.createButton(LicenseUIMessages.getString("OfflineActivationStartPanel.executeActivationButton"), textColor, bgColor);
        executeActivationButton.setPreferredSize(new Dimension(200, 30));
        executeActivationButton.addActionListener(e -> {
            // Switching to the file-selection step is left to the dialog.
            productActivationDialog.showOfflineActivationExecutionPanel();
        });
        add(executeActivationButton, c);

        // 4. Zeile

        c.gridy++;
        c.gridx = 0;
        // The weighted filler absorbs spare space so the content stays at the top-left.
        c.weightx = 1;
        c.weighty = 1;
        add(new JLabel(" "), c);
    }

}
