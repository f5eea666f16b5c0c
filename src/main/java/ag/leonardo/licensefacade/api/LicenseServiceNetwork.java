/*
 * Runs a license service against a remote Sentinel license server, with a detach path that leases
 * the identification feature to the local machine. The constructor resolves the local and
 * configured server addresses and builds the HaspService, then initializes only if the server's
 * Sentinel is reachable. start() picks the flex or server path from the configured network type.
 * The flex path first tries a fresh detach, then falls back to a feature already detached to this
 * machine, while the server path needs the configured server in the license manager list. The
 * detached flag picks the address the HaspService talks to, and the isFlex flag set by start()
 * lets stop, isEnabled and logoutFeature skip the reachability probe.
 */
package ag.leonardo.licensefacade.api;

import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseManager;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;
import ag.leonardo.licensefacade.api.service.HaspService;
import ag.leonardo.licensefacade.internal.LicenseServiceBase;
import ag.leonardo.licensefacade.internal.util.HaspScope;
import ag.leonardo.licensefacade.internal.util.NetworkUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lombok.Getter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LicenseServiceNetwork extends LicenseServiceBase implements LicenseService {
	private static final Logger LOGGER = LogManager.getLogger(LicenseServiceNetwork.class);
	private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);

	@Getter
	private boolean detached;

	/**
	 * Null when the configured server address could not be resolved; several methods check for
	 * that case before using it.
	 */
	private InetAddress configuredLicenseServerAddress;
	private InetAddress localhostAddress;

	private boolean isFlex;

	public static final String FLEX_STR = "flex";
	public static final String SERVER_STR = "server";

	public LicenseServiceNetwork(ServiceConfiguration configuration) throws LicenseServiceException {
		super(configuration);
		// init must run first because the reachability check below reads
		// configuredLicenseServerAddress and initialization needs haspService.
		init(configuration);

		if (NetworkUtils.isSentinelReachable(configuredLicenseServerAddress)) {
			initializeService(configuration.getIdentificationFeatureName());
		}
	}

	/**
	 * Looks up the identification feature on the attached key and switches to localhost before
	 * updating the model. The detached state is set even when the returned flag is false, and
	 * callers treat that flag as "a detached feature is available".
	 */
	public boolean configureServiceForDetachedProductIdentificationFeature(String licFeature) throws LicenseServiceException {
		identificationFeature = getProductIdentificationFeatureForDetachedProtectionKey(licFeature);
		setDetached(true);
		return updateLicenseServiceModel(identificationFeature, licFeature);
	}

	public void setLicenseServer(String ipAddress) {
		try {
			haspService.setCurrentLicenseServer(InetAddress.getByName(ipAddress));
		} catch (UnknownHostException e) {
			throw new LicenseServiceException(e);
		}
	}

	public String getCurrentLicenseServerIp() {
		return haspService.getCurrentLicenseServer().getHostAddress();
	}

	public void detach(String licFeature) throws LicenseServiceException {
		this.detach(500L, licFeature);
	}

	/**
	 * Order matters: after the detach the current server is switched to localhost, and only then
	 * are expired attached copies of the feature cleaned up.
	 */
	public void detach(long suggestedLeaseTime, String licFeature) throws LicenseServiceException {
		haspService.detach(getProtectionKeyId(), getProduct().getId(), suggestedLeaseTime);
		setDetached(true);
		haspService.searchAndDeleteExpiredAttachedProductIdentificationFeature(licFeature);
	}

	public void cancelDetach() throws LicenseServiceException {
		haspService.cancelDetach(getProtectionKeyId());
		setDetached(false);
	}

	/**
	 * Returns true only if the configured server's textual IP equals the IP of some listed license
	 * manager. Being reachable is not enough; with an unresolved address it returns false without
	 * querying.
	 */
	public boolean isLicenseServerAvailable() throws LicenseServiceException {
		if (configuredLicenseServerAddress == null) {
			return false;
		}
		List<LicenseManager> licenseManagerList = getLicenseManagerList();
		String serverIp = configuredLicenseServerAddress.getHostAddress();
		String found = licenseManagerList.stream()
				.map(LicenseManager::getIp)
				.distinct()
				.collect(Collectors.joining(", "));

		LOGGER.info("Found the following license server(s) (local and remote): {}", () -> found);
		// only accept specified remote license server!
		if (licenseManagerList.stream().anyMatch(lm -> lm.getIp().equals(serverIp))) {
			return true;
		} else {
			LOGGER.error("Requested license server {} not found. Only found: {}",
					() -> configuredLicenseServerAddress, () -> found);
			return false;
		}
	}

	@Override
	public String readLicenseUpgradeInformation(String protectionKey) throws LicenseServiceException {
		return "no upgrade information for network license";
	}

	public Feature getFeatureForProtectionKey(String licFeature, String protectionKeyId) throws LicenseServiceException {
		return haspService.getFeatureForProtectionKey(licFeature, protectionKeyId);
	}

	public Feature getFeatureForCurrentProtectionKey(String licFeature) throws LicenseServiceException {
		return this.getFeatureForProtectionKey(licFeature, protectionKeyId);
	}

	public List<LicenseManager> getLicenseManagerList() throws LicenseServiceException {
		return haspService.getLicenseServers();
	}

	public void setProtectionKeyId(String protectionKeyId) {
		this.protectionKeyId = protectionKeyId;
	}

	/**
	 * Detached means the service talks to the local address; otherwise it talks to the configured
	 * remote server, which may be null if it never resolved.
	 */
	public void setDetached(boolean detached) {
		this.detached = detached;
		haspService.setCurrentLicenseServer(detached ? localhostAddress : configuredLicenseServerAddress);
	}

	@Override
	public LicenseStatusInformation start() {
		try {
			// Sets the shared isFlex flag; before the first start() it stays false, so stop,
			// isEnabled and logoutFeature fall back to probing the server.
			isFlex = FLEX_STR.equalsIgnoreCase(configuration.getNetworkTypeProperty());
			boolean licenseServerAvailable = isLicenseServerAvailable();
			return isFlex ? startFlex(licenseServerAvailable) : startServer(licenseServerAvailable);
		} catch (LicenseServiceException licenseServiceException) {
			LicenseServiceInfo info = licenseServiceException.getLicenseServiceInfo();

			// Only a LicenseServiceInfo with status code 38 becomes a NET_TOO_MANY_USERS result;
			// any other failure is rethrown to the caller.
			if (info != null && info.getStatusCode() == 38) {
				return new LicenseStatusInformation(LicenseStatusCode.NET_TOO_MANY_USERS, getStatusAndDescription(info));
			}
			throw licenseServiceException;
		}
	}

	private LicenseStatusInformation startFlex(boolean licenseServerAvailable) throws LicenseServiceException {
		// A successful fresh detach ends here. Otherwise the code tries a feature already detached
		// to this machine, which keeps flex working while the server is down.
		LicenseStatusInformation startExtendedInformation = startDetached(getLeaseTimeInDays(), licenseServerAvailable);
		if (startExtendedInformation.getStatus().equals(LicenseStatusCode.NET_OK)) {
			return startExtendedInformation;
		}
		boolean detachIsPossible = configureServiceForDetachedProductIdentificationFeature(getIdentificationFeatureName());

		if (!detachIsPossible && !licenseServerAvailable) {
			// determineLicenseServerIssueStatus is always reached here with false, so it yields
			// one of its three issue statuses and never throws.
			return determineLicenseServerIssueStatus(licenseServerAvailable);
		}
		if (!detachIsPossible) {
			return startExtendedInformation; // no detached feature available
		} else {
			// An expired detached feature reports its cause; a usable one is initialized and the
			// detached state is set again before returning NET_OK.
			if (isFeatureExpired(getIdentificationFeatureName())) {
				Feature licenseFeature = getFeatureForCurrentProtectionKey(getIdentificationFeatureName());
				return new LicenseStatusInformation(LicenseStatusCode.NET_EXPIRED, getExpirationCause(licenseFeature));
			} else if (isFeatureUsable(getIdentificationFeatureName())) {
				initializeFeatures();
				setDetached(true);
				return new LicenseStatusInformation(LicenseStatusCode.NET_OK, "");
			} else {
				return new LicenseStatusInformation(LicenseStatusCode.NET_UNKNOWN, getStatusAndDescription(null));
			}
		}
	}

	private LicenseStatusInformation startServer(boolean licenseServerAvailable) throws LicenseServiceException {
		if (!licenseServerAvailable) {
			return determineLicenseServerIssueStatus(licenseServerAvailable);
		}
		// A product already set skips reconfiguration; otherwise the result of
		// configureAndInitialize decides between NET_OK and NET_UNKNOWN.
		boolean serviceIsFunctional = product != null || configureAndInitialize(configuration.getIdentificationFeatureName());
		return serviceIsFunctional ?
				new LicenseStatusInformation(LicenseStatusCode.NET_OK, "") :
				new LicenseStatusInformation(LicenseStatusCode.NET_UNKNOWN, getStatusAndDescription(null));
	}

	/**
	 * Stops the service only for Flex or when the configured remote license server is reachable.
	 */
	@Override
	public void stop() {
		if (isFlexOrHasReachableRemoteLicenseServer()) {
			super.stop();
		}
	}

	@Override
	public boolean isLicenseValid(String licFeature) {
		// Passes the configuration's ignore-license flag to the base check.
		return super.isLicenseValid(licFeature, configuration.isIgnoreLicense());
	}

	@Override
	public void triggerV2CUpdate() {
		// no v2c/c2v generation for the network license service
	}

	@Override
	public void triggerV2CUpdate(String accessKeyId) {
		// no v2c/c2v generation for the network license service
	}

	// Detach-specific functionality ---------------------------------------------------------
	public String getIdentificationFeatureName() {
		return configuration.getIdentificationFeatureName();
	}

	public boolean isDetachConfigurable() {
		return false;
	}

	/**
	 * Queries the license server list each call to decide availability before delegating.
	 */
	public LicenseStatusInformation startDetached(Integer leaseTimeInDays) {
		return startDetached(leaseTimeInDays, isLicenseServerAvailable());
	}
	
	private LicenseStatusInformation startDetached(Integer leaseTimeInDays, boolean licenseServerAvailable) {
		LicenseServiceInfo licenseServiceInfo = null;
		try {
			// The detach is attempted only when the server is listed and the feature can be
			// configured; a null lease time skips it. The attached-feature check below runs in
			// every case.
			if (licenseServerAvailable && configureServiceForProductIdentificationFeature(getIdentificationFeatureName())) {
				// detach feature only if feature can be found
				Long leaseTime = getLeaseTime(leaseTimeInDays);
				if (leaseTime != null) {
					this.detach(leaseTime, getIdentificationFeatureName());
				} // else: do not detach at all
			}

			boolean detachIsPossible = configureServiceForDetachedProductIdentificationFeature(getIdentificationFeatureName());

			// Without a detached feature and without the server the result describes the server
			// problem; with the server but no feature it is NET_NO_LICENSE_FOUND.
			if (!detachIsPossible && !licenseServerAvailable) {
				return determineLicenseServerIssueStatus(licenseServerAvailable);
			}
			if (!detachIsPossible) {
				return new LicenseStatusInformation(LicenseStatusCode.NET_NO_LICENSE_FOUND,
						"no license found for " + getIdentificationFeatureName());
			} else {
				if (isFeatureExpired(getIdentificationFeatureName())) {
					Feature licenseFeature = getFeatureForCurrentProtectionKey(getIdentificationFeatureName());
					return new LicenseStatusInformation(LicenseStatusCode.NET_EXPIRED, getExpirationCause(licenseFeature));
				} else if (isFeatureUsable(getIdentificationFeatureName())) {
					initializeFeatures();
					return new LicenseStatusInformation(LicenseStatusCode.NET_OK, "");
				}
			}
		} catch (LicenseServiceException licenseServiceException) {
			// Determine detach-specific issue, if possible, and propagate message downstream
			licenseServiceInfo = licenseServiceException.getLicenseServiceInfo();

			// Status code 38 maps to NET_TOO_MANY_USERS and 58 to NET_DETACH_FAILED. Any other
			// exception, or a detached feature neither expired nor usable, falls through to
			// NET_UNKNOWN with the captured info, possibly null.
			if (licenseServiceInfo != null && licenseServiceInfo.getStatusCode() == 38) {
				return new LicenseStatusInformation(LicenseStatusCode.NET_TOO_MANY_USERS,
						getStatusAndDescription(licenseServiceInfo));
			} else if (licenseServiceInfo != null && licenseServiceInfo.getStatusCode() == 58) {
				return new LicenseStatusInformation(LicenseStatusCode.NET_DETACH_FAILED,
						getStatusAndDescription(licenseServiceInfo));
			}
		}
		return new LicenseStatusInformation(LicenseStatusCode.NET_UNKNOWN, getStatusAndDescription(licenseServiceInfo));
	}

	@Override
	public boolean isEnabled(String feature) {
		// A cached result wins; otherwise the base check runs only for flex or when the remote
		// server is reachable.
		return cachedStatus(feature)
				.orElseGet(() -> isFlexOrHasReachableRemoteLicenseServer() && super.isEnabled(feature));
	}

	@Override
	public boolean logoutFeature(String feature) throws LicenseServiceException {
		boolean success = isFlexOrHasReachableRemoteLicenseServer() && super.logoutFeature(feature);
		// The cached status is dropped only after a successful logout, so a failed or skipped
		// logout keeps the old value.
		if (success) {
			invalidateCachedStatus(feature);
		}
		return success;
	}

	private void init(ServiceConfiguration configuration) {
		// The key type is set on HaspScope before the HaspService is created from the same
		// configuration.
		HaspScope.setKeyType(configuration.getKeyType());

		localhostAddress = NetworkUtils.resolveLocalhost();
		configuredLicenseServerAddress = NetworkUtils.resolveHost(configuration.getLicenseServerAddress());

		haspService = HaspService.createHaspService(configuration, configuredLicenseServerAddress);
	}

	private Feature getProductIdentificationFeatureForDetachedProtectionKey(String licFeature) throws LicenseServiceException {
		return haspService.getProductIdentificationFeatureForAttachedProtectionKey(licFeature);
	}

	private Long getLeaseTime(Integer leaseTimeInDays) {
		// Converts days to seconds with long arithmetic so large values cannot overflow int; e.g.
		// 3 days gives 3 * 24 * 60 * 60 = 259200. Null stays null, meaning no detach.
		return leaseTimeInDays != null ? Long.valueOf(leaseTimeInDays.intValue() * 24L * 60L * 60L) : null;
	}

	private Integer getLeaseTimeInDays() {
		return configuration.getLeaseTimeInDays();
	}

	private static String getExpirationCause(Feature feature) {
		String expirationDate = feature.getExpirationDate();
		// The feature reports the literal text "null" when it has no expiration date; any other
		// value is parsed as a number of seconds.
		if (!"null".equals(expirationDate)) {
			return "expiration date " + getUnixTimeAsDateString(expirationDate);
		} else {
			return "time period expired";
		}
	}

	/**
	 * Synchronized because the shared static DateFormat is not thread-safe. The value is read as
	 * seconds and multiplied by 1000 for Date, e.g. "60" becomes 60000 ms; a non-numeric string
	 * throws NumberFormatException.
	 */
	private static synchronized String getUnixTimeAsDateString(String expirationDate) {
		return DATE_FORMAT.format(new Date(Long.parseLong(expirationDate) * 1000L));
	}

	/**
	 * Flex mode answers true without any network probe; otherwise every call probes the configured
	 * server again.
	 */
	private boolean isFlexOrHasReachableRemoteLicenseServer() {
		if (isFlex) {
			return true;
		}
		if (configuredLicenseServerAddress == null) {
			return false;
		}
		if (NetworkUtils.isSentinelReachable(configuredLicenseServerAddress)) {
			return true;
		}
		LOGGER.debug("License server {} is unreachable", () -> configuredLicenseServerAddress);
		return false;
	}
	
	/**
	 * Checks run in order: unresolved address, then Sentinel unreachable on the server, then the
	 * server missing from the local Sentinel's list. It throws only when the address is reachable
	 * and true was passed, which callers in this class never do.
	 */
	private LicenseStatusInformation determineLicenseServerIssueStatus(boolean licenseServerAvailable) {
		String address = configuration.getLicenseServerAddress();
		if (configuredLicenseServerAddress == null) { // not available
			return new LicenseStatusInformation(LicenseStatusCode.NET_SERVER_NOT_AVAILABLE,
					address + " not available/resolvable");
		} else if (!NetworkUtils.isSentinelReachable(configuredLicenseServerAddress)) { // not reachable
			return new LicenseStatusInformation(LicenseStatusCode.NET_SENTINEL_NOT_AVAILABLE,
					address + " not reachable on port 1947");
		} else if (!licenseServerAvailable){ // not available via local Sentinel
			return new LicenseStatusInformation(LicenseStatusCode.NET_SENTINEL_TO_SENTINEL_COMMUNICATION_UNAVAILABLE,
					address + " not reachable via local Sentinel");
		}
		throw new IllegalStateException("No license server issue found");
	}

	
}
