/*
 * Lets a JAXB context built for this package discover Features and its nested Feature and Product
 * classes, each created through its no-argument constructor.
 */
package ag.leonardo.licensefacade.service.catalog;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {}

    public Features createFeatures() {
        return new Features();
    }

    public Features.Feature createFeaturesFeature() {
        return new Features.Feature();
    }

    public Features.Product createFeaturesProduct() {
        return new Features.Product();
    }
}
