/*
 * Shows a modal, closable table of name/value rows that describe one licensed feature along with
 * the protection key it was read under. The constructor stores both inputs, refreshes the shared
 * static date format, and then builds the content lazily. The center panel pulls in the
 * scroll-wrapped table, and creating that table fills its model once from the feature. Timestamps
 * arrive as strings of Unix seconds and are rendered as German medium dates, the total time is
 * reduced to whole days, and boolean properties appear as "true" or "false" text.
 */
package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.FeaturesNameValueTableModel;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.util.FrameUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class FeaturesDialog extends JDialog {

  private JPanel centerPanel;
  private JButton cancelButton;
  private JScrollPane featuresTableScrollPane;
  private FeaturesNameValueTableModel featuresNameValueTableModel;
  private JTable featuresTable;
  private Feature feature;
  private String protectionKey;

  /**
   * Static and shared by every instance. Each constructor replaces it through createFormat before
   * the table is filled, so every date row uses the German MEDIUM style.
   */
  private static DateFormat fFormat;
  /**
   * Preferred viewport size of the table in pixels, 300 wide by 270 tall; pack sizes the dialog
   * around it.
   */
  private static final int SP_HEIGHT = 270;
  private static final int SP_WIDTH = 300;

  private static final int DEFAULT_ROW_HEIGHT = 21;

  public FeaturesDialog(JDialog owner, Feature feature, String protectionKey) {
    super(owner);
    this.feature = feature;
    this.protectionKey = protectionKey;
    // Must run before initialize, because building the table formats the start and expiration
    // timestamps with fFormat.
    createFormat();
    initialize();
    pack();
    // Centering comes after pack so that it uses the dialog's final packed size.
    FrameUtils.center(owner, this);
  }

  private void initialize() {
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    this.setModal(true);
    this.setTitle("Feature - " + feature.getName());
    this.setContentPane(getCenterPanel());
    this.pack();
  }

  private JPanel getCenterPanel() {
    // Built only on the first call; later calls return the same panel.
    if (centerPanel == null) {
      centerPanel = new JPanel(new BorderLayout());

      centerPanel.add(getFeaturesTable(), BorderLayout.CENTER);
      centerPanel.add(getButtonsPanel(), BorderLayout.SOUTH);
    }
    return centerPanel;
  }

  private JPanel getButtonsPanel() {
    final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    cancelButton = new JButton(LicenseUIMessages.getString("closeButton"));
    cancelButton.addActionListener(e -> this.handleCancel());
    panel.add(cancelButton);

    return panel;
  }

  private void handleCancel() {
    this.setVisible(false);
    this.dispose();
  }

  private JScrollPane getFeaturesTable() {
    // The guard means the model is created and filled only once; without it, a second call would
    // build a new table and add every row again.
    if (featuresTableScrollPane == null) {

      featuresNameValueTableModel = new FeaturesNameValueTableModel();
      featuresTable = new JTable(featuresNameValueTableModel);
      featuresTableScrollPane = new JScrollPane(featuresTable);
      featuresTableScrollPane.getViewport().setBackground(Color.WHITE);

      featuresTable.setPreferredScrollableViewportSize(new Dimension(SP_WIDTH, SP_HEIGHT));
      featuresTable.setRowHeight(DEFAULT_ROW_HEIGHT);
      int gapWidth = 1;
      int gapHeight = 1;
      // One pixel of spacing between cells, both horizontally and vertically, so grid lines
      // separate the rows and columns.
      featuresTable.setIntercellSpacing(new Dimension(gapWidth, gapHeight));
      // Only one row can be selected at a time, and the columns cannot be dragged into another
      // order.
      featuresTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
      featuresTable.getTableHeader().setReorderingAllowed(false);
      updateInfoFields(feature);

    }

    return featuresTableScrollPane;
  }

  private void updateInfoFields(Feature feature) {
    // The protection key row is always added first, before any feature property.
    featuresNameValueTableModel.addRow("protectionKey", protectionKey);
    if (feature != null) {
      String licenseType = feature.getLicenseType();
      featuresNameValueTableModel.addRow("licenseType", licenseType);

      String seats = feature.getSeats();
      featuresNameValueTableModel.addRow("seats", seats);

      String count = feature.getCount();
      featuresNameValueTableModel.addRow("count", count);

      String detachable = String.valueOf(feature.isDetachable());
      featuresNameValueTableModel.addRow("detachable", detachable);

      String disabled = String.valueOf(feature.isDisabled());
      featuresNameValueTableModel.addRow("disabled", disabled);

      String expired = String.valueOf(feature.isExpired());
      featuresNameValueTableModel.addRow("expired", expired);

      String export = feature.getExport();
      featuresNameValueTableModel.addRow("export", export);

      String locked = String.valueOf(feature.isLocked());
      featuresNameValueTableModel.addRow("locked", locked);

      String useable = String.valueOf(feature.isUsable());
      featuresNameValueTableModel.addRow("useable", useable);

      String value = feature.getValue();
      // A null value leaves out the value row instead of adding an empty one.
      if (value != null) {
        featuresNameValueTableModel.addRow("value", value);
      }

      String vmEnabled = String.valueOf(feature.isVmEnabled());
      featuresNameValueTableModel.addRow("vmEnabled", vmEnabled);
      String startTime = feature.getTimeStart();
      String startTimeStr = null;
      // The literal texts "null" and "uninitialized" mark an unset start time and suppress the
      // row. Any other text must parse as a long, or Long.parseLong throws NumberFormatException.
      if (!"null".equals(startTime) && !"uninitialized".equals(startTime)) {
        startTimeStr = getUnixTimeAsDateString(startTime);
        featuresNameValueTableModel.addRow("startTime", startTimeStr);
      }
      // total time is given in seconds and shown in days
      String totalTime = feature.getTotalTime();
      if (!"null".equals(totalTime)) {
        // Integer division drops partial days. For example, 172800 seconds gives 172800/24/60/60 =
        // 2, and 100000 seconds gives 1.
        long totalTimeInSeconds = Long.parseLong(totalTime);
        String numberOfDaysStr = "" + totalTimeInSeconds / 24 / 60 / 60;
        featuresNameValueTableModel.addRow("totalTime", numberOfDaysStr);
      }
      String expirationDate = feature.getExpirationDate();
      // The literal text "null" means no expiration date, so the row is left out.
      if (!"null".equals(expirationDate)) {
        featuresNameValueTableModel.addRow("expirationDate",
                                           getUnixTimeAsDateString(expirationDate));
      }
    }
  }

  private String getUnixTimeAsDateString(String startTime) {
    // Seconds are multiplied by 1000 because Date expects milliseconds since the epoch; for
    // example, "60" becomes 60000 ms. A non-numeric string throws NumberFormatException.
    return fFormat.format(new Date(Long.parseLong(startTime) * 1000));
  }

  private static void createFormat() {
    fFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);
    fFormat.setLenient(false);
  }

}
