/*
 * Holds the license model for one product: the identification feature, its parent product, the
 * protection key id and a name-to-feature map rebuilt from the product. The configure or
 * initialize methods must fill that model first, because loginFeature only accepts names in
 * featureMap and the product-wide login and logout loops iterate the product's features. Open HASP
 * sessions are kept per feature name in sessionsMap, and isEnabled caches session checks in two
 * concurrent maps. stop logs out every feature and releases the HASP service.
 */
package ag.leonardo.licensefacade.internal;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.NoFeatureException;
import ag.leonardo.licensefacade.api.ServiceConfiguration;
import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.api.model.SessionContext;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataDialog;
import ag.leonardo.licensefacade.api.ui.dialogs.LicenseDataMode;
import ag.leonardo.licensefacade.internal.config.ConfigContainer;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class LicenseServiceBase {

	// Feature-status probes made through isEnabled(name) go through a result
	// cache so they don't pay a HASP round-trip per probe.
	//
	// Caching policy:
	//   - Features in FEATURE_STATUS_WHITELIST are cached for the entire
	//     session (no time-based expiry).
	//   - Other features use a short TTL (FEATURE_STATUS_CACHE_TTL_MS) so
	//     their state can refresh.
	private final java.util.Map<String, Boolean> featureStatusCache = new java.util.concurrent.ConcurrentHashMap<>();
	/**
	 * Holds the epoch-millisecond expiry for each non-whitelisted cached status; whitelisted names
	 * get no entry.
	 */
	private final java.util.Map<String, Long> featureStatusExpiry = new java.util.concurrent.ConcurrentHashMap<>();
	/**
	 * Feature name to open session; an entry is removed only when the HASP logout reports success.
	 */
	protected Map<String, SessionContext> sessionsMap = new HashMap<>();
	protected Map<String, Feature> featureMap = new HashMap<>();
	protected HaspService haspService;
	private static final java.util.Set<String> FEATURE_STATUS_WHITELIST = java.util.Set.of("leo-suva", "leo-mobiliar",
			"leo-unibern", "leo-demo", "leo-suvademo", "leo-vertigo", "leo-vertigo-2");
	/**
	 * Ten seconds: a non-whitelisted status checked at t=0 ms is reused until t=9999 ms and
	 * rechecked at t=10000 ms.
	 */
	private static final long FEATURE_STATUS_CACHE_TTL_MS = 10_000;

	@Getter
	protected String protectionKeyId;
	@Getter
	protected Product product;
	protected Feature identificationFeature;
	protected ServiceConfiguration configuration;
	private LicenseDataDialog licenseDataDialog;

    private static final Logger LOGGER = LogManager.getLogger(LicenseServiceBase.class);

    /**
     * haspService is not assigned anywhere in this class, so it must be set before any method that
     * calls it.
     */
    protected LicenseServiceBase(final ServiceConfiguration configuration) {
        this.configuration = configuration;
        ConfigContainer.INSTANCE.add(configuration.getConfigLoader());
	}

	/**
	 * An existing session is returned unchanged, so calling this twice opens only one HASP
	 * session.
	 */
	public SessionContext loginFeature(final String featureName) throws LicenseServiceException {
		if (sessionsMap.containsKey(featureName)) {
			return sessionsMap.get(featureName);
		}
		if (!featureMap.containsKey(featureName)) {
			final Throwable cause = new NoFeatureException(String.format(Messages.getString("LicenseServiceBase.0"), //$NON-NLS-1$
					featureName), featureName);
			throw new LicenseServiceException(cause);
		}
		final Feature f = featureMap.get(featureName);
        SessionContext sessionContext = haspService.loginFeature(featureName, protectionKeyId, f);
        sessionsMap.put(featureName, sessionContext);
		return sessionContext;
	}

	/**
	 * Returns false both when no session is open and when HASP refuses the logout; in the second
	 * case the session stays in the map.
	 */
	public boolean logoutFeature(final String featureName) throws LicenseServiceException {
		boolean success = false;
		if (sessionsMap.containsKey(featureName)) {
			final SessionContext ctx = sessionsMap.get(featureName);
            success = haspService.logoutFeature(ctx.getSessionContextId());
			if (success) {
				sessionsMap.remove(featureName);
			}
		}
		return success;
	}

	/**
	 * Returns true only when a session exists and the HASP check does not throw; check errors
	 * reach the caller.
	 */
	public boolean featureSessionChecked(final String featureName) throws LicenseServiceException {
		if (sessionsMap.containsKey(featureName)) {
            haspService.checkFeatureSession(sessionsMap.get(featureName).getSessionContextId());
			return true;
		}
		return false;
	}

	public boolean isFeatureUsable(final String featureName) throws LicenseServiceException {
		final Feature feature = findFeature(featureName);
		if (feature != null) {
			return feature.isUsable();
		} else {
			// This method wraps NoFeatureException in LicenseServiceException, while
			// isFeatureExpired, isFeatureLocked and isFeatureDisabled throw NoFeatureException
			// itself.
			throw new LicenseServiceException(new NoFeatureException(
					String.format(Messages.getString("LicenseServiceBase.1"), featureName), //$NON-NLS-1$
					featureName));
		}
	}

	/**
	 * Depends on identificationFeature, which stays null until a configure or initialize method
	 * has found it.
	 */
	public boolean isProvisional() throws LicenseServiceException {
		final Feature feature = getProductIdentificationFeature();
		if (feature != null) {
			return feature.isProvisional();
		} else {
			final Throwable cause = new NoFeatureException(Messages.getString("LicenseServiceBase.2"), null); //$NON-NLS-1$
			throw new LicenseServiceException(cause);
		}
	}

	public boolean isTimeBased() throws LicenseServiceException {
		final Feature feature = getProductIdentificationFeature();
		if (feature != null) {
			return feature.isTimeBasedLicense();
		} else {
			final Throwable cause = new NoFeatureException(Messages.getString("LicenseServiceBase.2"), null); //$NON-NLS-1$
			throw new LicenseServiceException(cause);
		}
	}

	public Feature getProductIdentificationFeature() throws LicenseServiceException {
		return identificationFeature;
	}

	public boolean isFeatureExpired(final String featureName) throws LicenseServiceException {
		final Feature feature = findFeature(featureName);
		if (feature != null) {
			return feature.isExpired();
		} else {
			throw new NoFeatureException(String.format(Messages.getString("LicenseServiceBase.1"), featureName), //$NON-NLS-1$
					featureName);
		}
	}

	public boolean isFeatureLocked(final String featureName) throws LicenseServiceException {
		final Feature feature = findFeature(featureName);
		if (feature != null) {
			return feature.isLocked();
		} else {
			throw new NoFeatureException(String.format(Messages.getString("LicenseServiceBase.1"), featureName), //$NON-NLS-1$
					featureName);
		}
	}

	public boolean isFeatureDisabled(final String featureName) throws LicenseServiceException {
		final Feature feature = findFeature(featureName);
		if (feature != null) {
			return feature.isDisabled();
		} else {
			throw new NoFeatureException(String.format(Messages.getString("LicenseServiceBase.1"), featureName), //$NON-NLS-1$
					featureName);
		}
	}

	/**
	 * Features outside the loaded product are looked up on the HASP service by name and the
	 * current protection key id.
	 */
	private Feature findFeature(final String featureName) {
		final Feature cached = featureMap.get(featureName);
		return cached != null ? cached : haspService.getFeatureForProtectionKey(featureName, protectionKeyId);
	}

	public void release() {
		if (haspService != null) {
			haspService.release();
		}
	}

    /**
     * Returns false and changes nothing for a null feature. Otherwise featureMap is cleared first,
     * so features from an earlier product do not remain, and a null parent product leaves the map
     * empty before the exception.
     */
    protected boolean updateLicenseServiceModel(final Feature identificationFeature, final String featureName) throws LicenseServiceException {
        if (identificationFeature != null) {
            featureMap.clear();
            product = identificationFeature.getParentProduct();
            if (product != null) {
                protectionKeyId = identificationFeature.getProtectionKeyId();
                for (final Feature f : product.getFeatures()) {
                    featureMap.put(f.getName(), f);
                }
                return true;
            } else {
                throw new LicenseServiceException(String.format(Messages.getString("LicenseServiceBase.3"), featureName)); //$NON-NLS-1$
            }
        }
        return false;
    }

	/**
	 * When the feature is missing, the whole model is reset so that calls after the exception do
	 * not see the previous product.
	 */
	public boolean configureServiceForProductIdentificationFeature(final String featureName)
			throws LicenseServiceException {
		identificationFeature = haspService.getProductIdentificationFeature(featureName);
		if (identificationFeature == null) {
			clearServiceModel();
			throw new LicenseServiceException(new NoFeatureException(
					String.format(Messages.getString("LicenseServiceBase.1"), featureName), featureName)); //$NON-NLS-1$
		}
		return updateLicenseServiceModel(identificationFeature, featureName);
	}

	private void clearServiceModel() {
		identificationFeature = null;
		featureMap.clear();
		product = null;
		protectionKeyId = "";
	}

	/**
	 * Throws when the feature is missing; returns false, with no feature logged in, when it exists
	 * but is not usable.
	 */
	protected boolean configureAndInitialize(final String featureName) throws LicenseServiceException {
		configureServiceForProductIdentificationFeature(featureName);
		if (isFeatureUsable(featureName)) {
			initializeFeatures();
			return true;
		}
		return false;
	}

	/**
	 * Unlike configureServiceForProductIdentificationFeature, a missing feature returns quietly
	 * and leaves featureMap, product and protectionKeyId as they were.
	 */
	protected void initializeService(final String featureName) throws LicenseServiceException {
		identificationFeature = haspService.getProductIdentificationFeature(featureName);
        if (identificationFeature == null) {
            return;
        }
		if (updateLicenseServiceModel(identificationFeature, featureName) && isFeatureUsable(featureName)) {
			initializeFeatures();
		}
	}

	/**
	 * The first failure is logged and rethrown, which ends the loop; features logged in before it
	 * keep their sessions.
	 */
	public void initializeFeatures() throws LicenseServiceException {
		if (product != null) {
			for (final Feature f : product.getFeatures()) {
				try {
					String name = f.getName();
					LOGGER.info(name);
					if (isFeatureUsable(name)) {
						loginFeature(name);
					}
				} catch (final LicenseServiceException e) {
					LOGGER.error(getStatusAndDescription(e.getLicenseServiceInfo()));
                    throw e;
				}
			}
		}
	}

	/**
	 * Gives the description followed by " (Code n)", or an empty string when no info is attached.
	 */
	protected static String getStatusAndDescription(final LicenseServiceInfo licenseServiceInfo) {
		return licenseServiceInfo != null
				? licenseServiceInfo.getStatusDescription() + " (Code " + licenseServiceInfo.getStatusCode() + ")" //$NON-NLS-1$//$NON-NLS-2$
				: "";
	}

	/**
	 * Works in whole seconds and rounds up to days, so 90000 seconds left gives ceil(1.04) = 2
	 * days.
	 */
	public static long getRemainingDays(final Feature feature) {
		final long now = new Date().getTime() / 1000;
		long totalTimeInSeconds = 0;
		long start = now;
		long expiration = 0;

		final String expirationDate = feature.getExpirationDate();
		// The feature reports a missing value as the text "null", not as a Java null.
		if (!"null".equals(expirationDate)) { //$NON-NLS-1$
			// time trial
			expiration = Long.parseLong(expirationDate);
			final long remainingSeconds = Math.max(expiration - now, 0);
			return (long) Math.ceil(remainingSeconds / 60.0 / 60.0 / 24.0);
		} else {
			// time based
			final String startTime = feature.getTimeStart();
			// With no usable start time, start stays at now, so elapsed time is zero and the full
			// total time counts as remaining.
			if (!"null".equals(startTime) && !"uninitialized".equals(startTime)) { //$NON-NLS-1$ //$NON-NLS-2$
				start = Long.parseLong(startTime);
			}

			final String totalTime = feature.getTotalTime();
			if (!"null".equals(totalTime) && !"uninitialized".equals(totalTime)) { //$NON-NLS-1$//$NON-NLS-2$
				totalTimeInSeconds = Long.parseLong(totalTime);
			}
			// Example: a total of 864000 s with 172800 s already used leaves 691200 s, which is 8
			// days. Time already past the total gives a negative or zero result, since this branch
			// does not clamp.
			final long remainingSeconds = totalTimeInSeconds - (now - start);
			return (long) Math.ceil(remainingSeconds / 60.0 / 60.0 / 24.0);
		}
	}

	public boolean isEnabled(final String featureName) {
		// Whitelisted features get one check per session that we keep
		// forever. Other features are cached for FEATURE_STATUS_CACHE_TTL_MS.
		if (FEATURE_STATUS_WHITELIST.contains(featureName)) {
			// computeIfAbsent stores a false result as well, so a whitelisted feature that failed
			// its first check stays false until invalidateCachedStatus removes it.
			return featureStatusCache.computeIfAbsent(featureName, this::checkFeature);
		}
		// The status and its expiry go into two separate maps, so a concurrent reader can see the
		// new status before its expiry is written and then treat it as expired.
		return cachedStatus(featureName).orElseGet(() -> {
			final boolean status = checkFeature(featureName);
			featureStatusCache.put(featureName, status);
			featureStatusExpiry.put(featureName, System.currentTimeMillis() + FEATURE_STATUS_CACHE_TTL_MS);
			return status;
		});
	}

	/**
	 * Whitelisted entries never expire. Other entries count only while the current time is below
	 * the stored expiry, and a missing expiry counts as expired.
	 */
	protected Optional<Boolean> cachedStatus(final String featureName) {
		final Boolean cached = featureStatusCache.get(featureName);
		if (cached == null) {
			return Optional.empty();
		}
		if (FEATURE_STATUS_WHITELIST.contains(featureName)) {
			return Optional.of(cached);
		}
		final Long expiry = featureStatusExpiry.get(featureName);
		return (expiry != null && System.currentTimeMillis() < expiry) ? Optional.of(cached) : Optional.empty();
	}


	protected void invalidateCachedStatus(final String featureName) {
		featureStatusCache.remove(featureName);
		featureStatusExpiry.remove(featureName);
	}

	/**
	 * Every check error, and every feature without an open session, becomes false.
	 */
	private boolean checkFeature(final String featureName) {
		try {
			return featureSessionChecked(featureName);
		} catch (final LicenseServiceException e) {
			LOGGER.error(() -> getStatusAndDescription(e.getLicenseServiceInfo()), e);
			return false;
		}
	}

	/**
	 * When the configuration ignores the license, nothing is logged out or released.
	 */
	public void stop() {
		if (configuration.isIgnoreLicense()) {
			return;
		}

		if (product != null) {
			logoutAllFeatures();
		}
		release();
	}

	/**
	 * A logout error is logged at warn level and the loop moves on to the next feature.
	 */
	public void logoutAllFeatures() {
		if (product != null) {
			final List<Feature> features = product.getFeatures();
			for (final Feature f : features) {
				try {
					logoutFeature(f.getName());
				} catch (final LicenseServiceException e) {
					LOGGER.warn(getStatusAndDescription(e.getLicenseServiceInfo()), e);
				}
			}
		}
	}

	/**
	 * Only one dialog exists at a time. The close listener clears the field, so the next call
	 * builds a new dialog instead of raising a disposed one.
	 */
	public LicenseDataDialog launchLicenseDataDialog(final LicenseDataMode mode) {
		if (licenseDataDialog == null) {
			licenseDataDialog = new LicenseDataDialog(null, this, configuration, true);
			licenseDataDialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(final WindowEvent e) {
					licenseDataDialog = null;
				}
			});
		} else {
			licenseDataDialog.toFront();
		}
		licenseDataDialog.setMode(mode);
		licenseDataDialog.setVisible(true);
		return licenseDataDialog;
	}

	/**
	 * Reads the support information.
	 *
	 * @return The HASP secure storage content containing support information
	 * @throws LicenseServiceException if an error occurs while reading the support information
	 */
	public String readSupportInformation() throws LicenseServiceException {
		return haspService.getSecureStorageAsProductOutputFormatStringFullScope();
	}

	/**
	 * Reads the license upgrade information.
	 *
	 * @param upgradeKey The upgrade key from the license dialog
	 * @return The license upgrade information
	 * @throws LicenseServiceException if an error occurs while reading the license upgrade information
	 */
	public abstract String readLicenseUpgradeInformation(String upgradeKey) throws LicenseServiceException;

	/**
	 * Verifies that the identification feature is enabled, then logs it out and in again.
	 *
	 * @param identificationFeatureName the identification feature name
	 * @param ignoreLicense             ignore license status
	 * @return true if license is valid
	 */
	public boolean isLicenseValid(final String identificationFeatureName, final boolean ignoreLicense) {
		// The logout is needed because loginFeature returns an existing session as it is. If the
		// logout fails, the old session stays mapped and the login below reuses it.
		if (ignoreLicense) {
			return true;
		}
		if (!isEnabled(identificationFeatureName)) {
			return false;
		}
		try {
			logoutFeature(identificationFeatureName);
		} catch (final LicenseServiceException e1) {
			// a failed logout is only logged
			LOGGER.info(String.format(Messages.getString("LicenseServiceBase.4"), identificationFeatureName), e1); //$NON-NLS-1$
		}
		try {
			loginFeature(identificationFeatureName);
			return isFeatureUsable(identificationFeatureName);
		} catch (final LicenseServiceException e) {
			// Any login or usability error makes the license count as invalid.
			return false;
		}
	}
}
