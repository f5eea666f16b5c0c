/*
 * Shows the licence terms step of the product activation dialog: the dialog's terms text sits in a
 * word-wrapped, scrollable text area in the centre of this panel, and a column of five localized
 * labels goes into the dialog's own navigation panel rather than into this one. Both subpanels are
 * built lazily on first request and cached, so later calls reuse the same instances. The dialog
 * and configuration passed in must be non-null, because the constructor uses them at once. Every
 * layer is made non-opaque so that the dialog's background shows through.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProductActivationTermsPanel extends JPanel {

    private static final long serialVersionUID = 383206396839822936L;

    private JPanel westTermsPanel;
    private JPanel centerTermsPanel;

    private ProductActivationDialog productActivationDialog;
    private transient ServiceConfiguration uiConfiguration;

    /**
     * Preferred size of 200 by 300 pixels, applied as the last step of initialize.
     */
    private final static Dimension TERMS_PANEL_SIZE = new Dimension(200, 300);

    public static final Font BIG_BOLD_FONT = new Font("sansserif", Font.BOLD, 16);

    public ProductActivationTermsPanel(ProductActivationDialog dialog, ServiceConfiguration uiConfiguration) {
        productActivationDialog = dialog;
        this.uiConfiguration = uiConfiguration;
        initialize();

    }

    private void initialize() {
        setLayout(new BorderLayout());
        setOpaque(false);
        // The label column goes into the dialog's navigation panel, not into this panel, so that
        // panel must already exist when this one is constructed.
        productActivationDialog.getNavigationPanel().add(getWestTermsPanel());
        add(getTermsCenterPanel(), BorderLayout.CENTER);
        setPreferredSize(TERMS_PANEL_SIZE);
    }

    private JPanel getWestTermsPanel() {
        // The column is built only once; later calls, including from fillNavigationPanel, return
        // the same cached panel.
        if (westTermsPanel == null) {
            westTermsPanel = new JPanel(new BorderLayout());
            westTermsPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 20, 10));
            JPanel northPanel = new JPanel();
            BoxLayout boxlayout = new BoxLayout(northPanel, BoxLayout.Y_AXIS);
            northPanel.setLayout(boxlayout);
            // Each label takes its text from the message bundle and its colour from the
            // configuration; the vertical BoxLayout stacks them, and placing them at NORTH keeps
            // them at the top instead of stretching them over the full height.
            JLabel line1 = new JLabel(LicenseUIMessages.getString("ProductActivationDialog.westTermsPanel.line1"));
            line1.setForeground(uiConfiguration.getTextColor());
            northPanel.add(line1);
            JLabel line2 = new JLabel(LicenseUIMessages.getString("ProductActivationDialog.westTermsPanel.line2"));
            line2.setForeground(uiConfiguration.getTextColor());
            northPanel.add(line2);
            JLabel line3 = new JLabel(LicenseUIMessages.getString("ProductActivationDialog.westTermsPanel.line3"));
            line3.setForeground(uiConfiguration.getTextColor());
            northPanel.add(line3);
            JLabel line4 = new JLabel(LicenseUIMessages.getString("ProductActivationDialog.westTermsPanel.line4"));
            line4.setForeground(uiConfiguration.getTextColor());
            northPanel.add(line4);
            JLabel line5 = new JLabel(LicenseUIMessages.getString("ProductActivationDialog.westTermsPanel.line5"));
            line5.setForeground(uiConfiguration.getTextColor());
            northPanel.add(line5);
            westTermsPanel.add(northPanel, BorderLayout.NORTH);

            westTermsPanel.setOpaque(false);
            northPanel.setOpaque(false);
        }
        return westTermsPanel;
    }

    private JPanel getTermsCenterPanel() {
        if (centerTermsPanel == null) {
            centerTermsPanel = new JPanel(new BorderLayout());
            // The terms string is read only when the panel is first built, so later changes to the
            // dialog's terms are not shown.
            JTextArea textarea = new JTextArea(productActivationDialog.getTermsString());
            // Wrapping at word boundaries keeps the text within the viewport width, so only
            // vertical scrolling is needed.
            textarea.setLineWrap(true);
            textarea.setWrapStyleWord(true);
            textarea.setMargin(new Insets(5, 5, 5, 5));
            textarea.setFont(new Font("Helvetica Condensed", Font.PLAIN, 12));
            textarea.setForeground(uiConfiguration.getTextColor());
            textarea.setOpaque(false);

            JScrollPane scroller = new JScrollPane();
            scroller.setViewportView(textarea);
            scroller.getViewport().setBackground(new Color(200, 200, 200));
            scroller.getViewport().setOpaque(false);
            scroller.getVerticalScrollBar().setOpaque(false);
            centerTermsPanel.setOpaque(false);
            scroller.setOpaque(false);
            centerTermsPanel.add(scroller, BorderLayout.CENTER);
        }
        return centerTermsPanel;
    }

    /**
     * Puts the cached label column back into the dialog's navigation panel without rebuilding it,
     * then repaints the dialog so the change becomes visible.
     */
    public void fillNavigationPanel() {
        productActivationDialog.getNavigationPanel().add(getWestTermsPanel());
        productActivationDialog.repaint();
    }
}
