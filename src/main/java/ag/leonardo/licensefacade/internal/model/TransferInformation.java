/*
 * Mutable description of one license transfer, holding an action name, the current and previous
 * protection key ids and a payload; the constants give three action values, and Lombok supplies
 * accessors and a no-argument constructor.
 */
package ag.leonardo.licensefacade.internal.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class TransferInformation {

    public static final String TRANSFER_ACTION_DETACH = "detach";
    public static final String TRANSFER_ACTION_CANCEL_DETACH = "cancelDetach";
    public static final String TRANSFER_ACTION_REHOST = "rehost";

    private String transferAction = "";
    private String protectionKeyId = "";
    private String previousProtectionKeyId = "";
    /**
     * This field has no initializer, so it stays null after the no-argument constructor, while the
     * string fields above start empty.
     */
    private String transferData;

    /**
     * Both protection key ids keep their empty-string defaults here.
     */
    public TransferInformation(String transferAction, String transferData) {
        this.transferAction = transferAction;
        this.transferData = transferData;
    }
}
