/**
 * Puts all of this package's JAXB elements, local ones included, in the sessionView namespace for
 * marshalling and unmarshalling.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/sessionView", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.sessionView;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
