package ag.leonardo.licensefacade.internal.service.ems.api.cache;

import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.internal.model.ActivationInformation;

import java.util.Optional;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles caching and retrieval logic for protection keys and product keys
 */
public final class ProtectionKeyCache {

    private static final String PREFIX_OWNER = "protectionKeyOwner:";

    private final CacheService cacheService;
    private static final Logger LOGGER = LogManager.getLogger(ProtectionKeyCache.class);

    public ProtectionKeyCache(CacheService cacheService) {
        this.cacheService = cacheService;
    }



    /**
     * Determines which product keys should be tried for the given protection key.
     *
     * <p>Process:
     * <ol>
     *   <li>Check owner cache for cached protection key to product key mapping</li>
     *   <li>If not found, query Sentinel store for activation information</li>
     *   <li>If still not found, return all cached product keys</li>
     * </ol>
     *
     * @param protectionKeyId the HASP protection key ID
     * @param haspService the HASP service for querying Sentinel store
     * @return set of product keys to try; empty if none found
     */
    public Set<String> determineProductKeysToTryIncludingSentinelStore (String protectionKeyId, HaspService haspService) {
        return findProductKeyByProtectionKey(protectionKeyId)
                .map(Set::of).or(() -> fetchKeyFromSentinelStore(protectionKeyId, haspService))
                .orElseGet(cacheService::fetchProductKeys);
    }

    /**
     * Looks up the product key associated with a protection key from the ownership cache.
     *
     * @param protectionKeyId the protection key ID
     * @return optional cached product key
     */
    public Optional<String> findProductKeyByProtectionKey(String protectionKeyId) {
        return Optional.ofNullable(cacheService.fetch(PREFIX_OWNER + protectionKeyId, String.class));
    }

    /**
     * Caches the ownership mapping between a protection key and product key.
     *
     * @param protectionKeyId the protection key ID
     * @param productKey the associated product key
     */
    public void cacheProtectionKeyOwnership(String protectionKeyId, String productKey) {
        if (!productKey.isBlank()) {
            cacheService.store(PREFIX_OWNER + protectionKeyId, productKey);
        }
    }

    /**
     * Queries the Sentinel store for the product key associated with a protection key.
     *
     * <p>If a product key is found, it is cached for future lookups.
     *
     * @param protectionKeyId the protection key ID
     * @param haspService the HASP service for store access
     * @return optional set containing the product key if found
     */
    public Optional<Set<String>> fetchKeyFromSentinelStore(String protectionKeyId, HaspService haspService) {
        ActivationInformation activationInformation = haspService.getActivationInformation(protectionKeyId);
        return Optional.ofNullable(activationInformation)
                .flatMap(info -> {
                    LOGGER.debug("Activation Information: {}", info);
                    String productKey = info.getProductKey();
                    return Optional.ofNullable(productKey).filter(k -> !k.isBlank())
                            .map(k -> {
                                cacheProtectionKeyOwnership(protectionKeyId, k);
                                return Set.of(k);
                            });
                });
    }
}
