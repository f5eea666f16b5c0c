package ag.leonardo.licensefacade.api.model;

import ag.leonardo.licensefacade.internal.model.TransferInformation;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Contains information about the last license service client operation.
 * <p>
 * Use the getters to obtain information about the last service call:
 * <ul>
 * <li><i>transferInfo</i> contains details about the communication process, mainly for logging and debugging</li>
 * <li>to check the status code of the server reply, use <tt>statusCode</tt> (standard HTTP) or
 * <tt>statusDescription</tt></li>
 * </ul>
 * To debug the license service operation, in addition use the <tt>toString()</tt> method.
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public final class LicenseServiceInfo
{
    /**
     * The current HTTP status code according to last HTTP communication. Check the information stored in the
     * <tt>statusDescription</tt> field for a formatted reason.
     */
    private int statusCode = -1;

    /**
     * The last HTTP status reason phrase according to last HTTP communication.
     */
    private String statusDescription = "not initialized";

    /**
     * Contains traffic and process times for the last license service request.
     */
    private final TransferInformation transferInfo = new TransferInformation();

    public void setStatusLine(int code, String codeString)
    {
        this.statusCode = code;
        this.statusDescription = codeString;
    }

    @Override
    public String toString()
    {
        return statusCode + " " + statusDescription;
    }
}
