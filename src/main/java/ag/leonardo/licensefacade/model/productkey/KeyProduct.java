/*
 * JAXB type with no fields of its own, used as a shared base type.
 */
package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for keyProduct complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "keyProduct")
@XmlSeeAlso({
		// Makes JAXB bind ProductInfo whenever it binds this class.
		ProductKey.ProductInfo.class
})
public class KeyProduct {
}
