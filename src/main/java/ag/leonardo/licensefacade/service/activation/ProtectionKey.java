/*
 * Root-element wrapper that pairs one ProtectionKeyInput with one ProtectionKeyOutput. Because of
 * @XmlRootElement, an instance can be marshalled as a complete document. Fields are bound
 * directly, so the getters and setters only expose them to Java callers.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "protectionKeyInput",
    "protectionKeyOutput"
})
@XmlRootElement(name = "ProtectionKey")
public class ProtectionKey {

    // Neither element is required; a document carrying only one side leaves the other field null.
    @XmlElement(name = "ProtectionKeyInput")
    protected ProtectionKeyInput protectionKeyInput;
    @XmlElement(name = "ProtectionKeyOutput")
    protected ProtectionKeyOutput protectionKeyOutput;

    public ProtectionKeyInput getProtectionKeyInput() {
        return protectionKeyInput;
    }

    public void setProtectionKeyInput(ProtectionKeyInput value) {
        this.protectionKeyInput = value;
    }

    public ProtectionKeyOutput getProtectionKeyOutput() {
        return protectionKeyOutput;
    }

    public void setProtectionKeyOutput(ProtectionKeyOutput value) {
        this.protectionKeyOutput = value;
    }

}
