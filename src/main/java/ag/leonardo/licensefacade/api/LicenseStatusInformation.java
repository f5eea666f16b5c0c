/*
 * Carries the status code and cause text that license start reports; both the network and the
 * node-locked OK codes count as success.
 */
package ag.leonardo.licensefacade.api;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class LicenseStatusInformation {
    private LicenseStatusCode status;
    private final String cause;

    public LicenseStatusInformation(LicenseStatusCode status, String cause) {
        this.status = status;
        this.cause = cause;
    }

    public boolean isOk() {
        // A null status matches neither code, so it yields false.
        return LicenseStatusCode.NET_OK.equals(status) || LicenseStatusCode.NODE_OK.equals(status);
    }
}
