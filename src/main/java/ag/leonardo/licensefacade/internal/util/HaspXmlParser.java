package ag.leonardo.licensefacade.internal.util;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.service.newHasp.HaspInfo;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Reads raw hasp_info product listings of the Sentinel runtime.
 */
public final class HaspXmlParser {

    private static final String HASP_INFO_TAG = "<hasp_info>";
    private static final String NAMESPACED_HASP_INFO_TAG =
            "<hasp_info xmlns=\"http://leonardo.ag/ag.leonardo.licensefacade/service/newHasp\">";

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
        HaspInfo haspInfo = unmarshal(haspInfoXml);
        return haspInfo.getProduct().stream()
                .filter(p -> p.getHasp() != null)
                .filter(p -> p.getFeature().stream().anyMatch(f -> Catalog.isSame(f, featureName)))
                .map(p -> String.valueOf(p.getHasp().getId()))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private static HaspInfo unmarshal(String haspInfoXml) {
        try {
            return (HaspInfo) JAXBContext.newInstance(HaspInfo.class).createUnmarshaller()
                    .unmarshal(new StringReader(haspInfoXml.replace(HASP_INFO_TAG, NAMESPACED_HASP_INFO_TAG)));
        } catch (JAXBException e) {
            throw new LicenseServiceException(e);
        }
    }
}
