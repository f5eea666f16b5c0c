/**
 * Binds this package's JAXB types to one XML namespace and qualifies their local elements with it.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/haspinfoLicenseManager", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.haspinfoLicenseManager;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
