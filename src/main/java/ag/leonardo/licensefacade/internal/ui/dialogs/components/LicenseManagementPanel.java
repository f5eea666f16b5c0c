/*
 * Places a given panel under a title label that uses the big bold font and the configured text
 * color; the panel is non-opaque, so it paints no background of its own.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LicenseManagementPanel extends JPanel {

	public LicenseManagementPanel(String title, JPanel centerPanel, ServiceConfiguration uiConfiguration) {
		setOpaque(false);
		setLayout(new BorderLayout());

		final JLabel titleLabel = new JLabel(title);
		titleLabel.setFont(LicenseUIFonts.BIG_BOLD_FONT);
		titleLabel.setForeground(uiConfiguration.getTextColor());
		this.add(titleLabel, BorderLayout.NORTH);

		this.add(centerPanel, BorderLayout.CENTER);
	}
}
