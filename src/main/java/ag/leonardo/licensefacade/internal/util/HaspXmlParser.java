package ag.leonardo.licensefacade.internal.util;

import ag.leonardo.licensefacade.api.service.HaspService;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Reads raw hasp_info product listings of the Sentinel runtime.
 */
public final class HaspXmlParser {

    private HaspXmlParser() {
        // Hide implicit public constructor
    }

    /**
     * Returns the protection key ids of the products in the given listing that hold the named feature.
     *
     * @param haspInfoXml a hasp_info product listing as the Sentinel runtime returns it
     * @param featureName the feature name
     * @return the protection key ids, in the order of the listing
     */
    public static Set<String> extractKeyIdsOf(String haspInfoXml, String featureName) {
        return HaspService.extractHaspInfo(haspInfoXml).getProduct().stream()
                .filter(p -> p.getHasp() != null)
                .filter(p -> p.getFeature().stream().anyMatch(f -> Catalog.isSame(f, featureName)))
                .map(p -> String.valueOf(p.getHasp().getId()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
