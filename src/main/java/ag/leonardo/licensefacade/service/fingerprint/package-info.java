/**
 * Qualifies every element, nested ones too, with this namespace, so XML without it will not bind.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/fingerprint", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.fingerprint;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
