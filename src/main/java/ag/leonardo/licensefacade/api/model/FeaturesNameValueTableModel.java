package ag.leonardo.licensefacade.api.model;

import javax.swing.table.DefaultTableModel;

/**
 * Table model with the two columns name and value, one row per property of a feature.
 */
public class FeaturesNameValueTableModel extends DefaultTableModel {

    public FeaturesNameValueTableModel() {
        super(new Object[] {"Name", "Wert"}, 0);
    }

    public void addRow(String name, String value) {
        addRow(new Object[] {name, value});
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
