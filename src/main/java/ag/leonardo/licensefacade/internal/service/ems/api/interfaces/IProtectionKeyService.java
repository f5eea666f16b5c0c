/*
 * Declares two lookups keyed by a protection key id: a string via fetchV2CP, and a LicenseData.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.interfaces;

import ag.leonardo.licensefacade.api.model.LicenseData;

/**
 * Simple interface for license operations
 */
public interface IProtectionKeyService {

    String fetchV2CP(String protectionKeyId);

    LicenseData fetchLicenseData(String protectionKeyId);
}
