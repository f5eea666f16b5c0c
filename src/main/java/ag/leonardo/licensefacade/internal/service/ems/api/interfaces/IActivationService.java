/*
 * Declares activation of an entitlement for a customer and lookup of the customer already
 * registered for an entitlement, both failing with LicenseServiceException.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.interfaces;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.service.activation.Customer;

import java.util.Optional;

/**
 * Simple interface for activation operations
 */
public interface IActivationService {

    LicenseServiceInfo activateLicense(String entitlementId, Customer customer, String requiredFeature)
            throws LicenseServiceException;

    Optional<Customer> findRegisteredCustomer(String entitlementId) throws LicenseServiceException;
}
