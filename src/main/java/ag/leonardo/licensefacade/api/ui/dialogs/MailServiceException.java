package ag.leonardo.licensefacade.api.ui.dialogs;

/**
 * Thrown when a mail could not be handed to the mail program; the message is a message key.
 */
public class MailServiceException extends Exception {
    private static final long serialVersionUID = -2209517340153964521L;

    public MailServiceException(String message) {
        super(message);
    }

    public MailServiceException(Throwable cause) {
        super(cause);
    }
}
