/*
 * Opens the desktop mail client for support requests and error logs and gets content into the new
 * message. Text or files go onto the system clipboard first, a mailto URI built with urlEncode is
 * handed to Desktop.mail, and after a one-second pause a Robot sends Ctrl+V to whichever window
 * has focus. When the caller says it is not on Windows, sendFileTo instead pipes an AppleScript
 * into osascript that attaches the file in Mail. Failures are logged and shown in dialogs whose
 * texts are LicenseUIMessages keys, with parseParamText filling @1, @2 placeholders.
 * loadToTempFile separately downloads a URL into the temp directory.
 */
package ag.leonardo.licensefacade.api.ui.util;

import ag.leonardo.licensefacade.api.ui.LicenseUIMessages;
import ag.leonardo.licensefacade.api.ui.dialogs.MailServiceException;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MailUtil {
    private final static Logger LOGGER = LogManager.getLogger(MailUtil.class);
    
    /**
     * Every member is static, so no instance is ever created.
     */
    private MailUtil() {
    }
    
    /**
     * Kopiert den übergebenen Text in die Zwischenablage, öffnet das Mailprogramm
     * und fügt den Text per Strg+V ein.
     * @param str einzufügender Text
     * @param mailSubject Betreff der Mail
     */
    public static void mailString(String str, String mailSubject) {
        // The clipboard is filled before the mail client opens so that the later Ctrl+V has
        // something to paste; the selection also serves as its own clipboard owner.
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        final StringSelection contents = new StringSelection(str);
        clipboard.setContents(contents, contents);
        
        try {
			// The body stays empty because the text arrives by pasting, not through the URI.
			mailto(List.of("support@vendor.example"), mailSubject, "");
		} catch (IOException | URISyntaxException e) {
			LOGGER.error(e);
            
            String message = LicenseUIMessages.getString("mailLaunchFailed.message") + "\n" + e.getMessage();
            String title = LicenseUIMessages.getString("mailLaunchFailed.title");
            
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
            // Returning here skips the Ctrl+V, which would otherwise be typed into whatever
            // unrelated window has focus.
            return;
		}

        //warten bis Mailprogramm offen ist
        try {
			// A fixed delay: if the client needs longer to open, the keystroke goes to another
			// window. An interrupt just ends the wait early.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
        }
        
        //ctrl+v
        try {
            // Control is pressed first and released last so the system sees Ctrl+V as one
            // combination; where Robot is unsupported the failure is only logged and nothing is
            // pasted.
            final Robot robot = new Robot();
            robot.keyPress(KeyEvent.VK_CONTROL);
            robot.keyPress(KeyEvent.VK_V);
            robot.keyRelease(KeyEvent.VK_V);
            robot.keyRelease(KeyEvent.VK_CONTROL);
        } catch (AWTException e) {
            LOGGER.error(e);
        }
    }
    
    /**
     * subjectKey is a message key, not subject text; failures produce the same dialog as
     * mailString.
     */
    public static void mailProblem(String recipient, String subjectKey) {
        try {
            mailto(List.of(recipient), LicenseUIMessages.getString(subjectKey), "");
        } catch (IOException | URISyntaxException e) {
            LOGGER.error(e);
            
            String message = LicenseUIMessages.getString("mailLaunchFailed.message") + "\n" + e.getMessage();
            String title = LicenseUIMessages.getString("mailLaunchFailed.title");
            
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    private static void mailto(List<String> recipients, String subject, String body) throws IOException, URISyntaxException {
        // Example: recipients r1 and r2 with subject "Error Log" give
        // "mailto:r1,r2?subject=Error%20Log&body=". Recipients are joined unencoded, so characters
        // illegal in a URI make new URI throw URISyntaxException.
        String uriStr = String.format("mailto:%s?subject=%s&body=%s", String.join(",", recipients), urlEncode(subject), urlEncode(body));
        Desktop.getDesktop().mail(new URI(uriStr));
    }

    private static String urlEncode(String str) {
        // URLEncoder uses form encoding with "+" for spaces, which mail clients show literally.
        // Literal plus signs are already "%2B", so the replace touches only spaces: "a b+c"
        // becomes "a+b%2Bc" and then "a%20b%2Bc".
        return URLEncoder.encode(str, StandardCharsets.UTF_8).replace("+", "%20");
    }

    //Anführungszeichen und Backslashes für AppleScript-Stringliterale maskieren
    private static String escapeAppleScript(String str) {
        if (str == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; in the opposite order the backslash
        // added for each quote would be doubled again. Example: a"b\c becomes a\"b\\c.
        return str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Windows: Dateien in die Zwischenablage kopieren, Mailprogramm öffnen und per Strg+V einfügen.
     * Sonst: Mail per AppleScript mit Anhang erzeugen.
     */
    public static void sendFileTo(
        String fileName,
        String to,
        String body,
        String subject,
        Component owner,
        boolean windows,
        String diagnosticsFileName
    ) throws MailServiceException {
        // The platform is chosen by the caller's flag, not detected here.
        if (windows) {
            String bodyStr = (body == null) ? "" : body;
            List<String> recipients = new ArrayList<>();
            if (to != null) {
                recipients.add(to);
            }
            // The sleep and the keystrokes run on their own thread so the caller, often the Swing
            // event thread, is not blocked. Any dialog is handed back to the event thread through
            // invokeLater.
            Thread t = new Thread(() -> {
                try {
                    final List<File> files = new ArrayList<>();
                    files.add(new File(fileName));
                    if (diagnosticsFileName != null) {
                        files.add(new File(diagnosticsFileName));
                    }
                
                    // The clipboard offers only the file-list flavor, so pasting into the mail
                    // client attaches the files. getTransferData returns the list whatever flavor
                    // is asked for.
                    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
                        @Override
                        public DataFlavor[] getTransferDataFlavors() {
                            return new DataFlavor[]{ DataFlavor.javaFileListFlavor };
                        }
                        @Override
                        public boolean isDataFlavorSupported(DataFlavor flavor) {
                            return DataFlavor.javaFileListFlavor.equals(flavor);
                        }
                        @Override
                        public Object getTransferData(DataFlavor flavor) {
                            return files;
                        }
                    }, null);
                    
                    // An empty recipient list yields "mailto:?subject=...", which still opens a
                    // new message without an addressee.
                    String uriStr = String.format("mailto:%s?subject=%s&body=%s", String.join(",", recipients), urlEncode(subject), urlEncode(bodyStr));
                    Desktop.getDesktop().mail(new URI(uriStr));
                    
                    //warten bis Mailprogramm offen ist
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                    }
                    
                    //ctrl+v
                    try {
                        final Robot robot = new Robot();
                        robot.keyPress(KeyEvent.VK_CONTROL);
                        robot.keyPress(KeyEvent.VK_V);
                        robot.keyRelease(KeyEvent.VK_V);
                        robot.keyRelease(KeyEvent.VK_CONTROL);
                    } catch (AWTException ex) {
                        LOGGER.error(ex);
                    }
                    // The hint about the pasted attachment is shown even when the Robot could not
                    // be created.
                    SwingUtilities.invokeLater(() -> showPasteAnhangMessage(fileName, owner));
                } catch (Exception e) {
                    SwingUtilities.invokeLater(() -> {
                        LOGGER.error(e);
                        showErrorAlert(null, "mailLaunchFailed", e.getMessage(), null, null);
                    });
                }
            });
            t.start();
        } else {
            try {
                StringBuffer script = new StringBuffer();
                script.append("tell application \"Mail\"\n");
                if (body != null) {
                    // Body and recipient are inserted into AppleScript string literals, so they go
                    // through escapeAppleScript.
                    script.append("set theMessage to make new outgoing message with properties {visible:true, content:\"" + escapeAppleScript(body) + "\"}\n");
                } else {
                    script.append("set theMessage to make new outgoing message with properties {visible:true}\n");
                }
                if (to != null) {
                    script.append("tell theMessage\n");
                    script.append("make new to recipient at end of to recipients with properties ");
                    // The single recipient is used as both display name and address.
                    script.append("{name:\"" + escapeAppleScript(to) + "\", address:\"" + escapeAppleScript(to) + "\"}\n");
                    script.append("end tell\n");
                }
                script.append("tell content of theMessage\n");
                // Only fileName is attached on this branch; diagnosticsFileName is used only in
                // the Windows path.
                script.append("make new attachment with properties {file name:\"" + escapeAppleScript(fileName) + "\"} at after last paragraph\n");
                script.append("end tell\n");
                script.append("activate\n");
                script.append("end tell");
                // The script is sent on standard input, so no command-line quoting is needed.
                Process p = Runtime.getRuntime().exec("osascript");
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
                BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
                BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                out.write(script.toString());
                // Closing the writer ends osascript's input so it can run the script and both
                // output streams can reach end of file.
                out.close();
                String errMsg = null;
                boolean hasErrors = false;
                while ((errMsg = err.readLine()) != null) {
                    LOGGER.error(errMsg);
                    hasErrors = true;
                }
                err.close();
                String inMsg = null;
                while ((inMsg = in.readLine()) != null) {
                    LOGGER.error(inMsg);
                    // Standard output is treated like errors: any line on either stream marks the
                    // attempt as failed.
                    hasErrors = true;
                }
                in.close();
                if (hasErrors) {
                    // The message is a LicenseUIMessages key prefix, which mailErrorLog passes on
                    // to showErrorAlert.
                    throw new MailServiceException("mailLaunchFailed");
                }
            } catch (IOException e) {
                throw new MailServiceException(e);
            }
        }
    }

    /**
     * Saves the URL's content under name in java.io.tmpdir, replacing any file of that name, and
     * returns null on any IOException.
     */
    public static File loadToTempFile(String urlStr, String name) {
        InputStream is = null;
        OutputStream out = null;
        File outputFile = null;
        try {
            outputFile = new File(System.getProperty("java.io.tmpdir"), name);
            URL u = new URL(urlStr);
            is = u.openStream();
            out = new FileOutputStream(outputFile);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = is.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException ioe) {
            LOGGER.error(ioe.getMessage(), ioe);
            outputFile = null;
        } finally {
            // Each stream is closed in its own try, so a failing close of one does not prevent
            // closing the other.
            try {
                if (is != null) is.close();
            } catch (IOException ioe) {
                LOGGER.error(ioe.getMessage(), ioe);
            }
            try {
                if (out != null) out.close();
            } catch (IOException ioe) {
                LOGGER.error(ioe.getMessage(), ioe);
            }
        }
        return outputFile;
    }

    /**
     * The recipient comes from a message key and the subject is fixed to "Error Log".
     */
    public static void mailErrorLog(String fileName, String infoString, Component owner, boolean windows, String diagnosticsFileName) {
        try {
            sendFileTo(
                fileName,
                LicenseUIMessages.getString("ProductUpgradePanel.requestUpgrade.infoEmail"),
                infoString,
                "Error Log",
                owner,
                windows,
                diagnosticsFileName
            );
        } catch (MailServiceException e) {
            // The exception message is used as the message key prefix; for the "mailLaunchFailed"
            // failure this resolves to the mailLaunchFailed texts.
            MailUtil.showErrorAlert(null, e.getMessage(), null, null, null);
        }
    }

    public static void showErrorAlert(Component parent, String what, String param1, String param2, Component focusableComp) {
        // Keys are built from what: for "mailLaunchFailed", "mailLaunchFailed.message" is looked
        // up and @1 is replaced by param1, @2 by param2.
        String lMessage = parseParamText(LicenseUIMessages.getString(what + ".message"), param1, param2, null, null);
        String lTitle = LicenseUIMessages.getString(what + ".title");
        String[] lOptions = new String[] {
            LicenseUIMessages.getString("ok")
        };

        // The option dialog is modal, so focus and cursor are reset only after the user has closed
        // it.
        JOptionPane.showOptionDialog(
            parent,
            lMessage,
            lTitle,
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.ERROR_MESSAGE,
            null,
            lOptions,
            null
        );
        if (focusableComp != null) {
            focusableComp.requestFocus();
        }
        if (parent != null) {
            // Resets the parent's cursor to the default, for example after a wait cursor.
            parent.setCursor(Cursor.getDefaultCursor());
        }
    }

    private static void showPasteAnhangMessage(String fileName, Component owner) {
        //JPanel, damit man ein Padding zwischen Zeilen hinbekommt
        JPanel labelsPanel = new JPanel(new GridLayout(0, 1, 0, 10));
        // Only the file's name, without its directory, replaces @1.
        String lMessage = parseParamText(LicenseUIMessages.getString("pasteToMail.message"), new File(fileName).getName(), null, null, null);
        String lTitle = LicenseUIMessages.getString("pasteToMail.title");

        JLabel lastLabel = new JLabel(lMessage);
        //Label mit etwas größerer Schrift
		Font font = lastLabel.getFont();
		// Keeps the label's font family and style and sets the size to 13.
		Font labelFont = new Font(font.getName(), font.getStyle(), 13);
		lastLabel.setFont(labelFont);
        labelsPanel.add(lastLabel);
        
        String[] lOptions = new String[] {
            LicenseUIMessages.getString("ok")
        };
        // The non-modal dialog lets the user switch to the mail window while the hint stays on
        // top.
        showDragToMailDialog(
            owner,
            labelsPanel,
            lTitle,
            JOptionPane.DEFAULT_OPTION,
            JOptionPane.INFORMATION_MESSAGE,
            null,
            lOptions,
            null
        );
    }

    public static String parseParamText(String input, String... params) {
        if (input == null) return null;

        return Pattern.compile("@(\\d+)")
            .matcher(input)
            .replaceAll(match -> {
                int paramIndex = Integer.parseInt(match.group(1)) - 1;
                return (paramIndex >= 0 && paramIndex < params.length) ? Optional.ofNullable(params[paramIndex]).orElse("") : match.group(0);
            });
    }

    public static int showDragToMailDialog(
        Component parentComponent,
        Object message,
        String title,
        int optionType,
        int messageType,
        Icon icon,
        Object[] options,
        Object initialValue
    ) throws HeadlessException {
        JOptionPane pane = new JOptionPane(message, messageType, optionType, icon, options, initialValue);
        
        pane.setInitialValue(initialValue);
        
        JDialog dialog = pane.createDialog(parentComponent, title);
        // Non-modal, so setVisible below returns at once instead of waiting for a button.
        dialog.setModal(false);
        dialog.setAlwaysOnTop(true);
        dialog.toFront();
        pane.selectInitialValue();
        dialog.setVisible(true);

        // No selection exists yet when the method returns, so it reports CLOSED_OPTION.
        return JOptionPane.CLOSED_OPTION;
    }
}
