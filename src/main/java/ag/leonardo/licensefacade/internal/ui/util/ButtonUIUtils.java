package ag.leonardo.licensefacade.internal.ui.util;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicButtonUI;

public class ButtonUIUtils {

	private ButtonUIUtils() {
	}

	/**
	 * Extending BasicButtonUI so the color of the pressed button can be set.
	 */
	public static void applyPressedDarkeningEffect(AbstractButton button) {
		Color normalBg = button.getBackground();
		Color pressedBg = normalBg.darker();
		// Array so the flag can be changed inside the lambda
		boolean [] manuallyPressed = new boolean[] {false};

		/*
		 * Set button UI using PRESSED state so the function doesn't work on active
		 * buttons
		 */
		button.setUI(new BasicButtonUI() {
			@Override
			protected void paintButtonPressed(Graphics g, AbstractButton b) {
				if (isNotSelected(b, normalBg)) { // paint only if not selected as the selection panel will
												// properly paint the button if selected
					g.setColor(pressedBg);
					g.fillRect(0, 0, b.getWidth(), b.getHeight());
				}
			}
		});

		button.getModel().addChangeListener((ChangeEvent e) -> {

			if (button.getModel().isPressed()) {

				if (isNotSelected(button, normalBg)) {
					button.setBackground(pressedBg);
					manuallyPressed[0] = true;
				}
			} else {
				/*
				 * If the button was manually set to the pressed BG color, this sets the color
				 * back to the original state, but only then.
				 */
				if (manuallyPressed[0]) {
					button.setBackground(normalBg);
					manuallyPressed[0] = false;
				}
			}
		});
	}

	private static boolean isNotSelected(AbstractButton b, Color normalBg) {
		// A selected button has a background other than its normal one
		return b.getBackground().equals(normalBg);
	}
}
