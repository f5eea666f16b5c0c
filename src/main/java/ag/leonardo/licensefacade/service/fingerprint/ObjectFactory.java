/*
 * Tells JAXB which classes make up the fingerprint binding: HaspInfo and its nested
 * HostFingerprint, built empty for unmarshalling to fill.
 */
package ag.leonardo.licensefacade.service.fingerprint;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {}

    public HaspInfo createHaspInfo() {
        return new HaspInfo();
    }

    public HaspInfo.HostFingerprint createHaspInfoHostFingerprint() {
        return new HaspInfo.HostFingerprint();
    }
}
