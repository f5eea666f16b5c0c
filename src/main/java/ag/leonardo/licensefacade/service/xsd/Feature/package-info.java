/**
 * Binds this package's elements to the Feature namespace, so unqualified local elements in
 * incoming XML are left unmapped.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/Feature", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.xsd.Feature;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
