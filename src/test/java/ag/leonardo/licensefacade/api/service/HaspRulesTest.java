/*
 * Checks the rules applied to product listings. The tests cover how a listing is read into
 * products, features and protection keys, how features are matched by name, and which parent
 * product ranks first. They also cover how HaspService refuses calls on this machine with status
 * codes, and how activation strings and licence type codes are parsed. LISTING holds four products
 * that cover the cases: a usable unlocked trial on an attached key, a perpetual on a remote
 * manager, a locked trial and a feature with an empty name.
 */
package ag.leonardo.licensefacade.api.service;

import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.TestConfiguration;
import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseType;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.util.HaspInfoHelper;
import ag.leonardo.licensefacade.internal.model.ActivationInformation;
import ag.leonardo.licensefacade.internal.util.Catalog;
import ag.leonardo.licensefacade.internal.util.HaspScope;
import ag.leonardo.licensefacade.internal.util.HaspXmlParser;
import ag.leonardo.licensefacade.internal.util.StrongestParentProductComparator;
import ag.leonardo.licensefacade.service.newHasp.HaspInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HaspRulesTest {

    /**
     * Product 1 holds the only attached key and two features. Product 4's feature has an empty
     * name, so only the catalog could match it.
     */
    private static final String LISTING = """
            <?xml version="1.0" encoding="UTF-8" ?>
            <hasp_info>
              <product id="1" name="Basis">
                <hasp id="111" attached="true" />
                <license_manager hostname="localhost" ip="127.0.0.1" />
                <feature id="10" name="test-app" license_type="trial" locked="false" usable="true" />
                <feature id="11" name="extra" license_type="perpetual" usable="true" />
              </product>
              <product id="2" name="Pro">
                <hasp id="222" />
                <license_manager hostname="server" ip="10.0.0.5" />
                <feature id="10" name="test-app" license_type="perpetual" usable="true" />
              </product>
              <product id="3" name="Demo">
                <hasp id="333" />
                <license_manager hostname="localhost" ip="127.0.0.1" />
                <feature id="10" name="test-app" license_type="trial" locked="true" />
              </product>
              <product id="4" name="Unnamed">
                <hasp id="444" />
                <license_manager hostname="localhost" ip="127.0.0.1" />
                <feature id="10" name="" license_type="perpetual" />
              </product>
            </hasp_info>
            """;

    /**
     * Built from a plain TestConfiguration, without the shared licensing-service server.
     */
    private final HaspService haspService = HaspService.createHaspService(new TestConfiguration());

    @Test
    void productListingIsReadIntoProductsWithTheirFeaturesAndKeys() {
        // Parses the text; malformed input surfaces as LicenseServiceException, as the last
        // assertion in this test shows.
        HaspInfo haspInfo = HaspService.extractHaspInfo(LISTING);
        assertEquals(4, haspInfo.getProduct().size());
        Product basis = HaspInfoHelper.convertProduct(haspInfo.getProduct().getFirst());
        assertEquals("111", basis.getProtectionKey());
        // Feature order follows the listing.
        assertEquals(List.of("test-app", "extra"), basis.getFeatures().stream().map(Feature::getName).toList());
        Feature trial = basis.getFeature("test-app");
        // Conversion links each feature back to the product that holds it.
        assertSame(basis, trial.getParentProduct());
        // The unlocked trial counts as provisional and usable. The locked trial of product 3,
        // checked below, counts as time-based.
        assertTrue(trial.isProvisional() && trial.isUsable());
        assertEquals("trial", trial.getLicenseType().toLowerCase());
        assertTrue(HaspInfoHelper.convertProduct(haspInfo.getProduct().get(2)).getFeature("test-app").isTimeBasedLicense());

        // Keys come from products holding the feature by name; 444 is absent because its feature
        // name is empty. Set.of ignores the insertion order that the parser keeps.
        assertEquals(Set.of("111", "222", "333"), HaspXmlParser.extractKeyIdsOf(LISTING, "test-app"));
        assertEquals(Set.of("111"), HaspXmlParser.extractKeyIdsOf(LISTING, "extra"));
        // No match gives an empty set, not an exception.
        assertEquals(Set.of(), HaspXmlParser.extractKeyIdsOf(LISTING, "missing"));
        // An unclosed root element makes parsing fail with LicenseServiceException.
        assertThrows(LicenseServiceException.class, () -> HaspXmlParser.extractKeyIdsOf("<hasp_info>", "test-app"));
    }

    @Test
    void featuresAreMatchedByNameAndEmptyNamesOnlyThroughTheCatalog() {
        List<HaspInfo.Product> products = HaspService.extractHaspInfo(LISTING).getProduct();
        assertTrue(Catalog.isSame(products.getFirst().getFeature().getFirst(), "test-app"));
        assertFalse(Catalog.isSame(products.getFirst().getFeature().getFirst(), "extra"));
        // The empty-named feature does not match by name, and the catalog gives no name for id 10,
        // so it stays unmatched.
        assertFalse(Catalog.isSame(products.get(3).getFeature().getFirst(), "test-app"));
        assertEquals("", Catalog.getFeatureNameForFeatureId((short) 10));
    }

    @Test
    void strongestParentProductComesFirst() {
        List<HaspInfo.Product> products = HaspService.extractHaspInfo(LISTING).getProduct();
        Feature basisTrial = HaspInfoHelper.convertProduct(products.get(0)).getFeature("test-app");
        Feature proPerpetual = HaspInfoHelper.convertProduct(products.get(1)).getFeature("test-app");
        Feature demoTrial = HaspInfoHelper.convertProduct(products.get(2)).getFeature("test-app");
        // Added in the reverse of the expected order, so the sort has to move every element.
        List<Feature> candidates = new ArrayList<>(List.of(demoTrial, proPerpetual, basisTrial));
        candidates.sort(new StrongestParentProductComparator());
        // The unlocked trial on the attached local key ranks ahead of the perpetual on the remote
        // manager, and the locked trial comes last.
        assertEquals(List.of(basisTrial, proPerpetual, demoTrial), candidates);
    }

    @Test
    void sentinelStandInRefusesWithStatusCodesAndListsNothing() {
        // The key type is static state, so it is set before the service calls that follow.
        HaspScope.setKeyType("soft");
        // Without keys, no identification feature is found and no license servers are listed.
        assertNull(haspService.getProductIdentificationFeature(TestConfiguration.FEATURE));
        assertTrue(haspService.getLicenseServers().isEmpty());
        // An empty result comes back as a bare root element, not as an error.
        assertEquals("<hasp_info></hasp_info>",
                haspService.findAllProductsInSecureStorageForScope(HaspScope.getFilteredByProtectionKeyScope("111")));
        // An empty key id is refused with -1, and key 111, which is not present, is refused with
        // 50.
        assertEquals(-1, assertThrows(LicenseServiceException.class, () -> haspService.readC2V(""))
                .getLicenseServiceInfo().getStatusCode());
        assertEquals(50, assertThrows(LicenseServiceException.class, () -> haspService.readC2V("111"))
                .getLicenseServiceInfo().getStatusCode());
        LicenseServiceException refused = assertThrows(LicenseServiceException.class, () -> haspService.updateWithV2C("junk"));
        // Text without update tags gets status 19, with a description naming the missing tags.
        assertEquals(19, refused.getLicenseServiceInfo().getStatusCode());
        assertTrue(refused.getLicenseServiceInfo().getStatusDescription().startsWith("Required XML tags not found"));
        // Activation information of 191 characters is refused.
        assertThrows(LicenseServiceException.class, () -> haspService.writeActivationInformation("x".repeat(191), "111"));

        // Reading the fingerprint works without keys and gives the same text on two calls.
        String fingerprint = haspService.readFingerprint();
        assertTrue(fingerprint.contains("<host_fingerprint crc="), fingerprint);
        assertEquals(fingerprint, haspService.readFingerprint());
    }

    @Test
    void activationInformationAndLicenseTypesAreParsed() {
        // Pairs are separated by semicolons; the unknown key "other" is ignored, and the trailing
        // NUL characters do not spoil the values read.
        ActivationInformation information =
                new ActivationInformation("protectionKeyId=123;activationId=A-1;productKey=PK-9;other=1;\0\0");
        assertEquals("123", information.getProtectionKeyId());
        assertEquals("A-1", information.getActivationId());
        assertEquals("PK-9", information.getProductKey());
        // An empty string gives empty values, not null.
        assertEquals("", new ActivationInformation("").getProductKey());

        assertEquals(LicenseType.PERPETUAL, LicenseType.fromCode("PERPETUAL"));
        // Unknown and null codes throw IllegalArgumentException instead of returning a default.
        assertThrows(IllegalArgumentException.class, () -> LicenseType.fromCode("lifetime"));
        assertThrows(IllegalArgumentException.class, () -> LicenseType.fromCode(null));
        // Every type's code equals its display name in lower case.
        for (LicenseType type : LicenseType.values()) {
            assertEquals(type.getCode(), type.getDisplayName().toLowerCase());
        }
    }
}
