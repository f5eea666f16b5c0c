/*
 * Shows a localized dialog saying the application must be restarted, filling the product name into
 * the message through parseParamText, which replaces @1 to @4 markers with up to four strings.
 */
package ag.leonardo.licensefacade.internal.ui.util;

import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;

import java.awt.Component;

import javax.swing.JOptionPane;

public class LicenseUIUtils {

    public static void doRequireApplicationRestart(Component parentComp,
            String productName) {
        // The product name fills @1; the null arguments make any @2 to @4 in the message
        // disappear.
        String message = parseParamText(
                LicenseUIMessages.getString("applicationRestartIsNecessary.message"),
                productName,
                null,
                null,
                null);

        JOptionPane.showMessageDialog(parentComp,
                message,
                LicenseUIMessages.getString("applicationRestartIsNecessary.title"),
                JOptionPane.INFORMATION_MESSAGE);
    }

	public static String parseParamText(String input, String replacement1, String replacement2, String replacement3,
			String replacement4) {

		if (input == null) {
			return null;
		}

		String lOutput = input;
		/*
		 * Replace all instances of @ followed by a number 1-4
		 */
		int lAtIndex = lOutput.indexOf('@');

		while (lAtIndex != -1) {

			if (lAtIndex < lOutput.length() - 1) {
				switch (lOutput.charAt(lAtIndex + 1)) {
				case '1':
					lOutput = lOutput.substring(0, lAtIndex) + ((replacement1 != null) ? replacement1 : "")
							+ lOutput.substring(lAtIndex + 2, lOutput.length());
					break;
				case '2':
					lOutput = lOutput.substring(0, lAtIndex) + ((replacement2 != null) ? replacement2 : "")
							+ lOutput.substring(lAtIndex + 2, lOutput.length());
					break;
				case '3':
					lOutput = lOutput.substring(0, lAtIndex) + ((replacement3 != null) ? replacement3 : "")
							+ lOutput.substring(lAtIndex + 2, lOutput.length());
					break;
				case '4':
					lOutput = lOutput.substring(0, lAtIndex) + ((replacement4 != null) ? replacement4 : "")
							+ lOutput.substring(lAtIndex + 2, lOutput.length());
					break;
				default:
					lAtIndex++;
					break;
				}
			} else {
				// A trailing @ has no parameter number after it
				break;
			}
			// After a substitution the search restarts at the beginning of the inserted text, so
			// an @2 inside replacement1 is itself replaced.
			lAtIndex = (lAtIndex == -1) ? lAtIndex : lOutput.indexOf('@', lAtIndex);
		}
		return lOutput;
	}
}
