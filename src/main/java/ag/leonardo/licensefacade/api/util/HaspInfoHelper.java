/*
 * Copies license data from HASP information, session views and license-manager listings into the
 * API's Feature, Product, LicenseManager and LicenseServiceHasp objects, field by field. Product
 * conversion drives the rest: it converts the product's features, links each one back to the new
 * product, then converts the product's key record. The list methods map their single-item
 * counterparts in order. No state is kept between calls, and each call builds new objects, so the
 * methods can be called in any order.
 */
package ag.leonardo.licensefacade.api.util;

import ag.leonardo.licensefacade.api.model.Feature;
import ag.leonardo.licensefacade.api.model.LicenseManager;
import ag.leonardo.licensefacade.api.model.Product;
import ag.leonardo.licensefacade.internal.model.LicenseServiceHasp;
import ag.leonardo.licensefacade.service.haspinfoLicenseManager.HaspinfoLicenseManager;
import ag.leonardo.licensefacade.service.newHasp.HaspInfo;
import ag.leonardo.licensefacade.service.sessionView.HaspSessionView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Helpers to convert objects defined by {@link HaspInfo} into objects defined by our API.
 *
 */
public final class HaspInfoHelper {
	
	/**
	 * The private constructor stops anyone from creating an instance of this static-only class.
	 */
	private HaspInfoHelper() {}

	/**
	 * Conversions
	 */
	public static List<Feature> convertFeatureList(List<HaspInfo.Product.Feature> featureList){
		// The output keeps the input order and size, so an empty list gives an empty list, while a
		// null list throws NullPointerException when the loop starts. Features built here have no
		// parent product until convertProduct links them.
		List<Feature> convertedList = new ArrayList<Feature>();
		for(HaspInfo.Product.Feature f : featureList) {
			convertedList.add(convertFeature(f));
		}
		return convertedList;
	}
	
	public static Feature convertFeature(HaspInfo.Product.Feature feature) {
		// Flags and counts are copied unchanged, and the three time values become text through
		// String.valueOf. If a getter returns a null object, the text "null" is stored. Sessions
		// start as a fresh empty list for callers to fill in later.
		Feature convertedFeature = new Feature();
		convertedFeature.setId(feature.getId());
		convertedFeature.setName(feature.getName());
		convertedFeature.setLocked(feature.getLocked());
		convertedFeature.setLicenseType(feature.getLicenseType());
		convertedFeature.setUsable(feature.getUsable());
		convertedFeature.setVmEnabled(feature.getVmenabled());
		convertedFeature.setDisabled(feature.getDisabled());
		convertedFeature.setExpired(feature.getExpired());
		convertedFeature.setDetachable(feature.getDetachable());
		convertedFeature.setSeats(feature.getSeats());
		convertedFeature.setExport(feature.getExport());
		convertedFeature.setCount(feature.getCount());
		convertedFeature.setTimeStart(String.valueOf(feature.getTimeStart()));
		convertedFeature.setTotalTime(String.valueOf(feature.getTotalTime()));
		convertedFeature.setExpirationDate(String.valueOf(feature.getExpDate()));
		convertedFeature.setSessions(new ArrayList<>());
		return convertedFeature;
	}
	
	public static Feature convertFeature(HaspSessionView.Feature feature) {
		Feature convertedFeature = new Feature();
		// Narrowing to short keeps only the low 16 bits, so an id above 32767 wraps around: 40000
		// becomes -25536.
		convertedFeature.setId(feature.getId().shortValue());
		convertedFeature.setName(feature.getName());
		
		//fields not provided by the session view are left empty
		convertedFeature.setLocked("");
		convertedFeature.setLicenseType("");
		convertedFeature.setUsable("");
		convertedFeature.setVmEnabled("");
		convertedFeature.setDisabled("");
		convertedFeature.setExpired("");
		convertedFeature.setDetachable("");
		convertedFeature.setSeats("");
		convertedFeature.setExport("");
		convertedFeature.setCount("");
		convertedFeature.setTimeStart("");
		convertedFeature.setTotalTime("");
		return convertedFeature;
	}
		
	public static List<Product> convertProductList(List<HaspInfo.Product> productList){
		// Follows the same rules as convertFeatureList: input order is kept, an empty list gives
		// an empty list, and a null list throws NullPointerException.
		List<Product> convertedList = new ArrayList<Product>();
		for(HaspInfo.Product p : productList) {
			convertedList.add(convertProduct(p));
		}
		return convertedList;
	}
	
	public static Product convertProduct(HaspInfo.Product prod) {
		Product newProd = new Product();
		newProd.setId(prod.getId().intValue());
		newProd.setName(prod.getName());
		newProd.setDetachable(prod.getDetachable());
		// Features are converted before the back-reference loop below, because that loop walks the
		// converted list held by the new product.
		List<HaspInfo.Product.Feature> features = prod.getFeature();
		newProd.setFeatures(convertFeatureList(features));
		//Set the back-reference to the parent product
		for(Feature f : newProd.getFeatures()) {
			f.setParentProduct(newProd);
		}
		
		// The key record is converted last, and a null hasp makes convertHasp throw
		// NullPointerException on its first getter call.
		newProd.setHasp(convertHasp(prod.getHasp()));
		return newProd;
	}
	
	public static LicenseServiceHasp convertHasp(HaspInfo.Product.Hasp hasp) {
		// Every attribute is copied one to one into a fresh LicenseServiceHasp, with no value
		// changed or checked along the way.
		LicenseServiceHasp newHasp = new LicenseServiceHasp();
		newHasp.setValue(hasp.getValue());
		newHasp.setId(hasp.getId());
		newHasp.setType(hasp.getType());
		newHasp.setConfiguration(hasp.getConfiguration());
		newHasp.setCloneProtected(hasp.getCloneProtected());
		newHasp.setDisabled(hasp.getDisabled());
		newHasp.setVersion(hasp.getVersion());
		newHasp.setHwVersion(hasp.getHwVersion());
		newHasp.setUpdatecounter(hasp.getUpdatecounter());
		newHasp.setDetachable(hasp.getDetachable());
		newHasp.setAttached(hasp.getAttached());
		newHasp.setRecipient(hasp.getRecipient());
		newHasp.setRehostEnduserManaged(hasp.getRehostEnduserManaged());
		newHasp.setKeyModel(hasp.getKeyModel());
		newHasp.setKeyType(hasp.getKeyType());
		newHasp.setFormFactor(hasp.getFormFactor());
		newHasp.setResponseTime(hasp.getResponseTime());
		newHasp.setHwPlatform(hasp.getHwPlatform());
		newHasp.setDriverless(hasp.getDriverless());
		newHasp.setHaspEnabled(hasp.getHaspEnabled());
		newHasp.setFingerprintChange(hasp.getFingerprintChange());
		newHasp.setVclockEnabled(hasp.getVclockEnabled());
		newHasp.setDetachable(hasp.getDetachable());	
		return newHasp;		
	}

	public static LicenseManager convertLicenseManager(HaspInfo.Product.LicenseManager lm) {
		// Copies the same six fields as the HaspinfoLicenseManager overload below. A change to the
		// API's LicenseManager fields has to be made in both overloads.
		LicenseManager newLm = new LicenseManager();
		newLm.setValue(lm.getValue());
		newLm.setHostname(lm.getHostname());
		newLm.setIp(lm.getIp());
		newLm.setArchitecture(lm.getArchitecture());
		newLm.setOsname(lm.getOsname());
		newLm.setVersion(lm.getVersion());
		return newLm;
	}
	
	public static LicenseManager convertLicenseManager(HaspinfoLicenseManager.LicenseManager lm) {
		LicenseManager newLm = new LicenseManager();
		newLm.setValue(lm.getValue());
		newLm.setHostname(lm.getHostname());
		newLm.setIp(lm.getIp());
		newLm.setArchitecture(lm.getArchitecture());
		newLm.setOsname(lm.getOsname());
		newLm.setVersion(lm.getVersion());
		return newLm;
	}

	public static List<LicenseManager> convertLicenseManagerList(List<HaspinfoLicenseManager.LicenseManager> lmList){
		// Each license manager goes through the HaspinfoLicenseManager overload of
		// convertLicenseManager, keeping the input order. A null list throws NullPointerException
		// in the loop.
		List<LicenseManager> convertedList = new ArrayList<LicenseManager>();
		for(HaspinfoLicenseManager.LicenseManager lm : lmList) {
			convertedList.add(convertLicenseManager(lm));
		}
		return convertedList;
	}
}
