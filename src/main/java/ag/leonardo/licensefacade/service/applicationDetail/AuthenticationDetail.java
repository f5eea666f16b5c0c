/*
 * Declares an empty JAXB root element named authenticationDetail; with field access and no fields,
 * it maps to an element with no content.
 */
package ag.leonardo.licensefacade.service.applicationDetail;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "authenticationDetail")
public class AuthenticationDetail {

}
