/**
 * Places all elements of these feature classes, nested types included, in this one qualified
 * namespace.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/service/haspinfoFeature", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.service.haspinfoFeature;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
