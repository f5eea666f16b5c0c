/*
 * Drives node-locked license verification on top of LicenseServiceBase. The constructor builds the
 * HASP and activation services unless licensing is ignored. start() first pushes pending V2CP
 * updates to local protection keys, then checks that the Sentinel service runs, then branches on
 * whether the identification feature is present. When the feature is missing or unusable, Swing
 * dialogs ask the user to activate; init is then rebuilt and startStandard re-runs to check again.
 * The productActivationDialog and forceActivationDialogConsumed fields carry state across these
 * nested calls.
 */
package ag.leonardo.licensefacade.api;

import static ag.leonardo.licensefacade.api.LicenseStatusCode.CANCELLED;
import static ag.leonardo.licensefacade.api.LicenseStatusCode.NODE_OK;
import static ag.leonardo.licensefacade.api.LicenseStatusCode.NODE_UNKNOWN;
import static ag.leonardo.licensefacade.api.LicenseStatusCode.SENTINEL_SERVICE_RUNNING;

import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.api.util.SentinelUtilities;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.model.ActivationInformation;
import ag.leonardo.licensefacade.internal.service.ems.api.factory.ApiFactory;
import ag.leonardo.licensefacade.internal.service.ems.api.interfaces.IActivationService;
import ag.leonardo.licensefacade.internal.ui.dialogs.NotActivatedWarningDialog;
import ag.leonardo.licensefacade.internal.ui.dialogs.ProductActivationDialog;
import ag.leonardo.licensefacade.internal.util.HaspScope;
import ag.leonardo.licensefacade.internal.util.HaspXmlParser;
import ag.leonardo.licensefacade.service.activation.Customer;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

@Log4j2
public class LicenseServiceStandard extends LicenseServiceBase implements LicenseService {

    /**
     * Created in init together with haspService, and used by both activate overloads; it stays
     * null when the configuration ignores licensing.
     */
    @Getter
    private IActivationService activationService;

    private ProductActivationDialog productActivationDialog;
    /**
     * Limits the configured forced activation dialog to one showing per instance. Without it, the
     * loop startRegistered → startStandard → startRegistered would reopen the dialog every time
     * the flag is read.
     */
    private boolean forceActivationDialogConsumed;

    /**
     * When isIgnoreLicense is true nothing is created, so haspService and activationService stay
     * unset; start and isLicenseValid check the flag before touching them. Any exception from init
     * or initializeService, checked or not, is wrapped in a LicenseServiceException.
     */
    public LicenseServiceStandard(ServiceConfiguration config) throws LicenseServiceException {
        super(config);
        try {
            if (!config.isIgnoreLicense()) {
                init(config);
                initializeService(config.getIdentificationFeatureName());
            }
        } catch (Exception e) {
            throw new LicenseServiceException("could not initialize license service", e);
        }
    }

    /**
     * Performs the start routine of license verification:
     * Check for sentinel services, feature, status.
     */
    @Override
    public LicenseStatusInformation start() {
        // This early return must come before any HASP call, because in ignore mode haspService was
        // never created.
        if (configuration.isIgnoreLicense()) {
            return new LicenseStatusInformation(NODE_OK, "");
        }

        // performs automatic v2cp update for all local protection keys
        performAutomaticV2CPUpdate();

        // Any result other than SENTINEL_SERVICE_RUNNING is handed back unchanged with an empty
        // cause, and no feature check follows.
        var statusCode = SentinelUtilities.checkService();
        if (!SENTINEL_SERVICE_RUNNING.equals(statusCode)) {
            return new LicenseStatusInformation(statusCode, "");
        }

        return startStandard();
    }

    /**
     * Performs an automatic update of v2cp for all local protection keys, if applicable.
     */
    protected void performAutomaticV2CPUpdate() {
        // find all products in local section that match the identification feature
        findLocalProtectionKeyIds().forEach(this::performAutomaticV2CPUpdate);
    }

    /**
     * Fetches all protection key ids from local secure storage that match the identification feature.
     *
     * @return A set of local protection key ids that provide the identification feature.
     */
    private Set<String> findLocalProtectionKeyIds() {
        // Reads every product in localhost-scope secure storage and keeps the key ids whose
        // product carries the identification feature. As a Set, a key id listed twice is updated
        // only once.
        var allLocalHaspProducts = haspService.findAllProductsInSecureStorageForScope(HaspScope.getLocalhostScope());
        return HaspXmlParser.extractKeyIdsOf(allLocalHaspProducts, configuration.getIdentificationFeatureName());
    }

    /**
     * Performs an automatic update of v2cp for the given protection key, if applicable.
     *
     * @param protectionKeyId The protection key id that supports the key type that
     *                        is used for update-checks.
     */
    protected void performAutomaticV2CPUpdate(String protectionKeyId) {
        // Vendor codes rejected by isLeonardoVendorCodeId skip the update silently, so no
        // protection key service is created for them.
        if (!SentinelUtilities.isLeonardoVendorCodeId(configuration.getVendorCodeId())) {
            return;
        }

        // A fresh protection key service is built for each key id; a null V2CP from it means there
        // is nothing to apply.
        var protectionKeyService = ApiFactory.createProtectionKeyService(configuration, haspService);
        var v2cp = protectionKeyService.fetchV2CP(protectionKeyId);

        log.debug("ProtectionKey [{}], V2CP: {}", protectionKeyId, v2cp);

        if (v2cp != null) {
            try {
                haspService.updateWithV2C(v2cp);
            } catch (LicenseServiceException e) {
                // if we found that the v2cp is already applied on the key, we silence the exception
                Integer statusCode = Optional.ofNullable(e.getLicenseServiceInfo())
                        .map(LicenseServiceInfo::getStatusCode)
                        .orElse(-1);
                // A missing LicenseServiceInfo or status code becomes -1 and is rethrown, as is
                // every code other than 65. LicenseServiceException is unchecked here, since this
                // method declares no throws, so a rethrow propagates out of start().
                if (statusCode != 65) {
                    throw e;
                }
                log.debug("V2CP already exists");
            }
        }
    }

    /**
     * A LicenseServiceException from either branch is logged and reported as NODE_UNKNOWN, with
     * the status description as the cause. startRegistered calls back into this method after an
     * activation, so a second pass re-checks the now activated key.
     */
    LicenseStatusInformation startStandard() {
        try {
            var hasProductIdentificationFeature = hasProductIdentificationFeature();
            if (hasProductIdentificationFeature) {
                configureServiceForProductIdentificationFeature(configuration.getIdentificationFeatureName());
                return startNodeLockedWithIdentificationFeature();
            }
            return startNodeLockedWithoutIdentificationFeature();
        } catch (LicenseServiceException e) {
            var licenseServiceInfo = e.getLicenseServiceInfo();
            log.error(getStatusAndDescription(licenseServiceInfo), e);
            return new LicenseStatusInformation(NODE_UNKNOWN, getStatusAndDescription(licenseServiceInfo));
        }
    }

    // *******************************************************************************************
    // * Service methods
    // *******************************************************************************************

    public Feature getFeatureForCurrentProtectionKey(String featureName) throws LicenseServiceException {
        // Uses the protection key id held in the inherited protectionKeyId field.
        return getFeatureForProtectionKey(featureName, protectionKeyId);
    }

    public ActivationInformation getActivationInformationFromMemory(String protectionKey) throws LicenseServiceException {
        return haspService.getActivationInformation(protectionKey);
    }

    public List<String> getProductKeyDetail(String productKey) throws LicenseServiceException {
        var entitlementService = ApiFactory.createEntitlementService(configuration);
        return entitlementService.findProductNames(productKey);
    }

    public String getIdentificationFeatureName() {
        return configuration.getIdentificationFeatureName();
    }

    public LicenseServiceInfo activate(String productKey) throws LicenseServiceException {
        // Activates without customer data by passing null, always against the configured
        // identification feature.
        return activationService.activateLicense(productKey, null, configuration.getIdentificationFeatureName());
    }

    public LicenseServiceInfo activate(String productKey, Customer customer) throws LicenseServiceException {
        return activationService.activateLicense(productKey, customer, configuration.getIdentificationFeatureName());
    }

    public String readRecipientFingerprint() throws LicenseServiceException {
        return haspService.readFingerprint();
    }

    public void update(String v2c) throws LicenseServiceException {
        haspService.updateWithV2C(v2c);
    }

    public void remove() throws LicenseServiceException {
        // Removes the key named by the inherited protectionKeyId field.
        remove(protectionKeyId);
    }

    public void remove(String protectionKey) throws LicenseServiceException {
        haspService.remove(protectionKey);
    }

    // *******************************************************************************************
    // * Helper methods
    // *******************************************************************************************

    @Override
    public boolean isLicenseValid(String identificationFeatureName) {
        // Passes the ignore flag so the base check can accept any feature when licensing is
        // ignored.
        return super.isLicenseValid(identificationFeatureName, configuration.isIgnoreLicense());
    }

    @Override
    public void triggerV2CUpdate() {
        performAutomaticV2CPUpdate();
    }

    @Override
    public void triggerV2CUpdate(String protectionKeyId) {
        performAutomaticV2CPUpdate(protectionKeyId);
    }

    private boolean hasProductIdentificationFeature() {
        // Only a non-null lookup result is cached. A null result means the next call asks
        // haspService again, which is what lets startStandard find the feature after an
        // activation.
        if (identificationFeature == null) {
            identificationFeature = haspService.getProductIdentificationFeature(configuration.getIdentificationFeatureName());
        }
        return identificationFeature != null;
    }

    void init(ServiceConfiguration config) {
        // Sets the key type as static state on HaspScope, then builds the HASP service; the
        // activation service is built from that new HASP service.
        HaspScope.setKeyType(config.getKeyType());
        haspService = HaspService.createHaspService(config);
        activationService = ApiFactory.createActivationService(config, haspService);
    }

    private Feature getFeatureForProtectionKey(String featureName, String protectionKeyId) throws LicenseServiceException {
        return haspService.getFeatureForProtectionKey(featureName, protectionKeyId);
    }

    private LicenseStatusInformation startNodeLockedWithIdentificationFeature() throws LicenseServiceException {
        // A provisional license ends in an exception, which startStandard turns into NODE_UNKNOWN.
        if (isProvisional()) {
            throw new LicenseServiceException("Provisional start not supported anymore");
        } else {
            return startRegistered();
        }
    }

    private NotActivatedWarningDialog launchNotActivatedYetDialog() {
        // The dialog has no parent window. The caller reads the user's choice from the returned
        // dialog after setVisible(true).
        var notActivatedWarningDialog = new NotActivatedWarningDialog(null, configuration);
        String notActivatedWarningDialogTitle = configuration.getNotActivatedWarningDialogTitle();
        notActivatedWarningDialog.setTitle(notActivatedWarningDialogTitle);
        notActivatedWarningDialog.setVisible(true);
        return notActivatedWarningDialog;
    }

    LicenseStatusInformation startRegistered() {
        // Forcing is on only while the dialog has not yet been used and the config key resolves to
        // true. A missing or non-boolean value counts as false.
        boolean forceActivationEnabled = !forceActivationDialogConsumed &&
                configuration.getConfigLoader().resolve("license-manager.enableForceActivationDialog")
                        .asBoolean()
                        .orElse(false);
        // Example: if the feature is usable and forcing is on, the first call shows the dialog.
        // The re-check after activation then finds forcing consumed and returns NODE_OK.
        boolean mustActivate = !isFeatureUsable(getIdentificationFeatureName()) || forceActivationEnabled;
        if (mustActivate) {
            // Set before the dialog opens, so the recursive startStandard → startRegistered pass
            // cannot force it again, even when the user cancels.
            forceActivationDialogConsumed = true;
            boolean activated = launchProductActivationDialog();
            if (!activated) {
                return new LicenseStatusInformation(CANCELLED, "");
            }

            try {
                // Rebuilds the HASP and activation services so the new license is seen. A failure
                // is only logged, and startStandard still runs with whatever state is left.
                init(configuration);
            } catch (Exception e) {
                log.error("error while configuring license service", e);
            }
            return startStandard();
        } else {
            initializeFeatures();
            return new LicenseStatusInformation(NODE_OK, "");
        }
    }

    /**
     * After a successful dialog, binds the service to the identification feature and saves the
     * activation data. A LicenseServiceException in those steps turns the result into false, which
     * the caller reports as CANCELLED.
     */
    private boolean activateProduct() {
        boolean isActivated = launchProductActivationDialog();
        try {
            if (isActivated && productActivationDialog != null) {
                configureServiceForProductIdentificationFeature(getIdentificationFeatureName());
                productActivationDialog.saveActivationData();
            }
        } catch (LicenseServiceException e) {
            log.warn(getStatusAndDescription(e.getLicenseServiceInfo()), e);
            isActivated = false;
        }
        return isActivated;
    }

    boolean launchProductActivationDialog() {
        // Each call replaces the stored dialog with a new one, which receives this service and the
        // configuration; activateProduct later reads that stored instance.
        productActivationDialog = new ProductActivationDialog(null, this, configuration);

        String productActivationDialogTitle = configuration.getActivationTitle();
        productActivationDialog.setTitle(productActivationDialogTitle);
        productActivationDialog.setVisible(true);
        return productActivationDialog.isActivated();
    }

    private LicenseStatusInformation startNodeLockedWithoutIdentificationFeature() {
        var notActivatedYetDialog = launchNotActivatedYetDialog();
        // activateProduct runs only if the user chose to activate. startRegistered then re-checks
        // feature usability and may open the activation flow again.
        if (notActivatedYetDialog.isActivateProduct() && activateProduct()) {
            return startRegistered();
        } else {
            return new LicenseStatusInformation(CANCELLED, "");
        }
    }

    @Override
    public String readLicenseUpgradeInformation(String protectionKey) throws LicenseServiceException {
        // Returns the C2V read for the given protection key.
        return haspService.readC2V(protectionKey);
    }

}
