/*
 * Serves entitlement product-name lookups by passing them straight to the EMS licensing client,
 * with no caching or translation; client failures propagate unchanged.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.rest;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IEntitlementService;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * EMS implementation of IEntitlementService
 */
public final class EmsEntitlementService implements IEntitlementService {

    private static final Logger LOGGER = LogManager.getLogger(EmsEntitlementService.class);

    private final EmsLicensingServiceClient proxyClient;

    public EmsEntitlementService(EmsLicensingServiceClient proxyClient) {
        this.proxyClient = proxyClient;
    }

    @Override
    public List<String> findProductNames(String entitlementId) throws LicenseServiceException {
        // Logged at debug level only, so the entitlement id shows in the logs just when debug is
        // enabled for this class.
        LOGGER.debug(() -> "Fetching product names for entitlement: " + entitlementId);
        return proxyClient.fetchProductNames(entitlementId);
    }
}
