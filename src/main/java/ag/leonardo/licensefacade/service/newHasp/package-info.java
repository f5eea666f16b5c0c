/**
 * Gives the JAXB types here a separate XML namespace, with qualified local elements too.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/newHasp", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.newHasp;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
