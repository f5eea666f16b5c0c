/*
 * Activates entitlements against EMS through the licensing client and applies the result to the
 * local key through HaspService. Activation reads the machine fingerprint and sends it with the
 * customer details. It then installs the returned V2C, stores the activation details with the key
 * and records the entitlement in the shared CacheService. Customer lookup asks the client for a
 * registered customer and maps it into the Customer model.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.rest;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.internal.service.ems.api.cache.CacheService;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IActivationService;
import ag.leonardo.licensefacade.service.activation.Customer;
import ag.leonardo.licensefacade.service.activation.DefaultContact;

import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tools.jackson.databind.JsonNode;

/**
 * Simple implementation of Activation Service with cache
 */
public final class EmsActivationService implements IActivationService {

    private static final Logger LOGGER = LogManager.getLogger(EmsActivationService.class);

    private final EmsLicensingServiceClient proxyClient;
    private final HaspService haspService;

    /**
     * Status code put in the LicenseServiceInfo when the entitlement id is rejected before any
     * remote call.
     */
    private static final int EMS_INVALID_KEY = 822;

    public EmsActivationService(EmsLicensingServiceClient proxyClient, HaspService haspService) {
        this.proxyClient = proxyClient;
        this.haspService = haspService;
        LOGGER.info(() -> "Initialized EmsActivationService");
    }


    @Override
    public LicenseServiceInfo activateLicense(String entitlementId, Customer customer, String requiredFeature)
            throws LicenseServiceException {

        if (entitlementId == null || entitlementId.isBlank()) {
            throw new LicenseServiceException(new LicenseServiceInfo(EMS_INVALID_KEY, "Product key is null or empty"));
        }

        LOGGER.info(() -> "Activating entitlement: " + entitlementId);

        try {
            // A null customer or missing contact yields a null name and email, which are passed to
            // the client as they are.
            final String customerName = Optional.ofNullable(customer).map(Customer::getName).orElse(null);
            final String email = Optional.ofNullable(customer)
                    .map(Customer::getDefaultContact)
                    .map(DefaultContact::getEmailId)
                    .orElse(null);

            final String c2v = haspService.readFingerprint();

            String responseBody = proxyClient.activate(
                    entitlementId,
                    c2v,
                    customerName,
                    email,
                    requiredFeature
            );

            // Absent fields read as null via asString(null); only a missing or empty V2C aborts,
            // while a missing protectionKeyId or activationId lets activation continue.
            JsonNode response = EmsLicensingServiceClient.OBJECT_MAPPER.readTree(responseBody);

            String v2c = response.path("v2c").asString(null);
            String protectionKeyId = response.path("protectionKeyId").asString(null);
            String activationId = response.path("activationId").asString(null);

            if (v2c == null || v2c.isEmpty()) {
                throw new LicenseServiceException("Empty V2C in activation response");
            }

            // The V2C is applied before anything is persisted, so if this throws, the activation
            // info and cache stay untouched and the caller gets status 400.
            haspService.updateWithV2C(v2c);
            LOGGER.info(() -> "License updated with V2C");

            // Concatenation turns a missing id into the text null, e.g.
            // protectionKeyId=null;activationId=A1;productKey=K1;.
            String activationInfo = "protectionKeyId=" + protectionKeyId +
                    ";activationId=" + activationId +
                    ";productKey=" + entitlementId + ";";

            final boolean persisted = haspService.writeActivationInformation(activationInfo, protectionKeyId);
            // A failed write is only logged; the activation still reports success.
            if (!persisted) {
                LOGGER.warn(() -> "Failed to persist activation information");
            }

            // Records the entitlement so it counts toward the product key total that CacheService
            // uses to choose its file.
            CacheService.getInstance().addProductKey(entitlementId);

            LOGGER.info(() -> "Activation successful. ActivationId: " + activationId);
            return new LicenseServiceInfo(200, "Activation successful");

        } catch (LicenseServiceException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error(() -> "Failed during activation", e);
            throw new LicenseServiceException(e, new LicenseServiceInfo(400, e.getMessage()));
        }
    }


    @Override
    public Optional<Customer> findRegisteredCustomer(String entitlementId) throws LicenseServiceException {

        // An empty result from the client stays empty, and no customer is built.
        final Optional<EmsLicensingServiceClient.SimpleCustomer> simpleCustomer = proxyClient.fetchCustomer(entitlementId);
        return simpleCustomer.map(this::buildCustomer);
    }


    private Customer buildCustomer(EmsLicensingServiceClient.SimpleCustomer simpleCustomer) {
        DefaultContact contact = new DefaultContact();
        contact.setEmailId(simpleCustomer.email());

        // Split the full name into first name and the remainder as last name
        Optional.ofNullable(simpleCustomer.name())
                .ifPresent(name -> {
                    // With limit 2, the first token is the first name and everything after the
                    // first whitespace run is the last name: "  First Middle Last " gives First
                    // and "Middle Last"; a single word sets only the first name.
                    String[] parts = name.trim().split("\\s+", 2);
                    contact.setFirstName(parts[0]);
                    if (parts.length == 2) {
                        contact.setLastName(parts[1]);
                    }
                });

        Customer customer = new Customer();
        customer.setDefaultContact(contact);
        Optional.ofNullable(simpleCustomer.name()).ifPresent(customer::setName);
        return customer;
    }

}
