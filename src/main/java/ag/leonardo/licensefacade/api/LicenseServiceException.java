/*
 * An unchecked exception that can carry a LicenseServiceInfo describing the failure status. Some
 * constructors leave that info null, so callers of getLicenseServiceInfo must handle null.
 */
package ag.leonardo.licensefacade.api;

import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;

public class LicenseServiceException extends RuntimeException {
	private static final long serialVersionUID = 22043151235014148L;
	private LicenseServiceInfo licenseServiceInfo;

	public LicenseServiceException() {
	}

	public LicenseServiceException(Throwable cause) {
		super(cause);
	}

	public LicenseServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public LicenseServiceException(String message, Throwable cause, LicenseServiceInfo licenseServiceInfo) {
		super(message, cause);
		this.setLicenseServiceInfo(licenseServiceInfo);
	}

	public LicenseServiceException(String message, LicenseServiceInfo licenseServiceInfo) {
		super(message);
		this.setLicenseServiceInfo(licenseServiceInfo);
	}

	/**
	 * The info's status description becomes the message, so a null info throws
	 * NullPointerException here.
	 */
	public LicenseServiceException(LicenseServiceInfo licenseServiceInfo) {
		super(licenseServiceInfo.getStatusDescription());
		this.setLicenseServiceInfo(licenseServiceInfo);
	}

	/**
	 * Builds a fresh info with status code -1 and this message, so callers always get a status
	 * object.
	 */
	public LicenseServiceException(String message) {
		super(message);
		LicenseServiceInfo licenseServiceInfo = new LicenseServiceInfo();
		licenseServiceInfo.setStatusDescription(message);
		licenseServiceInfo.setStatusCode(-1);
		this.setLicenseServiceInfo(licenseServiceInfo);
	}

	public LicenseServiceException(Throwable cause, LicenseServiceInfo licenseServiceInfo) {
		super(cause);
		this.setLicenseServiceInfo(licenseServiceInfo);
	}

	public LicenseServiceInfo getLicenseServiceInfo() {
		return this.licenseServiceInfo;
	}

	/**
	 * Final because the constructors call it; a subclass override would run before the subclass's
	 * own fields are set.
	 */
	public final void setLicenseServiceInfo(LicenseServiceInfo licenseServiceInfo) {
		this.licenseServiceInfo = licenseServiceInfo;
	}
}
