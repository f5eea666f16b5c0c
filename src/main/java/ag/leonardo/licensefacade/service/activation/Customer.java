/*
 * Binds the root "customer" element: a required type plus optional identity, contact, address and
 * default-contact data. JAXB reads and writes the fields directly.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The empty propOrder makes the children an unordered group, so these elements may appear in any
 * order in the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "customer")
public class Customer {

    // Only type is required in the schema. Every other field may be null and is then omitted when
    // marshalled.
    @XmlElement(required = true)
    protected String type;
    protected String name;
    // Wrapper Boolean, so isEnabled() returns null when the element is absent; unboxing it
    // directly would throw.
    protected Boolean enabled;
    protected String description;
    protected String crmId;
    protected String refId;
    protected String phone;
    protected String fax;
    protected String vendorId;
    // Nested objects are stored by reference as passed, and the getters return that same instance,
    // so changes made through it show up in this customer.
    protected Addresses addresses;
    protected DefaultContact defaultContact;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getCrmId() {
        return crmId;
    }

    public void setCrmId(String value) {
        this.crmId = value;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String value) {
        this.refId = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String value) {
        this.vendorId = value;
    }

    public Addresses getAddresses() {
        return addresses;
    }

    public void setAddresses(Addresses value) {
        this.addresses = value;
    }

    public DefaultContact getDefaultContact() {
        return defaultContact;
    }

    public void setDefaultContact(DefaultContact value) {
        this.defaultContact = value;
    }

}
