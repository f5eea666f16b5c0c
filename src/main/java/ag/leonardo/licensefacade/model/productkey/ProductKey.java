package ag.leonardo.licensefacade.model.productkey;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "",
		propOrder = {"productKeyId", "totalEntitled", "available", "enabled", "type", "registrationRequired", "customerEmail", "customerName", "productInfo", "aid", "activationAttribute", "protectionKeyId", "entitlementId", "customerId"}
)
@XmlRootElement(name = "productKey")
public class ProductKey {

	@XmlElement(required = true)
	protected String productKeyId;
	@XmlElement(required = true)
	protected BigInteger totalEntitled;
	@XmlElement(required = true)
	protected BigInteger available;
	protected boolean enabled;
	@XmlElement(required = true)
	protected Object type;
	@XmlElement(defaultValue = "NOT_REQUIRED")
	protected String registrationRequired;
	protected String customerEmail;
	protected String customerName;
	@XmlElement(required = true)
	protected List<ProductInfo> productInfo;
	@XmlElement(name = "AID")
	protected List<AID> aid;
	@XmlElement(required = true)
	protected List<ActivationAttribute> activationAttribute;
	protected List<ProtectionKeyId> protectionKeyId;
	protected Object entitlementId;
	protected Object customerId;

	/**
	 * Gets the value of the productKeyId property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getProductKeyId() {
		return productKeyId;
	}

	/**
	 * Sets the value of the productKeyId property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setProductKeyId(String value) {
		this.productKeyId = value;
	}

	/**
	 * Gets the value of the totalEntitled property.
	 *
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getTotalEntitled() {
		return totalEntitled;
	}

	/**
	 * Sets the value of the totalEntitled property.
	 *
	 * @param value allowed object is {@link BigInteger }
	 */
	public void setTotalEntitled(BigInteger value) {
		this.totalEntitled = value;
	}

	/**
	 * Gets the value of the available property.
	 *
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getAvailable() {
		return available;
	}

	/**
	 * Sets the value of the available property.
	 *
	 * @param value allowed object is {@link BigInteger }
	 */
	public void setAvailable(BigInteger value) {
		this.available = value;
	}

	/**
	 * Gets the value of the enabled property.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the value of the enabled property.
	 */
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setType(Object value) {
		this.type = value;
	}

	/**
	 * Gets the value of the registrationRequired property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getRegistrationRequired() {
		return registrationRequired;
	}

	/**
	 * Sets the value of the registrationRequired property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setRegistrationRequired(String value) {
		this.registrationRequired = value;
	}

	/**
	 * Gets the value of the customerEmail property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCustomerEmail() {
		return customerEmail;
	}

	/**
	 * Sets the value of the customerEmail property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCustomerEmail(String value) {
		this.customerEmail = value;
	}

	/**
	 * Gets the value of the customerName property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Sets the value of the customerName property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCustomerName(String value) {
		this.customerName = value;
	}

	/**
	 * Gets the value of the productInfo property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the productInfo property.
	 *
	 *
	 *
	 * <pre>
	 * getProductKey().getProductInfo().add(newItem);
	 * </pre>
	 *
	 *
	 */
	public List<ProductInfo> getProductInfo() {
		if (productInfo == null) {
			productInfo = new ArrayList<>();
		}
		return this.productInfo;
	}

	/**
	 * Gets the value of the aid property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the aid property.
	 *
	 *
	 *
	 * <pre>
	 * getProductKey().getAID().add(newItem);
	 * </pre>
	 *
	 *
	 */
	public List<AID> getAID() {
		if (aid == null) {
			aid = new ArrayList<>();
		}
		return this.aid;
	}

	/**
	 * Gets the value of the activationAttribute property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the activationAttribute property.
	 *
	 *
	 *
	 * <pre>
	 * getProductKey().getActivationAttribute().add(newItem);
	 * </pre>
	 *
	 *
	 */
	public List<ActivationAttribute> getActivationAttribute() {
		if (activationAttribute == null) {
			activationAttribute = new ArrayList<>();
		}
		return this.activationAttribute;
	}

	/**
	 * Gets the value of the protectionKeyId property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the protectionKeyId property.
	 *
	 *
	 *
	 * <pre>
	 * getProductKey().getProtectionKeyId().add(newItem);
	 * </pre>
	 *
	 *
	 */
	public List<ProtectionKeyId> getProtectionKeyId() {
		if (protectionKeyId == null) {
			protectionKeyId = new ArrayList<>();
		}
		return this.protectionKeyId;
	}

	/**
	 * Gets the value of the entitlementId property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getEntitlementId() {
		return entitlementId;
	}

	/**
	 * Sets the value of the entitlementId property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setEntitlementId(Object value) {
		this.entitlementId = value;
	}

	/**
	 * Gets the value of the customerId property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getCustomerId() {
		return customerId;
	}

	/**
	 * Sets the value of the customerId property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setCustomerId(Object value) {
		this.customerId = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(
			name = "",
			propOrder = {"value"}
	)
	public static class AID {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "protectionKeyId")
		protected String protectionKeyId;

		/**
		 * Gets the value of the value property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Sets the value of the value property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * Gets the value of the protectionKeyId property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getProtectionKeyId() {
			return protectionKeyId;
		}

		/**
		 * Sets the value of the protectionKeyId property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setProtectionKeyId(String value) {
			this.protectionKeyId = value;
		}
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class ProductInfo
			extends KeyProduct
	{

		@XmlAttribute(name = "id")
		@XmlSchemaType(name = "anySimpleType")
		protected String id;
		@XmlAttribute(name = "productName")
		@XmlSchemaType(name = "anySimpleType")
		protected String productName;
		@XmlAttribute(name = "type")
		@XmlSchemaType(name = "anySimpleType")
		protected String type;

		/**
		 * Gets the value of the id property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getId() {
			return id;
		}

		/**
		 * Sets the value of the id property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * Gets the value of the productName property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getProductName() {
			return productName;
		}

		/**
		 * Sets the value of the productName property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setProductName(String value) {
			this.productName = value;
		}

		/**
		 * Gets the value of the type property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getType() {
			return type;
		}

		/**
		 * Sets the value of the type property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setType(String value) {
			this.type = value;
		}
	}

	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(
			name = "",
			propOrder = {"value"}
	)
	public static class ProtectionKeyId {

		@XmlValue
		protected String value;
		@XmlAttribute(name = "keyType")
		protected String keyType;
		@XmlAttribute(name = "isDriverless")
		protected Boolean isDriverless;

		/**
		 * Gets the value of the value property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Sets the value of the value property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * Gets the value of the keyType property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getKeyType() {
			return keyType;
		}

		/**
		 * Sets the value of the keyType property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setKeyType(String value) {
			this.keyType = value;
		}

		/**
		 * Gets the value of the isDriverless property.
		 *
		 * @return possible object is {@link Boolean }
		 */
		public Boolean isIsDriverless() {
			return isDriverless;
		}

		/**
		 * Sets the value of the isDriverless property.
		 *
		 * @param value allowed object is {@link Boolean }
		 */
		public void setIsDriverless(Boolean value) {
			this.isDriverless = value;
		}
	}
}
