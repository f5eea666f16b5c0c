package ag.leonardo.licensefacade.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Externalized strings of this package, read from the resource bundle beside this class.
 */
public class Messages {
    private static final String BUNDLE_NAME = "ag.leonardo.licensefacade.internal.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
