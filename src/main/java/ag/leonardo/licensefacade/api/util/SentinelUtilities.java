/*
 * Maps vendor code identifiers to their vendor code strings and reports the state of the Sentinel
 * service on the host. checkService picks an OS-specific checker from the os.name system property.
 * It asks the checker whether the service is installed, and only then whether it is running, and
 * turns the answers into a LicenseStatusCode.
 */
package ag.leonardo.licensefacade.api.util;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.LicenseStatusCode;
import ag.leonardo.licensefacade.internal.util.ServiceChecker;
import ag.leonardo.licensefacade.internal.util.ServiceCheckerMac;
import ag.leonardo.licensefacade.internal.util.ServiceCheckerWindows;

public class SentinelUtilities {

	private SentinelUtilities() {}
    
	private static final String LEONARDO_VENDOR_CODE_ID = "LEONARDO";
	private static final String DEMOMA_VENDOR_CODE_ID = "DEMOMA";
	
	private static final String LEONARDO_VENDOR_CODE = 
			"YOUR_LEONARDO_VENDOR_CODE";
	
	private static final String DEMOMA_VENDOR_CODE =
			"YOUR_DEMOMA_VENDOR_CODE";
	
	/**
	 * Returns the vendor code matching the specified vendor code id.
	 * 
	 * @param vendorCodeId an identifier to the vendor code
	 * @return the vendor code associated to the specified id, or an empty string if not found
	 */
	public static String getVendorCode(String vendorCodeId) {
		if (vendorCodeId == null) {
			return "";
		}
		// Matching is case-sensitive, so "leonardo" yields "" here even though
		// isLeonardoVendorCodeId accepts it.
		switch(vendorCodeId) {
			case LEONARDO_VENDOR_CODE_ID:
				return LEONARDO_VENDOR_CODE;
			case DEMOMA_VENDOR_CODE_ID:
				return DEMOMA_VENDOR_CODE;	
			default:
				return "";		
		}
	}
	
	public static boolean isLeonardoVendorCodeId(String vendorCodeId) {
		return LEONARDO_VENDOR_CODE_ID.equalsIgnoreCase(vendorCodeId);
	}

	public static LicenseStatusCode checkService() {
        ServiceChecker checker = createServiceChecker();
        if (!checker.isServiceInstalled()) {
            return LicenseStatusCode.SENTINEL_SERVICE_NOT_INSTALLED;
        }
        return checker.isServiceRunning() ? 
        		LicenseStatusCode.SENTINEL_SERVICE_RUNNING : 
        		LicenseStatusCode.SENTINEL_SERVICE_STOPPED;
    }

	private static ServiceChecker createServiceChecker() {
		String osName = System.getProperty("os.name").toLowerCase();
		// Names containing neither "win" nor "mac", such as Linux, throw LicenseServiceException,
		// so checkService fails instead of returning a status code.
		if (osName.contains("win")) {
			return new ServiceCheckerWindows();
		} else if (osName.contains("mac")) {
			return new ServiceCheckerMac();
		}
		throw new LicenseServiceException("Unknown operating system: " + osName);
	}
	
}
