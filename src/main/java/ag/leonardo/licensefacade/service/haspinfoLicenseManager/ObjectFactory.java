package ag.leonardo.licensefacade.service.haspinfoLicenseManager;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each class found in the corresponding schema fragments derived from
 * package
 * ag.leonardo.licensefacade.service.haspinfoLicenseManager.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The
 * Java representation of XML content can consist of schema derived interfaces and classes representing the binding of
 * schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package
     * ag.leonardo.licensefacade.service.haspinfoLicenseManager
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HaspinfoLicenseManager }
     */
    public HaspinfoLicenseManager createHaspinfoLicenseManager() {
        return new HaspinfoLicenseManager();
    }

    /**
     * Create an instance of {@link HaspinfoLicenseManager.LicenseManager }
     */
    public HaspinfoLicenseManager.LicenseManager createHaspinfoLicenseManagerLicenseManager() {
        return new HaspinfoLicenseManager.LicenseManager();
    }

}
