/*
 * Lets JAXB find and build AuthenticationDetail when a context is created for this package.
 */
package ag.leonardo.licensefacade.service.applicationDetail;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {}

    public AuthenticationDetail createAuthenticationDetail() {
        return new AuthenticationDetail();
    }

}
