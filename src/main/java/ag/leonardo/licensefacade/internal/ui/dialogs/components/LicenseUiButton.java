/*
 * A button with fixed preferred size 170x30, text on the trailing edge, a raised bevel border with
 * inner padding, bold Arial 14 and caller-chosen colors. It also holds a LicenseDataMode value
 * that callers set and read; the button itself never uses it.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;
import ag.leonardo.licensefacade.internal.ui.util.ButtonUIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class LicenseUiButton
extends JButton {

    private LicenseDataMode componentMode;

    public LicenseUiButton(String text, Color foreground, Color background) {
        // Passing null creates the button without an icon.
        super(text, null);
        setHorizontalAlignment(SwingConstants.TRAILING);
        setForeground(foreground);
        setBackground(background);
        setPreferredSize(new Dimension(170, 30));
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), BorderFactory.createEmptyBorder(3, 8, 3, 8)));
        setFont(new Font("Arial", Font.BOLD, 14));
        // The pressed look is left to the shared button utility.
        ButtonUIUtils.applyPressedDarkeningEffect(this);
    }

    public void setComponentModeEnum(LicenseDataMode componentMode) {
        this.componentMode = componentMode;
    }

    public LicenseDataMode getComponentModeEnum() {
        return componentMode;
    }
}
