/**
 * Qualifies all catalog elements with this namespace, so incoming XML must use it exactly to bind.
 */
@XmlSchema(namespace = "http://leonardo.ag/licensefacade/service/catalog", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.catalog;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
