/*
 * Shows a modal dialog with fixed, read-only, word-wrapped text and one action button plus Close.
 * When an extension is given, the action saves the text to a file; otherwise it opens the folder
 * of the configured error log. The content is built once by getCenterPanel at construction, and
 * failures while opening the folder are logged and reported in an error dialog.
 */
package ag.leonardo.licensefacade.api.ui.dialogs;

import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.ui.LicenseUIFonts;
import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.internal.ui.util.FileUtils;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShowTextDialog extends JDialog {
  /**
   * Preferred size of the content panel, so pack makes the dialog about 900 by 700 pixels.
   */
  private static final int PREF_WIDTH = 900;
  private static final int PREF_HEIGHT = 700;
  private JPanel centerPanel;
  private String text;
  private JPanel buttonsPanel;
  private String suggestedFileName;
  private String extension;
  private String descriptionKey;
  private ServiceConfiguration uiConfiguration;
  private static final Logger LOGGER = LogManager.getLogger(ShowTextDialog.class);

  public ShowTextDialog(String title, String text, String suggestedFileName, String extension,
                        String descriptionKey, ServiceConfiguration uiConfiguration) {
    this.text = text;
    this.suggestedFileName = suggestedFileName;
    this.extension = extension;
    this.descriptionKey = descriptionKey;
    this.uiConfiguration = uiConfiguration;

    setIconImage(uiConfiguration.getIconImage());
    setTitle(title);
    setModal(true);
    // Builds the text area and buttons before pack, which then sizes the dialog from the panel's
    // preferred size.
    setContentPane(getCenterPanel());
    pack();
  }

  private JPanel getCenterPanel() {
    if (centerPanel == null) {
      centerPanel = new JPanel(new BorderLayout());
      JTextArea ta = new JTextArea();
      ta.setEditable(false);
      ta.setWrapStyleWord(true);
      ta.setLineWrap(true);
      ta.setText(text);
      // Moves the caret to the start so the scroll pane opens at the top of the text, not at the
      // end.
      ta.setCaretPosition(0);
      ta.setFont(LicenseUIFonts.BIG_PLAIN_FONT);
      JScrollPane sp = new JScrollPane(ta);
      centerPanel.add(sp, BorderLayout.CENTER);
      centerPanel.add(getButtonsPanel(), BorderLayout.SOUTH);
      centerPanel.setPreferredSize(new Dimension(PREF_WIDTH, PREF_HEIGHT));
    }
    return centerPanel;
  }

  private JPanel getButtonsPanel() {
    if (buttonsPanel == null) {
      buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      // A non-null extension selects the save button; null selects the show-in-folder button
      // instead, never both.
      if (extension != null) {
        JButton saveButton =
          new JButton(LicenseUIMessages.getString("ProductUpgradePanel.saveToFile"));
        // Passes this dialog as the parent, together with the text, the suggested name, the
        // extension and the description key.
        saveButton.addActionListener(e -> FileUtils.saveStrToFile(text,
          suggestedFileName, extension, descriptionKey, this));
        buttonsPanel.add(saveButton);
      } else {
        // The label uses the Explorer wording on Windows and the Finder wording elsewhere.
        JButton showInExplorerButton = new JButton(uiConfiguration.isWindows()
            ? LicenseUIMessages.getString("ProductUpgradePanel.showInExplorer")
            : LicenseUIMessages.getString("ProductUpgradePanel.showInFinder"));
        showInExplorerButton.addActionListener(e -> showInExplorer());
        buttonsPanel.add(showInExplorerButton);
      }

      JButton closeButton =
        new JButton(LicenseUIMessages.getString("closeButton"));
      closeButton.addActionListener(e -> dispose());
      buttonsPanel.add(closeButton);
    }
    return buttonsPanel;
  }

  private void showInExplorer() {
    // On Windows with an existing log file, Explorer opens with that file selected. Otherwise the
    // desktop opens the log's parent folder, and a failure there, including a log name with no
    // parent, is caught below.
    if (uiConfiguration.isWindows() && new File(uiConfiguration.getErrorLogFileName()).exists()) {
      try {
        // The array form of exec passes "/select," and the absolute path as separate arguments, so
        // a path with spaces is not split.
        Runtime.getRuntime().exec(new String[] {"explorer", "/select,",
          new File(uiConfiguration.getErrorLogFileName()).getAbsolutePath()});
      } catch (IOException e) {
        handleException(e);
      }
    } else {
      try {
        Desktop.getDesktop().open(new File(uiConfiguration.getErrorLogFileName()).getParentFile());
      } catch (Exception e) {
        handleException(e);
      }
    }
  }

  /**
   * Logs the exception, then shows the localized error message followed by the exception's
   * message. With a null parent, the message box is centered on the screen.
   */
  private void handleException(Exception e) {
    LOGGER.error(e);
    String message =
      LicenseUIMessages.getString("ShowTextDialog.failedToShowInExplorer.message")
        + "\n" + e.getMessage();
    String title =
      LicenseUIMessages.getString("ShowTextDialog.failedToShowInExplorer.title");
    JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }

}
