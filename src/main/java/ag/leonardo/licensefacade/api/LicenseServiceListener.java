/*
 * Callbacks for license model and feature session changes, each receiving a LicenseServiceEvent.
 */
package ag.leonardo.licensefacade.api;

import java.util.EventListener;

public interface LicenseServiceListener extends EventListener {
	void licenseModelChanged(LicenseServiceEvent event);

	void featureSessionChanged(LicenseServiceEvent event);
}
