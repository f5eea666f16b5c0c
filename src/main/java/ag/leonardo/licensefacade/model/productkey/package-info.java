/**
 * Puts every JAXB element of this package in one qualified namespace.
 */
@XmlSchema(namespace = "http://leonardo.ag/ag.leonardo.licensefacade/productkey", elementFormDefault = XmlNsForm.QUALIFIED)
package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
