package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for associatedAttribute complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "associatedAttribute",
		propOrder = {"attributeName", "attributeValue", "readOnly"}
)
public class AssociatedAttribute {

	@XmlElement(required = true)
	protected String attributeName;
	@XmlElement(required = true)
	protected String attributeValue;
	@XmlElement(required = true)
	protected Object readOnly;

	/**
	 * Gets the value of the attributeName property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * Sets the value of the attributeName property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setAttributeName(String value) {
		this.attributeName = value;
	}

	/**
	 * Gets the value of the attributeValue property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getAttributeValue() {
		return attributeValue;
	}

	/**
	 * Sets the value of the attributeValue property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setAttributeValue(String value) {
		this.attributeValue = value;
	}

	/**
	 * Gets the value of the readOnly property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getReadOnly() {
		return readOnly;
	}

	/**
	 * Sets the value of the readOnly property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setReadOnly(Object value) {
		this.readOnly = value;
	}
}
