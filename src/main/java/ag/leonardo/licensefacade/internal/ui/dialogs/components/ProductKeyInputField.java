package ag.leonardo.licensefacade.internal.ui.dialogs.components;

import javax.swing.JTextField;

/**
 * Input field for the product key; {@link #getText()} gives the entered key.
 */
public class ProductKeyInputField extends JTextField {

    private static final int COLUMNS = 36;

    public ProductKeyInputField() {
        super(COLUMNS);
    }
}
