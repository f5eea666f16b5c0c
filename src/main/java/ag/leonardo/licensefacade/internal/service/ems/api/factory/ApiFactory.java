/*
 * Builds the three EMS service implementations from a ServiceConfiguration, each wired to a client
 * made by createClient. Every factory call creates its own client, so services never share a
 * client instance. The activation and protection-key services also receive the caller's
 * HaspService.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.factory;

import ag.leonardo.commons.Version;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IActivationService;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IEntitlementService;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IProtectionKeyService;
import ag.leonardo.licensefacade.internal.service.ems.api.rest.EmsActivationService;
import ag.leonardo.licensefacade.internal.service.ems.api.rest.EmsEntitlementService;
import ag.leonardo.licensefacade.internal.service.ems.api.rest.EmsLicensingServiceClient;
import ag.leonardo.licensefacade.internal.service.ems.api.rest.EmsProtectionKeyService;

/**
 * Factory class for creating EMS service instances
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static IEntitlementService createEntitlementService(ServiceConfiguration config) {
        return new EmsEntitlementService(createClient(config));
    }

    public static IActivationService createActivationService(ServiceConfiguration config, HaspService haspService) {
        return new EmsActivationService(createClient(config), haspService);
    }

    public static IProtectionKeyService createProtectionKeyService(ServiceConfiguration config, HaspService haspService) {
        return new EmsProtectionKeyService(createClient(config), haspService);
    }

    private static EmsLicensingServiceClient createClient(ServiceConfiguration config) {
        // The configured product version is parsed by Version.of and rendered again with toString,
        // so the header carries Version's string form rather than the raw configured text.
        String buildVersionHeader = Version.of(config.getProductVersion()).toString();
        EmsLicensingServiceClient.LicensingServiceExtraHeaders headers = new EmsLicensingServiceClient.LicensingServiceExtraHeaders(config.getProductName(), buildVersionHeader);
        // The client targets the configured EMS server URL and sends the product name and version
        // as extra headers.
        return new EmsLicensingServiceClient(config.getEmsServerUrl(), headers);
    }
}
