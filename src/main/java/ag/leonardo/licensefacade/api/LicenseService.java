/*
 * Contract for a license backend: start and stop it, check whether features are enabled or a
 * license is valid, open a license data dialog, read the product and trigger V2C updates.
 */
package ag.leonardo.licensefacade.api;

import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;

public interface LicenseService {

	LicenseStatusInformation start() throws NoFeatureException;

	void stop();

	boolean isEnabled(String featureName);

	LicenseDataDialog launchLicenseDataDialog(LicenseDataMode mode);

	boolean isLicenseValid(String identificationFeatureName);

	Product getProduct();
	
	void triggerV2CUpdate();

	void triggerV2CUpdate(String accessKeyId);
}
