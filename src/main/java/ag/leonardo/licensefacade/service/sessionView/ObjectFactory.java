package ag.leonardo.licensefacade.service.sessionView;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ag.leonardo.licensefacade.service.sessionView package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ag.leonardo.licensefacade.service.sessionView
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HaspSessionView }
     * 
     */
    public HaspSessionView createHaspSessionView() {
        return new HaspSessionView();
    }

    /**
     * Create an instance of {@link HaspSessionView.Feature }
     * 
     */
    public HaspSessionView.Feature createHaspSessionViewFeature() {
        return new HaspSessionView.Feature();
    }

    /**
     * Create an instance of {@link HaspSessionView.Feature.Session }
     * 
     */
    public HaspSessionView.Feature.Session createHaspSessionViewFeatureSession() {
        return new HaspSessionView.Feature.Session();
    }

    /**
     * Create an instance of {@link HaspSessionView.Feature.Session.Hasp }
     * 
     */
    public HaspSessionView.Feature.Session.Hasp createHaspSessionViewFeatureSessionHasp() {
        return new HaspSessionView.Feature.Session.Hasp();
    }

    /**
     * Create an instance of {@link HaspSessionView.Feature.Session.LicenseManager }
     * 
     */
    public HaspSessionView.Feature.Session.LicenseManager createHaspSessionViewFeatureSessionLicenseManager() {
        return new HaspSessionView.Feature.Session.LicenseManager();
    }

}
