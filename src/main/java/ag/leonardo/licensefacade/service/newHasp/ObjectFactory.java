package ag.leonardo.licensefacade.service.newHasp;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each class found in the corresponding schema fragments derived from
 * package
 * ag.leonardo.licensefacade.service.newHasp.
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
     * ag.leonardo.licensefacade.service.newHasp
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HaspInfo }
     */
    public HaspInfo createHaspInfo() {
        return new HaspInfo();
    }

    /**
     * Create an instance of {@link HaspInfo.Product }
     */
    public HaspInfo.Product createHaspInfoProduct() {
        return new HaspInfo.Product();
    }

    /**
     * Create an instance of {@link HaspInfo.Product.Hasp }
     */
    public HaspInfo.Product.Hasp createHaspInfoProductHasp() {
        return new HaspInfo.Product.Hasp();
    }

    /**
     * Create an instance of {@link HaspInfo.Product.LicenseManager }
     */
    public HaspInfo.Product.LicenseManager createHaspInfoProductLicenseManager() {
        return new HaspInfo.Product.LicenseManager();
    }

    /**
     * Create an instance of {@link HaspInfo.Product.Feature }
     */
    public HaspInfo.Product.Feature createHaspInfoProductFeature() {
        return new HaspInfo.Product.Feature();
    }

    /**
     * Create an instance of {@link HaspInfo.Product.Session }
     */
    public HaspInfo.Product.Session createHaspInfoProductSession() {
        return new HaspInfo.Product.Session();
    }

}
