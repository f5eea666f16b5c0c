/*
 * Lets the Swing UI pick a file path in a JFileChooser limited to given extensions, save a string
 * to a file after an overwrite prompt, and read a text file back. saveStrToFile gets a save path
 * from getPath, asks before replacing an existing file, then passes the text to writeFile. getPath
 * writes localized chooser labels into the global UIManager defaults, filters entries with
 * matchesAnyExtension and uses endsWithAnyExtension to decide whether to append the first
 * extension. A file that cannot be opened for writing is logged and reported in a dialog, while
 * readFile passes IOException to its caller.
 */
package ag.leonardo.licensefacade.internal.ui.util;

import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileUtils {
    private static final Logger LOGGER = LogManager.getLogger(FileUtils.class);

    /**
     * Does nothing when the chooser is cancelled; validExtension serves both as the filter and as
     * the suffix added to a name typed without it, and validExtensionDescription is a message key,
     * not display text.
     */
    public static void saveStrToFile(String str,
            String suggestedFileName,
            String validExtension,
            String validExtensionDescription,
            Component comp) {
        String path = getPath(suggestedFileName,
                validExtensionDescription,
                comp,
                true,
                validExtension);

        if (path != null) {
            // The check runs on the final path, after getPath may have appended the extension, so
            // typing report for extension txt asks about report.txt.
            if (new File(path).exists()) {
                String fileExistsMessage = MessageFormat.format(
                        LicenseUIMessages.getString("fileExists.message"),
                        path);
                Object[] options = { LicenseUIMessages.getString("buttonReplace"),
                        LicenseUIMessages.getString("buttonCancel") };
                // Returns 0 for Replace, 1 for Cancel or JOptionPane.CLOSED_OPTION (-1) when the
                // dialog is closed; Cancel is preselected, so pressing Enter keeps the existing
                // file.
                int choice = JOptionPane.showOptionDialog(
                        comp,
                        fileExistsMessage,
                        LicenseUIMessages.getString("fileExists.title"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[1] /* Default Button */);

                if (choice != 0) { // Treat Cancel and Close the same.
                    path = null; // to prevent saving
                }
            }

            if (path != null) {
                writeFile(str, path);
            }
        }
    }

    /**
     * Saves the string str to the file indicated by the file-path filePath.
     *
     * @param str
     * @param filePath
     */
    public static void writeFile(String str, String filePath) {
        // FileOutputStream truncates an existing file, and PrintStream does not throw IOException
        // from print, so only a failure to open the file reaches the catch below.
        PrintStream out = null;
        try {
            out = new PrintStream(new FileOutputStream(filePath));
            out.print(str);
        } catch (FileNotFoundException e) {
            LOGGER.error(e);
            showFailedToWriteFileMessage(e, filePath);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Every line, including the last, is ended with the platform line separator, so a\nb read on
     * Windows comes back as a\r\nb\r\n; an empty file gives an empty string.
     */
    public static String readFile(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            String lineSeparator = System.getProperty("line.separator");

            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(lineSeparator);
            }

            return stringBuilder.toString();
        }
    }

    /**
     * Returns the absolute path of the approved file, or null when the dialog is cancelled or
     * closed; extensions must be lowercase and non-empty, since matching lowercases the file name
     * and extensions[0] is appended.
     */
    public static String getPath(String suggestedFileName,
            String descriptionKey,
            Component parent,
            boolean save,
            String... extensions) {
        String path = null;

        // The labels go into the global UIManager defaults before the chooser is built, so this
        // chooser and every later one show them.
        setFileChooserTexts();

        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);

        fileChooser.setAcceptAllFileFilterUsed(false); // don't use the default filter with every extension

        if (suggestedFileName != null) {
            fileChooser.setSelectedFile(new File(suggestedFileName));
        }

        fileChooser.setFileFilter(new FileFilter() {
            @Override
            public String getDescription() {
                return LicenseUIMessages.getString(descriptionKey);
            }

            @Override
            public boolean accept(File f) {
                return matchesAnyExtension(f, extensions);
            }
        });

        int result = save ? fileChooser.showSaveDialog(parent)
                : fileChooser.showOpenDialog(parent);

        if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
            path = fileChooser.getSelectedFile().getAbsolutePath();
            // The path is lowercased for the check, so Report.TXT is kept, while report or
            // report.csv with extensions {txt} becomes report.txt or report.csv.txt.
            if (!endsWithAnyExtension(path, extensions)) {
                // Use first available
                path += "." + extensions[0];
            }
        }

        return path;
    }

    /**
     * Directories always pass so the user can browse into them; a name needs a dot that is neither
     * first nor last, so .txt and report. are rejected, while data.XML matches the extension xml.
     */
    static boolean matchesAnyExtension(File f, String[] extensions) {
        if (f.isDirectory()) {
            return true;
        }

        String name = f.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0 && dot < (name.length() - 1)) {
            // There is a file name and an extension
            String ext = name.substring(dot + 1).toLowerCase();
            for (String accepted : extensions) {
                if (ext.equals(accepted)) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    static boolean endsWithAnyExtension(String path, String[] extensions) {
        path = path.toLowerCase();
        for (String ext : extensions) {
            if (path.endsWith("." + ext)) {
                return true;
            }
        }
        return false;
    }

    private static void setFileChooserTexts() {
        UIManager.put("FileChooser.saveButtonText", LicenseUIMessages.getString("save"));
        UIManager.put("FileChooser.openButtonText", LicenseUIMessages.getString("open"));
        UIManager.put("FileChooser.cancelButtonText", LicenseUIMessages.getString("cancel"));
        UIManager.put("FileChooser.updateButtonText", LicenseUIMessages.getString("update"));
        UIManager.put("FileChooser.helpButtonText", LicenseUIMessages.getString("help"));
        UIManager.put("FileChooser.lookInLabelText", LicenseUIMessages.getString("lookin"));
        UIManager.put("FileChooser.fileNameLabelText", LicenseUIMessages.getString("filename"));
        UIManager.put("FileChooser.filesOfTypeLabelText", LicenseUIMessages.getString("filesoftype"));
        UIManager.put("FileChooser.saveInLabelText", LicenseUIMessages.getString("savein"));
        UIManager.put("FileChooser.saveDialogTitleText", LicenseUIMessages.getString("saveDialogTitleText"));
        UIManager.put("FileChooser.upFolderToolTipText", LicenseUIMessages.getString("upFolderToolTipText"));
        UIManager.put("FileChooser.newFolderButtonToolTipText",
                LicenseUIMessages.getString("newFolderButtonToolTipText"));
    }

    /**
     * With no parent the dialog is centered on the screen; the text is the formatted message for
     * the path followed by the exception message on a new line.
     */
    private static void showFailedToWriteFileMessage(Exception e, String path) {
        String message = MessageFormat.format(
                LicenseUIMessages.getString("SupportInfoPanel.failedToWriteFile.message"),
                path) + "\n" + e.getMessage();
        String title = LicenseUIMessages.getString("SupportInfoPanel.failedToWriteFile.title");
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

}
