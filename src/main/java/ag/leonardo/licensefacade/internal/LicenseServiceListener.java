/*
 * A listener with one callback for license model changes and one for feature session changes.
 */
package ag.leonardo.licensefacade.internal;

import java.util.EventListener;

public interface LicenseServiceListener extends EventListener {
	void licenseModelChanged(LicenseServiceEvent lse);
	void featureSessionChanged(LicenseServiceEvent lse);
}
