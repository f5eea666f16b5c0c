/*
 * Carries one named attribute with its value and optional group and permission data, as one entry
 * of the activationInput list. JAXB binds the fields directly and writes them in the propOrder
 * sequence.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "activationAttribute", propOrder = {"attributeName", "attributeValue", "groupName", "isvPermission", "subGroupName", "endUserPermission"})
public class ActivationAttribute {

    // Name and value are required in the schema. The four other fields may stay null and are then
    // omitted from the output.
    @XmlElement(required = true)
    protected String attributeName;
    @XmlElement(required = true)
    protected String attributeValue;
    protected String groupName;
    protected String isvPermission;
    // Typed as Object, unlike its String siblings, so the binding accepts any content here.
    // Callers must check its runtime type before casting.
    protected Object subGroupName;
    protected String endUserPermission;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String value) {
        this.attributeName = value;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String value) {
        this.attributeValue = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String value) {
        this.groupName = value;
    }

    public String getIsvPermission() {
        return isvPermission;
    }

    public void setIsvPermission(String value) {
        this.isvPermission = value;
    }

    public Object getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(Object value) {
        this.subGroupName = value;
    }

    public String getEndUserPermission() {
        return endUserPermission;
    }

    public void setEndUserPermission(String value) {
        this.endUserPermission = value;
    }

}
