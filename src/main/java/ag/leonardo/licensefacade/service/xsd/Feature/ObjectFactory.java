package ag.leonardo.licensefacade.service.xsd.Feature;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ag.leonardo.licensefacade.service.xsd.Feature package. 
 * <p>An ObjectFactory allows you to programmatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ag.leonardo.licensefacade.service.xsd.Feature
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Feature }
     * 
     */
    public Feature createFeature() {
        return new Feature();
    }

    /**
     * Create an instance of {@link Feature.Session }
     * 
     */
    public Feature.Session createFeatureSession() {
        return new Feature.Session();
    }

    /**
     * Create an instance of {@link Feature.Product }
     * 
     */
    public Feature.Product createFeatureProduct() {
        return new Feature.Product();
    }

    /**
     * Create an instance of {@link Feature.LicenseManager }
     * 
     */
    public Feature.LicenseManager createFeatureLicenseManager() {
        return new Feature.LicenseManager();
    }

    /**
     * Create an instance of {@link Feature.Hasp }
     * 
     */
    public Feature.Hasp createFeatureHasp() {
        return new Feature.Hasp();
    }

    /**
     * Create an instance of {@link Feature.Attribute }
     * 
     */
    public Feature.Attribute createFeatureAttribute() {
        return new Feature.Attribute();
    }

    /**
     * Create an instance of {@link Feature.Session.Attribute }
     * 
     */
    public Feature.Session.Attribute createFeatureSessionAttribute() {
        return new Feature.Session.Attribute();
    }

    /**
     * Create an instance of {@link Feature.Product.Attribute }
     * 
     */
    public Feature.Product.Attribute createFeatureProductAttribute() {
        return new Feature.Product.Attribute();
    }

    /**
     * Create an instance of {@link Feature.LicenseManager.Attribute }
     * 
     */
    public Feature.LicenseManager.Attribute createFeatureLicenseManagerAttribute() {
        return new Feature.LicenseManager.Attribute();
    }

    /**
     * Create an instance of {@link Feature.Hasp.Attribute }
     * 
     */
    public Feature.Hasp.Attribute createFeatureHaspAttribute() {
        return new Feature.Hasp.Attribute();
    }

}
