/**
 * Puts every element of this package's bound classes, local ones included, in one namespace.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.applicationDetail;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
