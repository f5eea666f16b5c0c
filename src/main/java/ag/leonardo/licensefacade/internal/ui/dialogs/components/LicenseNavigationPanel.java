/*
 * Builds a vertical column of navigation buttons for a license dialog and switches the dialog's
 * mode when one is clicked. The constructor reads the configuration and license service from the
 * dialog, then fills the panel with the buttons that the dialog flags and the service type allow.
 * Each button is created once, cached in its field and tagged with the mode it selects. A click
 * repaints every registered button through setButtonColorState and hands the tagged mode to the
 * dialog. modeToString maps a mode to its button's label.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.LicenseServiceNetwork;
import ag.leonardo.licensefacade.api.LicenseServiceStandard;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LicenseNavigationPanel
extends JPanel {

    /**
     * Starting mode: a button created for this mode is drawn pressed, and this mode is passed to
     * the dialog at the end of fillNavigationPanel.
     */
    private final LicenseDataMode mode = LicenseDataMode.LICENSE_MANAGEMENT_MODE;
    private final LicenseDataDialog licenseDataDialog;
    private final ServiceConfiguration uiConfiguration;
    /**
     * Filled by the button getters; setButtonColorState walks this list to repaint.
     */
    private final List<LicenseUiButton> navigationButtons = new ArrayList<>();
    private final LicenseServiceBase softwareLicenseService;
    private LicenseUiButton supportButton;
    private LicenseUiButton licenseInformationButton;
    private LicenseUiButton licenseManagementButton;
    private LicenseUiButton aboutButton;
    private static final Logger LOGGER = LogManager.getLogger(LicenseNavigationPanel.class);

    /**
     * The dialog must already expose its configuration and license service, since both are read
     * before initialize builds the buttons.
     */
    public LicenseNavigationPanel(LicenseDataDialog licenseDataDialog) {
        this.licenseDataDialog = licenseDataDialog;
        this.uiConfiguration = licenseDataDialog.getUiConfiguration();
        this.softwareLicenseService = licenseDataDialog.getSoftwareLicenseService();
        initialize();
    }

    private void initialize() {
        // Zero rows and one column make GridLayout add rows as needed, so buttons and struts stack
        // top to bottom at equal height.
        setLayout(new GridLayout(0, 1));
        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 20));
        this.fillNavigationPanel(mode);
        this.setOpaque(false);
    }

    private void fillNavigationPanel(LicenseDataMode mode) {
        // Clears existing children so the panel holds only the buttons chosen below.
        removeAll();
        // The about button needs both the dialog flag and a configured about panel; each shown
        // button except support is followed by a 20-pixel strut.
        if (licenseDataDialog.isShowAboutPanel() && uiConfiguration.getAboutPanel() != null) {
            add(getAboutButton(mode));
            this.add(Box.createVerticalStrut(20));
        }
        if (licenseDataDialog.isConsiderLicense()) {
            add(getLicenseInformationButton(mode));
            this.add(Box.createVerticalStrut(20));
        }
        if (isLicenseManagementSupported()) {
            add(getProductActivationButton(mode));
            this.add(Box.createVerticalStrut(20));
        }
        // Support is added whatever the flags say, so the panel always has at least this button.
        add(getSupportButton(mode));

        licenseDataDialog.setMode(mode);
    }

    /**
     * True only when licensing is considered and the service is standard, or is a network service
     * whose detach setting is configurable; any other service type hides license management.
     */
    private boolean isLicenseManagementSupported() {
        return licenseDataDialog.isConsiderLicense() &&
                (softwareLicenseService instanceof LicenseServiceStandard ||
                softwareLicenseService instanceof LicenseServiceNetwork && ((LicenseServiceNetwork) softwareLicenseService).isDetachConfigurable());
    }

    /**
     * The label is the localized about text, a space, then the product name.
     */
    private LicenseUiButton getAboutButton(LicenseDataMode mode) {
        if (aboutButton == null) {
            aboutButton = createButton(mode, LicenseDataMode.ABOUT_MODE, LicenseUIMessages.getString("LicenseNavigationPanel.about") + " " + uiConfiguration.getProductName());
        }
        navigationButtons.add(aboutButton);
        return aboutButton;
    }

    private LicenseUiButton getProductActivationButton(LicenseDataMode mode) {
        if (licenseManagementButton == null) {
            licenseManagementButton = createButton(mode, LicenseDataMode.LICENSE_MANAGEMENT_MODE, LicenseUIMessages.getString("LicenseNavigationPanel.licenseManagement"));
        }
        navigationButtons.add(licenseManagementButton);
        return licenseManagementButton;
    }

    private LicenseUiButton getSupportButton(LicenseDataMode mode) {
        if (supportButton == null) {
            supportButton = createButton(mode, LicenseDataMode.SUPPORT_MODE, LicenseUIMessages.getString("LicenseNavigationPanel.support"));
        }
        navigationButtons.add(supportButton);
        return supportButton;
    }

    private LicenseUiButton getLicenseInformationButton(LicenseDataMode mode) {
        if (licenseInformationButton == null) {
            licenseInformationButton = createButton(mode, LicenseDataMode.LICENSE_INFORMATION_MODE, LicenseUIMessages.getString("LicenseNavigationPanel.licenseInfo"));
        }
        navigationButtons.add(licenseInformationButton);
        return licenseInformationButton;
    }

    private LicenseUiButton createButton(LicenseDataMode mode, LicenseDataMode componentMode, String text) {
        // Remembers the current look and feel by class name so it can be restored after the button
        // is built under Metal.
        final String lPreviousLAFName = UIManager.getLookAndFeel().getClass().getName();
        try {
            // Building the button while Metal is installed gives it Metal's UI delegate; if
            // installing fails, it is only logged and the current look and feel is used.
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        } catch (final UnsupportedLookAndFeelException e) {
            LOGGER.error(e);
        }
        LicenseUiButton button = new LicenseUiButton(text, uiConfiguration.getButtonTextColor(), uiConfiguration.getButtonBackgroundColor());
        button.setComponentModeEnum(componentMode);
        // Example: with mode LICENSE_MANAGEMENT_MODE, only the button whose componentMode is
        // LICENSE_MANAGEMENT_MODE starts with pressed colors and right-aligned text.
        if (mode == componentMode) {
            button.setForeground(uiConfiguration.getButtonPressedTextColor());
            button.setBackground(uiConfiguration.getButtonPressedBackgroundColor());
            button.setHorizontalAlignment(SwingConstants.RIGHT);
            button.setText(text);
        }
        // The clicked button's own tagged mode, not the mode captured here, drives repainting and
        // the dialog switch; revalidate lets the dialog lay out again for the new mode.
        button.addActionListener(e -> {
            final LicenseDataMode selectedMode = ((LicenseUiButton) e.getSource()).getComponentModeEnum();
            setButtonColorState(selectedMode);
            licenseDataDialog.setMode(selectedMode);
            licenseDataDialog.revalidate();
        });
        // Not focusable, so a click leaves keyboard focus where it was.
        button.setFocusable(false);
        try {
            // Restores the saved look and feel; any failure is only logged.
            UIManager.setLookAndFeel(lPreviousLAFName);
        } catch (ClassNotFoundException |
                 InstantiationException |
                 IllegalAccessException |
                 UnsupportedLookAndFeelException e) {
            LOGGER.error(e);
        }

        return button;

    }

    /**
     * Resets every registered button to normal colors, then gives pressed colors and right
     * alignment to each whose mode equals the argument; mode must be non-null because equals is
     * called on it.
     */
    public void setButtonColorState(LicenseDataMode mode) {
        for (LicenseUiButton btn : navigationButtons) {
            btn.setBackground(uiConfiguration.getButtonBackgroundColor());
            btn.setForeground(uiConfiguration.getButtonTextColor());
            if (mode.equals(btn.getComponentModeEnum())) {
                btn.setForeground(uiConfiguration.getButtonPressedTextColor());
                btn.setBackground(uiConfiguration.getButtonPressedBackgroundColor());
                btn.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
    }

    /**
     * Uncreated buttons are built here with their own mode as the current mode, so they start
     * pressed. The switch has no default and compiles only while these four constants cover
     * LicenseDataMode.
     */
    public String modeToString(LicenseDataMode mode) {
        return switch (mode) {
            case ABOUT_MODE -> getAboutButton(mode).getText();
            case LICENSE_MANAGEMENT_MODE -> getProductActivationButton(mode).getText();
            case SUPPORT_MODE -> getSupportButton(mode).getText();
            case LICENSE_INFORMATION_MODE -> getLicenseInformationButton(mode).getText();
        };
    }
}
