package ag.leonardo.licensefacade.api.service;

import Aladdin.Hasp;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.NoFeatureException;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseManager;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.model.SessionContext;
import ag.leonardo.licensefacade.api.util.HaspInfoHelper;
import ag.leonardo.licensefacade.api.util.SentinelUtilities;
import ag.leonardo.licensefacade.internal.model.ActivationInformation;
import ag.leonardo.licensefacade.internal.model.HaspSessionContext;
import ag.leonardo.licensefacade.internal.model.LicensingApiStatusCode;
import ag.leonardo.licensefacade.internal.util.Catalog;
import ag.leonardo.licensefacade.internal.util.HaspAction;
import ag.leonardo.licensefacade.internal.util.HaspFormat;
import ag.leonardo.licensefacade.internal.util.HaspScope;
import ag.leonardo.licensefacade.internal.util.NetworkUtils;
import ag.leonardo.licensefacade.internal.util.StrongestParentProductComparator;
import ag.leonardo.licensefacade.service.haspinfoLicenseManager.HaspinfoLicenseManager;
import ag.leonardo.licensefacade.service.newHasp.HaspInfo;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The purpose of this class is to use the HASP API to perform the following
 * actions: <ul> <li>query information from the secure storage of the
 * sentinel dongle</li> <li>login and maintain control for
 * features</li> <li>query activation infos of customer's sentinel
 * dongle</li> </ul>
 */
public class HaspService {

    /**
     * Vendor code to open the correct storage for the current Aladdin licensing API DLL or process in which
     * the HaspService is running.
     */
    private final String vendorCode;

    private static final Logger LOGGER = LogManager.getLogger(HaspService.class);

    /**
     * Hasp info tag constant.
     */
    private static final String HASP_INFO_TAG = "<hasp_info>";

    /**
     * Localhost IP.
     */
    private static final String LOCALHOST_IP = "127.0.0.1";

    /**
     * This offset specifies the relative position of the first activation information in the
     * configuration memory of the hardware sentinel key.
     * This activation infos contain the product feature model code that is given to the customer.
     */
    private static final int ACTIVATION_INFOS_OFFSET = 10;

    /**
     * The size of the memory area where the infos are stored.
     * At most 190 bytes can be written behind the offset.
     */
    private static final int ACTIVATION_INFO_AREA = 200;

    /**
     * The license server where the LM Protection Key is connected to.
     */
    private InetAddress licenseServer;
    /**
     * This map contains a list of all sessionContext's for open sessions.
     */
    private final Map<String, HaspSessionContext> sessionContextMap = new HashMap<>();

    /**
     * The configured address is resolved first. If it does not resolve, the overload below
     * receives null and falls back to localhost.
     */
    public static HaspService createHaspService(ServiceConfiguration serviceConfiguration) {
        InetAddress licenseServerAddress = NetworkUtils.resolveHost(serviceConfiguration.getLicenseServerAddress());
        return createHaspService(serviceConfiguration, licenseServerAddress);
    }

    /**
     * Static factory to create a {@link HaspService} instance.
     * Evaluates whether a remote Sentinel server should be used or not, and
     * delegates the actual logic to the private HaspService constructor.
     *
     * @param serviceConfiguration The static configuration object used to derive the vendorCode and if a remote Sentinel server should be used.
     * @param licenseServer        The resolved server address that is used to determine if a remote server should be used.
     * @return A fully configured instance of {@link HaspService}.
     */
    public static HaspService createHaspService(ServiceConfiguration serviceConfiguration, InetAddress licenseServer) {
        String vendorCode = SentinelUtilities.getVendorCode(serviceConfiguration.getVendorCodeId());
        // A remote server is used only when accessibility is "network" (any case), the address
        // resolved, and the server is reachable. Every other path falls back to localhost.
        if ("network".equalsIgnoreCase(serviceConfiguration.getAccessibility()) && licenseServer != null) {
            if (NetworkUtils.isSentinelReachable(licenseServer)) {
                return new HaspService(vendorCode, licenseServer);
            }
            LOGGER.error("Unable to reach remote Sentinel server {}", serviceConfiguration::getLicenseServerAddress);
        } else if (licenseServer == null) {
            LOGGER.error("Unable to resolve license server address {}", serviceConfiguration::getLicenseServerAddress);
        }
        return new HaspService(vendorCode, NetworkUtils.resolveLocalhost());
    }

    /**
     * Constructs a new HaspService instance. Intended to be called indirectly by
     * the createHaspService method.
     *
     * @param vendorCode           The Sentinel vendor code.
     * @param currentLicenseServer The resolved license server address to be used.
     */
    private HaspService(String vendorCode, InetAddress currentLicenseServer) {
        LOGGER.info("Init HaspService...");
        this.vendorCode = vendorCode;
        setCurrentLicenseServer(currentLicenseServer);
    }

    /**
     * This method opens a HASP session on the given feature on the protection key found in the scope
     * filtered by the given protection key ID.
     *
     * @param featureId            the feature identifier stored in the session context.
     * @param protectionKeyId      the protection key ID which is used to filter the scope.
     * @param feature              the feature used to login
     * @return SessionContext The SessionContext object which contains the context necessary for
     *                        the subsequent logout call.
     * @throws LicenseServiceException caused by the Sentinel DLL.
     */
    public SessionContext loginFeature(String featureId, String protectionKeyId, Feature feature) {
        // The login uses feature.getId(). The featureId parameter is used only in the error
        // message and stored in the session context.
        Hasp hasp = new Hasp(feature.getId());

        // Login to feature with scope
        String scope = HaspScope.getFilteredByProtectionKeyScope(protectionKeyId);

        hasp.loginScope(scope, vendorCode);

        int status = hasp.getLastError();
        // No context is registered on a failed login, so no map entry exists for a session that
        // never opened.
        if (status != 0) {
            throw createLicenseServiceException(status, "Could not login to Feature " + featureId + "\n\tscope " + scope);
        }

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("{}: {}", LicensingApiStatusCode.getDescription(status), status);
        }

        // The random UUID is the only handle to this session. Callers need it for
        // checkFeatureSession and logoutFeature, and the entry stays in the map until release().
        String contextId = UUID.randomUUID().toString();
        HaspSessionContext ctx = new HaspSessionContext(contextId, hasp, featureId, protectionKeyId, feature);
        sessionContextMap.put(contextId, ctx);
        SessionContext sessionContext = new SessionContext(ctx);
        sessionContext.setFeature(feature);

        return sessionContext;
    }

    /**
     * This method checks an already opened HASP session with the SessionContext parameter
     * by logging in again.
     *
     * @param sessionContextId the sessionContext id of a already opened session
     * @throws LicenseServiceException if the session is no longer valid.
     */
    public void checkFeatureSession(String sessionContextId) {
        HaspSessionContext ctx = sessionContextMap.get(sessionContextId);
        // An unknown id is silently ignored here. reLoginFeature would throw for it, but this
        // method never reaches reLoginFeature in that case.
        if (ctx != null) {
            // check whether ctx.getHasp() contains a valid session to the hasp dongle.
            if (ctx.getHasp() != null) {
                reLoginFeature(sessionContextId);
            }
        }
    }

    /**
     * This method closes the HASP session.
     *
     * @param sessionContextId A unique string that identifies the session. Hint: This string is
     *                         returned by the loginFeature call.
     * @return is true on successful logout otherwise false.
     */
    public boolean logoutFeature(String sessionContextId) {
        boolean successful = false;
        HaspSessionContext ctx = sessionContextMap.get(sessionContextId);
        // Returns false only when there is nothing to log out (unknown id or no Hasp). A failed
        // logout throws instead.
        if (ctx != null && ctx.getHasp() != null) {
            Hasp hasp = ctx.getHasp();
            // The map entry is kept after logout, so release() will call logout on this Hasp
            // again.
            successful = hasp.logout();
            if (!successful) {
                int status = hasp.getLastError();
                throw createLicenseServiceException(status, "Could not logout feature.");
            }
        }
        return successful;
    }

    /**
     * Read HASP fingerprint of localhost.
     *
     * @return fingerprint
     * @throws LicenseServiceException caused by the Sentinel DLL.
     */
    public String readFingerprint() {
        String scope = HaspScope.getLocalhostScope();
        String format = HaspFormat.hostFingerprintFormat();
        return getHaspInfo(scope, format);
    }

    /**
     * Read HASP c2v on provides protection key ID
     *
     * @param protectionKeyId protection key (HASP)
     * @return C2V
     * @throws LicenseServiceException caused by the Sentinel DLL.
     */
    public String readC2V(String protectionKeyId) {
        // Null or empty ids are rejected before any Hasp call.
        if (protectionKeyId == null || protectionKeyId.isEmpty()) {
            throw new LicenseServiceException("No data for empty protectionKey!");
        }
        String scope = HaspScope.getFilteredByProtectionKeyScope(protectionKeyId);
        String format = HaspFormat.c2vForSpecifiedProtectionKeyFormat();
        return getHaspInfo(scope, format);
    }

    /**
     * Update HASP secure storage with given V2C
     *
     * @param v2c
     * @throws LicenseServiceException
     */
    public void updateWithV2C(String v2c) {
        Hasp hasp = new Hasp(0L);
        hasp.update(v2c);
        // The status is captured before haspLogout, so the code that is reported and thrown is the
        // update's.
        int status = hasp.getLastError();
        LicenseServiceInfo info = new LicenseServiceInfo();
        info.setStatusCode(status);
        info.setStatusDescription(LicensingApiStatusCode.getDescription(status));
        haspLogout(hasp);
        if (0 != status) {
            throw new LicenseServiceException("Update failed with V2C\n" + v2c, info);
        }
    }

    /**
     * Writes the given activation information to the secure memory
     *
     * @param activationInfos information to write to memory
     * @param protectionKeyId protection key (HASP)
     * @return true if the information was written
     * @throws LicenseServiceException caused by the Sentinel DLL.
     */
    public boolean writeActivationInformation(String activationInfos, String protectionKeyId) {
        // Only the area behind the offset can take data: 200 - 10 = 190 bytes. For example, a
        // 191-byte string is rejected here, before any login.
        int maxSentinelMemoryBytes = ACTIVATION_INFO_AREA - ACTIVATION_INFOS_OFFSET;
        // The length limit is checked on the encoded byte count, not the character count. A string
        // with multi-byte characters can be rejected even though it has fewer than 190 characters.
        byte[] dataBytes = activationInfos.getBytes();
        if (dataBytes.length > maxSentinelMemoryBytes) {
            throw new LicenseServiceException("Activation info exceeds Sentinel memory limit ("
                    + dataBytes.length + " bytes, max " + maxSentinelMemoryBytes + ") for key " + protectionKeyId);
        }

        Hasp hasp = new Hasp(0L);
        String scope = HaspScope.getFilteredByProtectionKeyScope(protectionKeyId);
        hasp.loginScope(scope, vendorCode);
        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "failed to login with protectionKey " + protectionKeyId + " while trying to write activation information");
        }
        // Writes at ACTIVATION_INFOS_OFFSET, the same position that
        // readActivationInformationFromMemory reads from.
        boolean rc = hasp.write(65524L, ACTIVATION_INFOS_OFFSET, dataBytes);
        LOGGER.info("Write activation infos to memory {}", rc);
        // The status is read after the write and before haspLogout, so the code reported below
        // belongs to the write. The method returns only when rc is true, so its return value is
        // always true.
        status = hasp.getLastError();
        haspLogout(hasp);

        if (0 != status || !rc) {
            throw createLicenseServiceException(status, "Write to memory failed for protection key " + protectionKeyId);
        }
        return rc;
    }

    /**
     * Query for the feature with the given featureId<br>
     * returns the first matching feature found on the current license server, or null if none is found
     *
     * @param featureId The feature ID to search the Feature for.
     * @return the feature
     *
     * @deprecated use {@link HaspService#getFeatureForProtectionKey}
     */
    @Deprecated(since = "3.4", forRemoval = true)
    public Feature getFeature(String featureId) {
        LOGGER.info("getFeature {}", featureId);
        String scopeLm = licenseServer.getHostAddress();
        HaspInfo haspInfo = findAllProductsInSecureStorageLmFilteredScope(scopeLm);
        if (haspInfo == null) {
            return null;
        }
        List<HaspInfo.Product> productList = haspInfo.getProduct();
        for (HaspInfo.Product p : productList) {
            List<HaspInfo.Product.Feature> featureList = p.getFeature();
            for (HaspInfo.Product.Feature f : featureList) {
                // look for the feature with the given featureId
                if (Catalog.isSame(f, featureId)) {
                    return convertFeature(p, f);
                }
            }
        }
        return null;
    }

    /**
     * Query for the feature with the given featureId and the specified protectionKey<br>
     * returns the first matching feature of the protection key<br>
     * throws LicenseServiceException if no feature is found
     *
     * @param featureId     The feature ID to search the Feature for.
     * @param protectionKey the protection key to be used for filtering
     * @return the feature
     */
    public Feature getFeatureForProtectionKey(String featureId, String protectionKey) {
        String scopeLm = licenseServer.getHostAddress();
        HaspInfo haspInfo = findAllProductsInSecureStorageLmFilteredScope(scopeLm);
        if (haspInfo == null) {
            throw new LicenseServiceException("No products in secure storage found");
        }
        List<HaspInfo.Product> productList = haspInfo.getProduct();
        for (HaspInfo.Product p : productList) {
            LOGGER.debug("Searching feature {} in protectionKey {}, iterating product: {}",
                    () -> featureId, () -> protectionKey, p::getName);
            // Products without a hasp element give a null id. Through Objects.equals, those match
            // only a null protectionKey.
            if (Objects.equals(protectionKey, fetchHaspIdByProduct(p))) {
                List<HaspInfo.Product.Feature> featureList = p.getFeature();
                for (HaspInfo.Product.Feature f : featureList) {
                    // look for the feature with the given featureId
                    if (Catalog.isSame(f, featureId)) {
                        return convertFeature(p, f);
                    }
                }
            }
        }
        // Not finding the feature always throws here, unlike getFeature, which returns null.
        throw new LicenseServiceException(
                new NoFeatureException("no feature '" + featureId + "' found for protection key " + protectionKey,
                        featureId));
    }

    /**
     * Query for product identification feature<br>
     * the method gives priority to usable features, otherwise the first candidate is returned,
     * null if no candidate is found
     *
     * @param featureId id of the feature
     * @return the feature
     */
    public Feature getProductIdentificationFeature(String featureId) {
        String scopeLm = licenseServer.getHostAddress();
        HaspInfo haspInfo = findAllProductsInSecureStorageLmFilteredScope(scopeLm);
        return haspInfo == null ? null : searchProductIdentificationFeature(featureId, haspInfo);
    }

    /**
     * Query for product identification feature on a protection key attached to localhost
     *
     * @param featureId id of the feature
     * @return the feature
     */
    public Feature getProductIdentificationFeatureForAttachedProtectionKey(String featureId) {
        String scopeLm = LOCALHOST_IP;
        HaspInfo haspInfo = findAllProductsInSecureStorageLmFilteredScope(scopeLm);
        return haspInfo == null ? null : searchAttachedProductIdentificationFeature(featureId, haspInfo);
    }

    /**
     * Query for product identification feature on a protection key attached to localhost.
     * If this protection key is attached and expired, a cancel detach will be conducted.
     *
     * @param featureId id to use for activation
     */
    public void searchAndDeleteExpiredAttachedProductIdentificationFeature(String featureId) {
        String scopeLm = LOCALHOST_IP;
        HaspInfo haspInfo = findAllProductsInSecureStorageLmFilteredScope(scopeLm);
        if (haspInfo != null) {
            List<HaspInfo.Product> productList = haspInfo.getProduct();
            for (HaspInfo.Product p : productList) {
                List<HaspInfo.Product.Feature> featureList = p.getFeature();
                for (HaspInfo.Product.Feature f : featureList) {
                    // look for the feature with the given featureId
                    if (Catalog.isSame(f, featureId)) {
                        boolean isExpired = Boolean.parseBoolean(f.getExpired());
                        // Only features that are both attached and expired are handled. Absent or
                        // unparsable flag strings parse to false and are skipped.
                        if (p.getHasp() != null && Boolean.parseBoolean(p.getHasp().getAttached()) && isExpired) {
                            try {
                                String fetchedHaspId = fetchHaspIdByProduct(p);
                                cancelDetach(fetchedHaspId);
                                LOGGER.info("product {} is canceldetached", fetchedHaspId);
                            } catch (LicenseServiceException e) {
                                // Failures are logged, not thrown, so one failing product does not
                                // stop the remaining ones.
                                LOGGER.warn(e);
                            }
                        }
                        // The break leaves only the feature loop. The search continues with the
                        // next product, so several matching products can each be cancel-detached.
                        break;
                    }
                }
            }
        }
    }

    /**
     * query secure storage for all products and return as a string.
     *
     * @return haspInfo, and LicenseServiceException if no LM found
     */
    public String getSecureStorageAsProductOutputFormatStringFullScope() {
        // The empty string selects the unfiltered scope in
        // findAllProductsInSecureStorageAsStringLmFilteredScope.
        return findAllProductsInSecureStorageAsStringLmFilteredScope("");
    }

    public ActivationInformation getActivationInformation(String protectionKeyId) {
        return new ActivationInformation(
                readActivationInformationFromMemory(protectionKeyId));
    }

    /**
     * This method search for all products in the LM server's secure
     * storage of the parameter given LM server address.
     *
     * @param lmServerIpAddressAsString the IP address of the LM server (if given)
     * @return HaspInfo instance, and LicenseServiceException if no LM found
     */
    public HaspInfo findAllProductsInSecureStorageLmFilteredScope(String lmServerIpAddressAsString) {
        String haspInfoString = findAllProductsInSecureStorageAsStringLmFilteredScope(lmServerIpAddressAsString);
        return extractHaspInfo(haspInfoString);
    }

    /**
     * Get the currently used ip address which the current Sentinel license BUS uses to
     * listen to.
     *
     * @return the currently used ip address
     */
    public InetAddress getCurrentLicenseServer() {
        LOGGER.info("getLicenseServer() returns {}", licenseServer);
        return licenseServer;
    }

    /**
     * Set the currently used ip address which the current Sentinel license Bus uses to
     * listen to.
     *
     * @param licenseServer the currently used ip address
     */
    public final void setCurrentLicenseServer(InetAddress licenseServer) {
        this.licenseServer = licenseServer;
    }

    /**
     * Gets all LicenseManager of the Environment from the Hasp.
     *
     * @return Order of returned LM's is not stable. If you destroy and create a HaspService the list might
     *         change it's order of elements.
     */
    public List<LicenseManager> getLicenseServers() {
        String licenceString = getLicenseServersAsStringLm();
        HaspinfoLicenseManager haspInfoLicenseManager = unmarshalHaspInfoLicenseManager(licenceString);
        // The license managers are parsed from the info string with the hasp_info root renamed to
        // haspinfoLicenseManager.
        LOGGER.info(haspInfoLicenseManager);
        return HaspInfoHelper.convertLicenseManagerList(haspInfoLicenseManager.getLicenseManager());
    }

    /**
     * This method search for all available license manager servers.
     *
     * @return string representation of all available license manager servers. Format depends to
     *         {@code HaspFormat.licenseManagerInformationFormat()}.
     */
    public String getLicenseServersAsStringLm() {
        Hasp hasp = new Hasp(0L);
        String scope = HaspScope.getUnFilteredScope();
        String format = HaspFormat.licenseManagerInformationFormat();
        String haspInfoString = hasp.getInfo(scope, format, vendorCode);

        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "Can't read secure storage in License Manager Information format");
        }
        return haspInfoString;
    }

    /**
     * Will detach a product based on it Licensemanager scope
     *
     * @param protectionKeyId protection key id
     * @param productHaspId    product hasp id
     * @param secondsToDetach seconds to detach
     */
    public void detach(String protectionKeyId, int productHaspId, long secondsToDetach) {
        Hasp hasp = new Hasp(0L);
        String scope = HaspScope.getLocalhostLicenseManagerScope();
        String format = HaspFormat.recipientFormat();
        // The recipient information comes from the localhost license manager. The transfer below
        // is filtered to the current license server's address.
        String recipientString = hasp.getInfo(scope, format, vendorCode);
        int status = hasp.getLastError();
        if (0 == status) {
            String action = HaspAction.getDetachAction(String.valueOf(productHaspId),
                    String.valueOf(secondsToDetach));
            String filterString = HaspScope.getLicenseManagerServerAddressFilteredScope(getCurrentLicenseServer().getHostAddress());
            String updateString = hasp.transfer(action,
                    filterString,
                    vendorCode,
                    recipientString);
            status = hasp.getLastError();
            if (0 != status) {
                throw createLicenseServiceException(status, "Transfer license failed for product id " + productHaspId + " and protection key " + protectionKeyId);
            }
            // The transferred license is applied locally right after a successful transfer.
            // protectionKeyId is used only in error messages.
            updateTransferredLicense(hasp, updateString);
        } else {
            throw createLicenseServiceException(status, LicensingApiStatusCode.getDescription(status));
        }

    }

    /**
     * Will call cancel detach on the specified product id
     *
     * @param protectionKeyId product id to cancel detach
     */
    public void cancelDetach(String protectionKeyId) {
        Hasp hasp = new Hasp(0L);
        String scope = HaspScope.getUnFilteredScope();
        String action = HaspAction.getCancelDetachAction(protectionKeyId);
        // Cancel detach runs on the unfiltered scope with an empty recipient string. The returned
        // update string is then applied as a V2C.
        String updateString = hasp.transfer(action,
                scope,
                vendorCode,
                "");
        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "Cancel detach failed. Protection Key " + protectionKeyId);
        }
        // put license into protection key.
        updateTransferredLicense(hasp, updateString);
    }

    /**
     * Removes a USB attached feature(s) for given {@code protectionKeyId}.
     *
     * @param protectionKeyId The protection key ID to be removed.
     */
    public void remove(String protectionKeyId) {
        String scope = HaspScope.getLocalhostLicenseManagerScope();
        // The recipient is taken from the localhost license manager scope. getRecipientInfo fills
        // in an empty hostname first.
        String recipientString = getRecipientInfo(scope);
        LOGGER.info("recipientString: {}", recipientString);
        Hasp hasp = new Hasp(0L);
        String action = HaspAction.getRehostAction(protectionKeyId);
        String filterString = HaspScope.getUnFilteredScope();
        // The transfer result is not applied here. Only the status of the transfer decides
        // success.
        hasp.transfer(action,
                filterString,
                vendorCode,
                recipientString
        );
        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "Transfer license failed for protection key " + protectionKeyId);
        }
        LOGGER.info("License {} successfully removed.", protectionKeyId);
    }

    /**
     * Reads the recipient information for the given license manager scope.
     *
     * @param licenseManagerScope the license manager scope
     * @return the recipient xml as String
     */
    public String getRecipientInfo(String licenseManagerScope) {
        Hasp hasp = new Hasp(0L);
        String format = HaspFormat.recipientFormat();
        String recipientString = hasp.getInfo(licenseManagerScope, format, vendorCode);
        LOGGER.info(recipientString);
        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "retrieving recipient string failed for scope "
                    + licenseManagerScope);
        }
        // The hostname placeholder is replaced only after a successful read. A failed read throws
        // before any replacement.
        recipientString = replaceEmptyHostname(recipientString);
        return recipientString;
    }

    private String replaceEmptyHostname(String xml) {
        String emptyHostname = "<hostname></hostname>";
        if (!xml.contains(emptyHostname)) {
            return xml;
        }
        try {
            String localIP = InetAddress.getLocalHost().getHostAddress();
            String newHostname = "<hostname>" + localIP + "</hostname>";
            return xml.replace(emptyHostname, newHostname);
        } catch (UnknownHostException e) {
            LOGGER.warn("Could not determine local IP address", e);
            return xml;
        }
    }

    /**
     * Release all (features) HASP dongles.
     */
    public void release() {
        // All Hasp objects are logged out before the map is cleared. The logout results are not
        // checked.
        releaseFeatures();
        sessionContextMap.clear();
    }

    /**
     * Make a re-login for a given sessionContext, if no exception is thrown the session is still
     * valid.
     *
     * @param sessionContextId that identifies a HASP session.
     */
    private void reLoginFeature(String sessionContextId) {
        if (sessionContextMap.containsKey(sessionContextId)) {
            HaspSessionContext ctxt = sessionContextMap.get(sessionContextId);
            Hasp hasp = ctxt.getHasp();
            // Logs in again on the existing Hasp object with the vendor code only. A non-zero
            // status means the session is no longer valid.
            hasp.login(vendorCode);
            int status = hasp.getLastError();
            if (0 != status) {
                throw createLicenseServiceException(status, "relogin to feature failed");
            }
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("{}: {}", LicensingApiStatusCode.getDescription(status), status);
            }
        } else {
            throw new LicenseServiceException("No sessionContext found for id " + sessionContextId);
        }
    }

    /**
     * get info string for scope and format and log out.
     *
     * @param scope  the scope string
     * @param format the format string
     * @return the info string
     */
    private String getHaspInfo(String scope, String format) {
        Hasp hasp = new Hasp(0L);
        String haspInfoString = hasp.getInfo(scope, format, vendorCode);
        int status = hasp.getLastError();
        // Logout runs before the status check, so a failing info call still releases the Hasp
        // object before the exception is thrown.
        haspLogout(hasp);
        LOGGER.info("reading info from key with status code = {}", status);
        if (0 != status) {
            throw createLicenseServiceException(status, "failed to get info for scope " + scope);
        }
        return haspInfoString;
    }

    /**
     * Reads activation information infos from the secure memory
     *
     * @param protectionKeyId protection key (HASP)
     * @return The read information
     * @throws LicenseServiceException caused by the Sentinel DLL.
     */
    private String readActivationInformationFromMemory(String protectionKeyId) {

        // login with scope
        Hasp hasp = new Hasp(0L);
        String scope = HaspScope.getFilteredByProtectionKeyScope(protectionKeyId);
        hasp.loginScope(scope, vendorCode);

        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "could not login to scope " + scope);
        }

        // read data
        byte[] data = new byte[ACTIVATION_INFO_AREA];
        // Fills a buffer of ACTIVATION_INFO_AREA bytes starting at ACTIVATION_INFOS_OFFSET.
        hasp.read(65524L, ACTIVATION_INFOS_OFFSET, data);

        // The whole buffer is decoded as UTF-8, so bytes after the written text become part of the
        // returned string.
        status = hasp.getLastError();
        haspLogout(hasp);
        if (0 != status) {
            throw createLicenseServiceException(status, LicensingApiStatusCode.getDescription(status));
        }

        // return string
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * This method search for all products of the LM server's secure
     * storage of the parameter given LM server address.
     *
     * @param lmServerIpAddressAsString the IP address of the LM server (if given)
     * @return a string representation of the secure storage to the given LM, format depends to
     *         {@code HaspFormat.productHaspLicenseManagerFeatureProtectionKeyFormat()}. If no products found an
     *         empty hasp_info element is returned.
     */
    private String findAllProductsInSecureStorageAsStringLmFilteredScope(String lmServerIpAddressAsString) {

        String scope = HaspScope.getUnFilteredScope();
        // A null or empty address means unfiltered scope. Any other value filters by that license
        // manager address.
        if (lmServerIpAddressAsString != null && !lmServerIpAddressAsString.isEmpty()) {
            scope = HaspScope.getLicenseManagerServerAddressFilteredScope(lmServerIpAddressAsString);
        }
        return findAllProductsInSecureStorageForScope(scope);
    }

    /**
     * This method search for all products of the protection key in the provided scope.
     *
     * @param scope the scope to search for products
     * @return a string representation of the secure storage to the given LM, format depends to
     *         {@code HaspFormat.productHaspLicenseManagerFeatureProtectionKeyFormat()}. If no products are found an
     *         empty hasp_info element is returned.
     */
    public String findAllProductsInSecureStorageForScope(String scope) {
        Hasp hasp = new Hasp(0L);
        String format = HaspFormat.productHaspLicenseManagerFeatureProtectionKeyFormat();

        String haspInfoString = hasp.getInfo(scope, format, vendorCode);

        int status = hasp.getLastError();
        // Logout runs before the status is evaluated, so every path below leaves the Hasp object
        // logged out.
        haspLogout(hasp);
        // Status 50 is handled like 0: no exception, and an empty result is turned into the empty
        // element below. Any other non-zero status throws.
        if (0 != status && 50 != status) {
            LicenseServiceException lse = createLicenseServiceException(status, LicensingApiStatusCode.getDescription(status));
            // A negative status replaces the status description with a generic message. The status
            // code itself is still carried in the LicenseServiceInfo.
            if (status < 0) {
                lse = createLicenseServiceException(status, "Unable to read secure storage in product format");
            }
            throw lse;
        }
        if (haspInfoString == null || haspInfoString.isEmpty()) {
            // An empty or null result becomes an empty root element so extractHaspInfo can still
            // unmarshal it. HASP_INFO_TAG.substring(1, length - 1) is "hasp_info", so the result
            // is "<hasp_info></hasp_info>".
            haspInfoString = "<" + HASP_INFO_TAG.substring(1, HASP_INFO_TAG.length() - 1) + ">" + "</" + HASP_INFO_TAG.substring(1);
        }
        return haspInfoString;
    }

    /**
     * existence of given feature ID will be checked.
     *
     * @param featureId the feature ID
     * @param haspInfo  the hasp info data representation
     * @return the first found usable feature, otherwise the first feature in the list, otherwise null
     */
    private Feature searchProductIdentificationFeature(String featureId, HaspInfo haspInfo) {
        LOGGER.debug("searching product identification feature");
        List<HaspInfo.Product> productList = haspInfo.getProduct();
        List<Feature> featureCandidates = new ArrayList<>();
        for (HaspInfo.Product p : productList) {
            // Products that are clone protected and report a "cloned" fingerprint change (any
            // case) are skipped entirely. None of their features can become candidates.
            if (Boolean.parseBoolean(p.getCloneProtected()) && "cloned".equalsIgnoreCase(p.getFingerprintChange())) {
                LOGGER.warn("Clone detected for protectionkey {} of Product {}", p.getId(), p.getName());
                LOGGER.warn("This protectionkey will be ignored for the search of identification feature {}", featureId);
                continue;
            } else {
                LOGGER.info("product {} no cloning detected.", p.getName());
            }

            List<HaspInfo.Product.Feature> featureList = p.getFeature();
            for (HaspInfo.Product.Feature f : featureList) {
                // Missing names are filled in from Catalog on the parsed object itself before
                // matching and logging.
                if (StringUtils.isEmpty(f.getName())) {
                    f.setName(Catalog.getFeatureNameForFeatureId(f.getId()));
                }
                LOGGER.debug("feature {}", f.getName());
                // look for the feature with the given featureId
                if (Catalog.isSame(f, featureId)) {
                    featureCandidates.add(convertFeature(p, f));
                }
            }
        }
        // Candidates are sorted first, so both the first usable feature and the fallback are
        // chosen in StrongestParentProductComparator order.
        featureCandidates.sort(new StrongestParentProductComparator());
        Feature feature = getFirstUsable(featureCandidates);

        if (feature != null) {
            return feature;
        }
        // If none of the candidates is usable, the first one after sorting is still returned. null
        // means no feature matched at all.
        if (!featureCandidates.isEmpty()) {
            return featureCandidates.getFirst();
        }
        return null;
    }

    /**
     * search for a product identification feature with the given feature ID which is attached to this machine
     *
     * @param featureId the feature ID
     * @param haspInfo  the hasp info data representation
     * @return the first found usable feature, otherwise the first feature in the list, otherwise null
     */
    private Feature searchAttachedProductIdentificationFeature(String featureId, HaspInfo haspInfo) {
        List<HaspInfo.Product> productList = haspInfo.getProduct();
        List<Feature> attachedFeatures = new ArrayList<>();
        for (HaspInfo.Product p : productList) {
            List<HaspInfo.Product.Feature> featureList = p.getFeature();
            for (HaspInfo.Product.Feature f : featureList) {
                // look for the feature with the given featureId
                if (Catalog.isSame(f, featureId)) {
                    // Only products whose hasp element reports attached=true contribute
                    // candidates.
                    if (Boolean.parseBoolean(p.getHasp().getAttached())) {
                        attachedFeatures.add(convertFeature(p, f));
                    }
                }
            }
        }
        // The same selection rule applies as in searchProductIdentificationFeature: the first
        // usable feature after sorting, otherwise the first one, otherwise null.
        attachedFeatures.sort(new StrongestParentProductComparator());
        Feature feature = getFirstUsable(attachedFeatures);
        if (feature != null) {
            return feature;
        }
        if (!attachedFeatures.isEmpty()) {
            return attachedFeatures.getFirst();
        }
        return null;
    }

    /**
     * Return the first active feature of a list of given features
     *
     * @param features list of features (sorted)
     * @return the first usable feature or null, if no usable feature found
     */
    private Feature getFirstUsable(List<Feature> features) {

        // The result depends on list order. An empty list returns null.
        for (Feature feature : features) {
            if (feature.isUsable()) {
                return feature;
            }
        }

        return null;
    }

    /**
     * Convert the given feature element of the given product into a feature POJO
     *
     * @param p the product element
     * @param f the feature element of the product
     * @return a feature POJO
     */
    private Feature convertFeature(HaspInfo.Product p, HaspInfo.Product.Feature f) {
        Feature feature = HaspInfoHelper.convertFeature(f);
        Product prod = HaspInfoHelper.convertProduct(p);
        feature.setParentProduct(prod);
        return feature;
    }

    /**
     * release all HASP dongles (HaspObjects)
     */
    private void releaseFeatures() {

        // With no sessions, this returns before iterating. Each stored context is expected to hold
        // a Hasp object here.
        if (sessionContextMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, HaspSessionContext> entry : sessionContextMap.entrySet()) {
            HaspSessionContext ctx = entry.getValue();
            // logout here
            ctx.getHasp().logout();
        }
    }

    /**
     * The given string hasp_info is extended with the xmlns and unmarshaled into the HaspInfo JAXB object.
     *
     * @param haspInfoString input string which will be extended.
     * @return the HASPInfo created from the extended haspInfoString.
     */
    public static HaspInfo extractHaspInfo(String haspInfoString) {
        // Only the exact tag "<hasp_info>" is rewritten. An opening tag that already has
        // attributes gets no namespace, and the document will not bind to HaspInfo.
        haspInfoString = haspInfoString.replace(HASP_INFO_TAG, "<hasp_info xmlns=\"http://leonardo.ag/ag.leonardo.licensefacade/service/newHasp\">");

        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(HaspInfo.class);

            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            StringReader stringBuffer = new StringReader(haspInfoString);

            return (HaspInfo) jaxbUnmarshaller.unmarshal(stringBuffer);

        } catch (JAXBException ex) {
            throw new LicenseServiceException(ex);
        }
    }

    private HaspinfoLicenseManager unmarshalHaspInfoLicenseManager(String licenceInfoString) {
        // The root element differs from the JAXB type, so both the opening and the closing tag are
        // renamed. A namespace is added to the opening tag only.
        licenceInfoString = licenceInfoString.replace(HASP_INFO_TAG, "<haspinfoLicenseManager xmlns=\"http://leonardo.ag/ag.leonardo.licensefacade/service/haspinfoLicenseManager\">");
        licenceInfoString = licenceInfoString.replace("</hasp_info>", "</haspinfoLicenseManager>");
        try {
            try (StringReader stringReader = new StringReader(licenceInfoString)) {
                JAXBContext jaxbContext = JAXBContext.newInstance(HaspinfoLicenseManager.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                return (HaspinfoLicenseManager) jaxbUnmarshaller.unmarshal(stringReader);
            }
        } catch (JAXBException ex) {
            throw new LicenseServiceException(ex);
        }
    }

    /**
     * convinient haspLogout to emphasize that it is needed
     *
     * @param hasp the hasp object to be logged out
     */
    private void haspLogout(Hasp hasp) {
        // The logout result is only logged and never thrown, so cleanup cannot hide the error that
        // the caller is reporting.
        boolean logoutSuccess = hasp.logout();
        LOGGER.info("logged out from hasp with success {}", logoutSuccess);
    }

    /**
     * create a LicenseServiceException including a LicenseServiceInfo containing
     * the given status code and the status message/description.
     *
     * @param status the status code
     * @param message basic message for LicenseServiceException
     * @return the LicenseServiceException
     */
    private LicenseServiceException createLicenseServiceException(int status, String message) {
        // This builds the exception but does not throw it. Every caller must throw the returned
        // value itself.
        LicenseServiceInfo lsInfo = new LicenseServiceInfo(status, LicensingApiStatusCode.getDescription(status));
        return new LicenseServiceException(message, lsInfo);
    }

    /**
     * Returns null for a missing product or hasp element. Callers compare this result with
     * Objects.equals or pass it on as it is.
     */
    private String fetchHaspIdByProduct(HaspInfo.Product product) {
        if (product == null || product.getHasp() == null) {
            LOGGER.warn("[fetchHaspIdByProduct] product or hasp is null");
            return null;
        }
        return String.valueOf(product.getHasp().getId());
    }

    /**
     * Updates a license after detach or cancel detach.
     *
     * @param hasp         the sentinel dongle
     * @param updateString the string representing the changed license
     * @throws LicenseServiceException
     */
    private void updateTransferredLicense(Hasp hasp, String updateString) {
        LOGGER.info(updateString);
        // updateWithV2C uses its own Hasp object, logs it out, and throws on a failed update.
        updateWithV2C(updateString);
        int status = hasp.getLastError();
        if (0 != status) {
            throw createLicenseServiceException(status, "Update key with license failed");
        }
        LOGGER.info(updateString);
    }

}
