/*
 * Builds LicenseUiButton instances while the Metal look and feel is active, whatever look and feel
 * the application otherwise uses. Both factories go through createButtonInternal; the
 * ServiceConfiguration variant takes its colors from the configuration and enables rollover, the
 * other right-aligns the text.
 */
package ag.leonardo.licensefacade.internal.ui.util;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.internal.ui.dialogs.components.LicenseUiButton;

import java.awt.Color;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LicenseUIButtonUtil {
	private static final Logger LOGGER = LogManager.getLogger(LicenseUIButtonUtil.class);

	public static LicenseUiButton createButton(final ServiceConfiguration uiConfiguration, final String text) {
		LicenseUiButton button = createButtonInternal(text, uiConfiguration.getButtonTextColor(),
				uiConfiguration.getButtonBackgroundColor());
		button.setRolloverEnabled(true);
		return button;
	}

	public static LicenseUiButton createButton(final String text, final Color textColor, final Color bgColor) {
		LicenseUiButton button = createButtonInternal(text, textColor, bgColor);
		button.setHorizontalAlignment(SwingConstants.RIGHT);

		return button;
	}

	/**
	 * Switching changes global UIManager state, so the current look and feel is recorded by class
	 * name first and reinstated afterwards as a new instance; a failure on either switch is only
	 * logged, and the button is still returned.
	 */
	private static LicenseUiButton createButtonInternal(final String text, final Color textColor, final Color bgColor) {
		String originalLaf = UIManager.getLookAndFeel().getClass().getName();
		try {
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (final UnsupportedLookAndFeelException e) {
			LOGGER.error(e);
		}

		final LicenseUiButton button = new LicenseUiButton(text, textColor, bgColor);
		button.setFocusable(false);

		try {
			UIManager.setLookAndFeel(originalLaf);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException e) {
			LOGGER.error(e);
		}

		return button;
	}

}
