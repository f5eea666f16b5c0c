/*
 * Registers the HaspinfoFeature binding with JAXB: one root class and the classes nested under its
 * Feature type, with one creator method each. A context built from the package name reads these
 * methods to learn the classes, and each returns a new empty instance that unmarshalling then
 * fills.
 */
package ag.leonardo.licensefacade.service.haspinfoFeature;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * Needed when JAXBContext.newInstance is given a package name, because it looks for this class or
 * a jaxb.index file there.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {}

    public HaspinfoFeature createHaspinfoFeature() {
        return new HaspinfoFeature();
    }

    public HaspinfoFeature.Feature createHaspinfoFeatureFeature() {
        return new HaspinfoFeature.Feature();
    }

    public HaspinfoFeature.Feature.Hasp createHaspinfoFeatureFeatureHasp() {
        return new HaspinfoFeature.Feature.Hasp();
    }

    public HaspinfoFeature.Feature.License createHaspinfoFeatureFeatureLicense() {
        return new HaspinfoFeature.Feature.License();
    }

    public HaspinfoFeature.Feature.Concurrency createHaspinfoFeatureFeatureConcurrency() {
        return new HaspinfoFeature.Feature.Concurrency();
    }

    public HaspinfoFeature.Feature.LicenseManager createHaspinfoFeatureFeatureLicenseManager() {
        return new HaspinfoFeature.Feature.LicenseManager();
    }

    public HaspinfoFeature.Feature.Product createHaspinfoFeatureFeatureProduct() {
        return new HaspinfoFeature.Feature.Product();
    }

    public HaspinfoFeature.Feature.Session createHaspinfoFeatureFeatureSession() {
        return new HaspinfoFeature.Feature.Session();
    }

}
