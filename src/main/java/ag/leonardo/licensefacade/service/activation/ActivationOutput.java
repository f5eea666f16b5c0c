/*
 * Carries the three results of an activation, all required in the schema, written as AID,
 * protectionKeyId and activationString in that order.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "activationOutput", propOrder = {"aid", "protectionKeyId", "activationString"})
public class ActivationOutput {

    // The XML element is named "AID" in upper case, matching getAID/setAID. All three fields are
    // typed Object, so their content arrives as whatever the binding builds and needs a type check
    // before use.
    @XmlElement(name = "AID", required = true)
    protected Object aid;
    @XmlElement(required = true)
    protected Object protectionKeyId;
    @XmlElement(required = true)
    protected Object activationString;

    public Object getAID() {
        return aid;
    }

    public void setAID(Object value) {
        this.aid = value;
    }

    public Object getProtectionKeyId() {
        return protectionKeyId;
    }

    public void setProtectionKeyId(Object value) {
        this.protectionKeyId = value;
    }

    public Object getActivationString() {
        return activationString;
    }

    public void setActivationString(Object value) {
        this.activationString = value;
    }

}
