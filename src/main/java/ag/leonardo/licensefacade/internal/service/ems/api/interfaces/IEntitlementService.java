/*
 * Declares lookup of the product names attached to an entitlement id, failing with
 * LicenseServiceException.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.interfaces;

import ag.leonardo.licensefacade.api.LicenseServiceException;

import java.util.List;

/**
 * Simple interface for entitlement operations
 */
public interface IEntitlementService {

    List<String> findProductNames(String entitlementId) throws LicenseServiceException;
}
