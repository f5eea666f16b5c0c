package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for activationAttribute complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "activationAttribute",
		propOrder = {"attributeName", "attributeValue", "groupName", "isvPermission", "subGroupName", "endUserPermission"}
)
public class ActivationAttribute {

	@XmlElement(required = true)
	protected String attributeName;
	@XmlElement(required = true)
	protected String attributeValue;
	protected String groupName;
	protected String isvPermission;
	protected Object subGroupName;
	protected String endUserPermission;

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
	 * Gets the value of the groupName property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Sets the value of the groupName property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setGroupName(String value) {
		this.groupName = value;
	}

	/**
	 * Gets the value of the isvPermission property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getIsvPermission() {
		return isvPermission;
	}

	/**
	 * Sets the value of the isvPermission property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setIsvPermission(String value) {
		this.isvPermission = value;
	}

	/**
	 * Gets the value of the subGroupName property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getSubGroupName() {
		return subGroupName;
	}

	/**
	 * Sets the value of the subGroupName property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setSubGroupName(Object value) {
		this.subGroupName = value;
	}

	/**
	 * Gets the value of the endUserPermission property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getEndUserPermission() {
		return endUserPermission;
	}

	/**
	 * Sets the value of the endUserPermission property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setEndUserPermission(String value) {
		this.endUserPermission = value;
	}
}
