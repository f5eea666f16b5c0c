/*
 * Keeps one lazily created admin object that passes feature lookups and V2C updates straight to a
 * HaspService. The service is built only in init(config), so init must run before isFeatureUsable,
 * getFeature or update, which otherwise dereference a null field.
 */
package ag.leonardo.licensefacade.internal;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.service.HaspService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LicenseServiceAdmin {

    private static final Logger LOGGER = LogManager.getLogger(LicenseServiceAdmin.class);
    private static LicenseServiceAdmin instance;

    private HaspService haspService;

    protected LicenseServiceAdmin() {
    }

    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static LicenseServiceAdmin getInstance() {
        if (instance == null) {
            instance = new LicenseServiceAdmin();
        }
        return instance;
    }

    public void init(final ServiceConfiguration config) {
        LOGGER.info("init LicenseServiceAdmin...");
        this.haspService = HaspService.createHaspService(config);
    }

    public boolean isFeatureUsable(final String featureName) throws LicenseServiceException {
        final Feature feature = this.haspService.getFeature(featureName);
        // A missing feature counts as not usable here instead of raising an error.
        return feature != null && feature.isUsable();
    }

    public Feature getFeature(final String featureName) throws LicenseServiceException {
        return this.haspService.getFeature(featureName);
    }

    public void update(final String v2c) throws LicenseServiceException {
        this.haspService.updateWithV2C(v2c);
    }
}
