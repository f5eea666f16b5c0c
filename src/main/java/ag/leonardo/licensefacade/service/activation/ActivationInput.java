/*
 * Holds the attribute list, comments and mail flag sent with an activation. JAXB writes them in
 * the order attributes, comments, sendMail.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "activationInput", propOrder = {"activationAttribute", "comments", "sendMail"})
public class ActivationInput {

    @XmlElement(required = true)
    protected List<ActivationAttribute> activationAttribute;
    protected String comments;
    // Wrapper Boolean, so null means the element is absent. Unboxing isSendMail() in a condition
    // throws when the flag was never set.
    protected Boolean sendMail;

    // No setter exists: the list is created empty on first call, and callers add entries to the
    // returned live list.
    public List<ActivationAttribute> getActivationAttribute() {
        if (activationAttribute == null) {
            activationAttribute = new ArrayList<ActivationAttribute>();
        }
        return this.activationAttribute;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

    public Boolean isSendMail() {
        return sendMail;
    }

    public void setSendMail(Boolean value) {
        this.sendMail = value;
    }

}
