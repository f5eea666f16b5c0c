/*
 * Exercises the license service outside its UI. The tests cover how the factory picks and caches a
 * service by the accessAbility system property, which status a network start reports for each
 * unreachable license server, and that features stay disabled without a licence. They also check
 * that stop clears sessions and how updates, licence data, vendor codes and the admin API refuse
 * input. Each test takes a configuration bound to the shared licensing-service server, and most
 * build a service with freshService so no instance cached by another test leaks in.
 */
package ag.leonardo.licensefacade.api;

import static org.junit.jupiter.api.Assertions.*;

import ag.leonardo.licensefacade.TestConfiguration;
import ag.leonardo.licensefacade.api.model.LicenseData;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.service.LicenseDataService;
import ag.leonardo.licensefacade.api.util.SentinelUtilities;
import ag.leonardo.licensefacade.internal.LicenseServiceAdmin;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.service.ems.api.cache.CacheService;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LicenseServiceJobsTest {

    /**
     * A minimal update document with a v2c element. It is used where a refusal for a key that is
     * not present is expected, rather than a refusal for missing tags.
     */
    private static final String V2C = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<hasp_info><v2c>AAAA</v2c></hasp_info>";

    private TestConfiguration config;

    @BeforeEach
    void createConfiguration() throws Exception {
        config = TestConfiguration.withLicensingService();
    }

    @AfterEach
    void resetProperties() {
        // Cleared so that a network mode set in one test does not change which kind of service the
        // next test gets.
        System.clearProperty("accessAbility");
    }

    @Test
    void factoryGivesOneServicePerKindChosenByAccessAbility() throws Exception {
        LicenseService standard = config.freshService();
        assertInstanceOf(LicenseServiceStandard.class, standard);
        // A second call in the same property state returns the cached instance.
        assertSame(standard, LicenseServiceFactory.getLicenseService(config));
        // Surrounding spaces and upper case still select the network service.
        System.setProperty("accessAbility", " NETWORK ");
        assertInstanceOf(LicenseServiceNetwork.class, LicenseServiceFactory.getLicenseService(config));
        System.setProperty("accessAbility", "cloud");
        // An unknown value falls back to the standard kind and returns the instance cached before.
        assertSame(standard, LicenseServiceFactory.getLicenseService(config));
    }

    @Test
    void networkStartReportsWhyTheLicenceServerCannotBeUsed() throws Exception {
        System.setProperty("accessAbility", "network");
        // A host name that cannot resolve is reported as the server being unavailable.
        config.licenseServer = "no-such-host.invalid";
        assertEquals(LicenseStatusCode.NET_SERVER_NOT_AVAILABLE, config.freshService().start().getStatus());
        config.licenseServer = "127.0.0.1";
        // A resolvable host with nothing listening gives NET_SENTINEL_NOT_AVAILABLE, and switching
        // to the flex network type gives the same.
        assertEquals(LicenseStatusCode.NET_SENTINEL_NOT_AVAILABLE, config.freshService().start().getStatus());
        config.networkType = "flex";
        assertEquals(LicenseStatusCode.NET_SENTINEL_NOT_AVAILABLE, config.freshService().start().getStatus());
        // A socket on port 1947 of a second loopback address accepts connections but never
        // answers. That moves the result to NET_SENTINEL_TO_SENTINEL_COMMUNICATION_UNAVAILABLE.
        try (ServerSocket licenseManager = new ServerSocket(1947, 50, InetAddress.getByName("127.0.0.2"))) {
            config.licenseServer = "127.0.0.2";
            config.networkType = "server";
            assertEquals(LicenseStatusCode.NET_SENTINEL_TO_SENTINEL_COMMUNICATION_UNAVAILABLE,
                    config.freshService().start().getStatus());
        }
    }

    @Test
    void featuresAreNeitherEnabledNorValidWithoutLicence() throws Exception {
        LicenseService service = config.freshService();
        assertFalse(service.isEnabled(TestConfiguration.FEATURE));
        assertFalse(service.isEnabled("leo-demo"));
        assertFalse(service.isLicenseValid(TestConfiguration.FEATURE));
        // loginFeature wraps the NoFeatureException for the missing feature, so the cause is
        // checked rather than the thrown type.
        LicenseServiceException noFeature = assertThrows(LicenseServiceException.class,
                () -> ((LicenseServiceBase) service).loginFeature(TestConfiguration.FEATURE));
        assertInstanceOf(NoFeatureException.class, noFeature.getCause());
    }

    @Test
    void stopLeavesNoSessionOpen() throws Exception {
        LicenseService service = config.freshService();
        // Called first so that the service may have a session open, which stop must then close.
        service.isLicenseValid(TestConfiguration.FEATURE);
        service.stop();
        // Reads the private session map by reflection; renaming that field breaks this test.
        Field sessions = LicenseServiceBase.class.getDeclaredField("sessionsMap");
        sessions.setAccessible(true);
        assertTrue(((Map<?, ?>) sessions.get(service)).isEmpty());
        assertNull(service.getProduct());
    }

    @Test
    void v2cUpdateIsSkippedWithoutLocalKeysAndRefusedForAKeyThatIsNotHere() throws Exception {
        LicenseService service = config.freshService();
        // With no local keys the update is skipped without an exception.
        service.triggerV2CUpdate();
        LicenseServiceException refused = assertThrows(LicenseServiceException.class,
                () -> service.triggerV2CUpdate("123456"));
        // An update for a key id that is not present is refused with status code 7.
        assertEquals(7, refused.getLicenseServiceInfo().getStatusCode());
    }

    @Test
    void licenceDataAreSavedReadBackAndNotInventedWhenTheLicensingServiceKnowsNothing() {
        LicenseDataService licenseDataService = new LicenseDataService(config);
        // Saved through the static method, then read back by the instance built before the save.
        LicenseDataService.saveLicenseData(new LicenseData("ACME AG", "PK-1", "99", "it@acme.example"));
        // The product passed is empty; the holder and mail come from the data saved for key 99.
        assertEquals("Lizenziert für: ACME AG, E-Mail: it@acme.example",
                licenseDataService.buildLicenseHolderStatusLine(new Product(), "99"));
        // Without a product the line is empty, even though data for the key exist.
        assertEquals("", licenseDataService.buildLicenseHolderStatusLine(null, "99"));

        // Key 98 has only an owner entry in the cache. The line stays empty, and no property file
        // is written for it.
        CacheService.getInstance().store("protectionKeyOwner:98", "PK-98");
        assertEquals("", licenseDataService.buildLicenseHolderStatusLine(new Product(), "98"));
        assertFalse(Files.exists(LicenseData.buildPropertyFilePath("98")));
    }

    @Test
    void sentinelServiceIsCheckedThroughServiceControlAndVendorCodesAreLookedUp() {
        String osName = System.getProperty("os.name");
        try {
            // checkService decides by os.name, so the property is switched here and restored in
            // finally for later tests.
            System.setProperty("os.name", "Windows 10");
            assertEquals(LicenseStatusCode.SENTINEL_SERVICE_RUNNING, SentinelUtilities.checkService());
            System.setProperty("os.name", "Linux");
            // With a non-Windows name the check throws instead of returning a status.
            assertThrows(LicenseServiceException.class, SentinelUtilities::checkService);
        } finally {
            System.setProperty("os.name", osName);
        }
        assertNotEquals("", SentinelUtilities.getVendorCode("LEONARDO"));
        assertNotEquals(SentinelUtilities.getVendorCode("LEONARDO"), SentinelUtilities.getVendorCode("DEMOMA"));
        // The lookup is case-sensitive and gives an empty string for an unknown or null id, while
        // the id check below accepts the lower-case spelling.
        assertEquals("", SentinelUtilities.getVendorCode("leonardo"));
        assertEquals("", SentinelUtilities.getVendorCode(null));
        assertTrue(SentinelUtilities.isLeonardoVendorCodeId("leonardo"));
    }

    @Test
    void adminFindsNoUsableFeatureAndUpdatesAreRefusedWithTheirStatusCode() {
        LicenseServiceAdmin admin = LicenseServiceAdmin.getInstance();
        // The admin is a singleton, so init rebinds it to this test's configuration.
        admin.init(config);
        assertFalse(admin.isFeatureUsable(TestConfiguration.FEATURE));
        // Text without update tags is refused with status 19. The tagged document is refused with
        // 18 and the key-not-found description.
        assertEquals(19, assertThrows(LicenseServiceException.class, () -> admin.update("no update"))
                .getLicenseServiceInfo().getStatusCode());
        LicenseServiceException keyNotHere = assertThrows(LicenseServiceException.class, () -> admin.update(V2C));
        assertEquals(18, keyNotHere.getLicenseServiceInfo().getStatusCode());
        assertEquals("Protection key for which the update is intended was not found",
                keyNotHere.getLicenseServiceInfo().getStatusDescription());
    }
}
