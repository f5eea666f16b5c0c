/*
 * Binds the root "activation" XML element to a holder that pairs an ActivationOutput with an
 * ActivationInput. JAXB reads and writes the two fields directly and writes the output element
 * first.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"activationOutput", "activationInput"})
@XmlRootElement(name = "activation")
public class Activation {

    protected ActivationOutput activationOutput;
    // Only the input is marked required in the schema. Output may stay null, and it is then left
    // out when marshalled.
    @XmlElement(required = true)
    protected ActivationInput activationInput;

    public ActivationOutput getActivationOutput() {
        return activationOutput;
    }

    public void setActivationOutput(ActivationOutput value) {
        this.activationOutput = value;
    }

    public ActivationInput getActivationInput() {
        return activationInput;
    }

    public void setActivationInput(ActivationInput value) {
        this.activationInput = value;
    }

}
