/*
 * Fetches a V2CP string or license data for a protection key from the EMS licensing REST client by
 * trying each candidate product key from the protection-key cache, including keys held in the
 * Sentinel store, and records the first one that answers as the key's owner. If no candidate
 * answers, it reads the key's C2V through the HASP service and asks the client to recover the
 * entitlement. It then registers the recovered key in the shared cache service and ownership
 * cache, writes it back to the key's memory, and retries once with it. Client failures are logged
 * at debug level and lead to the next candidate or to a null result.
 */
package ag.leonardo.licensefacade.internal.service.ems.api.rest;

import ag.leonardo.licensefacade.api.model.LicenseData;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.internal.service.ems.api.cache.CacheService;
import ag.leonardo.licensefacade.internal.service.ems.api.cache.ProtectionKeyCache;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IProtectionKeyService;
import ag.leonardo.licensefacade.internal.service.ems.api.rest.EmsLicensingServiceClient.LicenseDataDto;

import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * EMS REST implementation of {@link IProtectionKeyService}.
 * <p>
 * Owns all protection-key operations: product-key lookup with recovery, V2CP
 * and license-data retrieval, ownership caching, and writing recovered activation
 * info back to Sentinel memory.
 */
public final class EmsProtectionKeyService implements IProtectionKeyService {

    private static final Logger LOGGER = LogManager.getLogger(EmsProtectionKeyService.class);

    private final EmsLicensingServiceClient licensingServiceClient;
    private final HaspService haspService;
    private final ProtectionKeyCache protectionKeyCache;
    private final CacheService cacheService;

    /**
     * Constructs the service.
     *
     * @param licensingServiceClient the low-level REST client
     * @param haspService            Sentinel HASP hardware access
     */
    public EmsProtectionKeyService(final EmsLicensingServiceClient licensingServiceClient,
                                   final HaspService haspService) {
        this.licensingServiceClient = licensingServiceClient;
        this.haspService = haspService;
        // The ownership cache is built on the same singleton cache service that
        // persistRecoveredKey adds recovered product keys to.
        this.cacheService = CacheService.getInstance();
        this.protectionKeyCache = new ProtectionKeyCache(cacheService);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String fetchV2CP(final String protectionKeyId) {
        // try all the reasonable keys first.
        var productKeys =
            protectionKeyCache.determineProductKeysToTryIncludingSentinelStore(protectionKeyId, haspService);
        // Candidates are tried in the order the cache returns them. An empty Optional or an
        // exception moves on to the next one, so the first key that yields a V2CP wins.
        for (var entitlementId : productKeys) {
            try {
                Optional<String> v2cp = licensingServiceClient.fetchV2CP(entitlementId, protectionKeyId);
                if (v2cp.isEmpty()) {
                    continue;
                }
                // Ownership is cached only after a successful fetch, so later lookups can try the
                // key that worked.
                protectionKeyCache.cacheProtectionKeyOwnership(protectionKeyId, entitlementId);
                return v2cp.get();
            } catch (Exception e) {
                LOGGER.debug(() -> "Failed to fetch V2CP for " + protectionKeyId + " / " + entitlementId, e);
            }
        }

        // non successful ? -> try product-key recovery
        var recovered = tryRecoverEntitlement(protectionKeyId);
        // Recovery runs only after every candidate failed or the candidate list was empty.
        if (recovered.isPresent()) {
            // Use the fact that entitlementId and productKeyId are the same.
            try {
                // Ownership is not cached again here because persistRecoveredKey already did so
                // during recovery.
                Optional<String> v2cp = licensingServiceClient.fetchV2CP(recovered.get(), protectionKeyId);
                if (v2cp.isEmpty()) {
                    return null;
                }
                return v2cp.get();
            } catch (Exception e) {
                LOGGER.debug(() -> "Failed to fetch V2CP after recovery for " + protectionKeyId, e);
            }
        }
        // Null covers three cases: recovery found nothing, the retry returned empty, or the retry
        // threw.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LicenseData fetchLicenseData(final String protectionKeyId) {
        var productKeys =
            protectionKeyCache.determineProductKeysToTryIncludingSentinelStore(protectionKeyId, haspService);
        for (var entitlementId : productKeys) {
            try {
                Optional<LicenseDataDto> dto = licensingServiceClient.fetchLicenseData(entitlementId, protectionKeyId);
                if (dto.isEmpty()) {
                    continue;
                }
                // Ownership is cached before mapping. A DTO without name or email still ends the
                // search with null instead of trying the next key.
                protectionKeyCache.cacheProtectionKeyOwnership(protectionKeyId, entitlementId);
                return mapToLicenseData(dto.get());
            } catch (Exception e) {
                LOGGER.debug(() -> "Failed to fetch license data for " + protectionKeyId + " / " + entitlementId, e);
            }
        }

        // non successful ? -> try product-key recovery
        var recovered = tryRecoverEntitlement(protectionKeyId);
        if (recovered.isPresent()) {
            // Use the fact that entitlementId and productKeyId are the same.
            try {
                Optional<LicenseDataDto> dto = licensingServiceClient.fetchLicenseData(recovered.get(), protectionKeyId);
                if (dto.isEmpty()) {
                    return null;
                }
                return mapToLicenseData(dto.get());
            } catch (Exception e) {
                LOGGER.debug(() -> "Failed to fetch license data after recovery for " + protectionKeyId, e);
                // Returning here gives the same null as falling through to the end of the method.
                return null;
            }
        }
        return null;
    }

    private Optional<String> tryRecoverEntitlement(final String protectionKeyId) {
        try {
            // The C2V read from the key is the only input the recovery request sends to the
            // client.
            String c2v = haspService.readC2V(protectionKeyId);
            // A null or blank C2V skips the REST call, because there is nothing to recover from.
            if (c2v == null || c2v.isBlank()) {
                LOGGER.debug("No C2V available for protection key: {}", protectionKeyId);
                return Optional.empty();
            }

            LOGGER.info("Attempting product key recovery for protection key: {}", protectionKeyId);

            Optional<String> entitlementId = licensingServiceClient.recoverEntitlement(c2v);

            // Persisting happens before the caller retries. The recovered key stays cached and
            // written even if that retry later fails.
            if (entitlementId.isPresent()) {
                persistRecoveredKey(protectionKeyId, entitlementId.get());
                return entitlementId;
            }
        } catch (Exception e) {
            // Exceptions from reading the C2V, the recovery call or the caching steps in
            // persistRecoveredKey all end as an empty result.
            LOGGER.debug(() -> "Product key recovery failed for " + protectionKeyId, e);
        }
        return Optional.empty();
    }

    private void persistRecoveredKey(final String protectionKeyId, final String entitlementId) {
        LOGGER.info("Recovered product key {} for protection key {}", entitlementId, protectionKeyId);

        // Adds the recovered key to the shared product-key set so it can appear among later
        // candidates.
        cacheService.addProductKey(entitlementId);

        protectionKeyCache.cacheProtectionKeyOwnership(protectionKeyId, entitlementId);

        // A failed write is only logged as a warning; the cache entries made above are kept.
        try {
            // For protection key K1 and product key P9 this builds
            // "protectionKeyId=K1;productKey=P9;".
            String activationString = "protectionKeyId=" + protectionKeyId + ";productKey=" + entitlementId + ";";
            haspService.writeActivationInformation(activationString, protectionKeyId);
        } catch (Exception e) {
            LOGGER.warn("Failed to write recovered activation info to Sentinel memory for key: {}",
                    protectionKeyId, e);
        }
    }

    /**
     * Translates the raw REST {@link LicenseDataDto} into the shared {@link LicenseData} model.
     *
     * @param dto the DTO returned by the REST client
     * @return the mapped license data, or {@code null} when mandatory fields are absent
     */
    private static LicenseData mapToLicenseData(final LicenseDataDto dto) {
        // Both name and email are required. The entitlement and protection-key ids come from the
        // DTO, not from the caller's arguments.
        if (dto.name() == null || dto.email() == null) {
            return null;
        }
        return new LicenseData(dto.name(), dto.entitlementId(), dto.protectionKeyId(), dto.email());
    }
}
