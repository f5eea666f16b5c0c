/*
 * Binds an action string together with optional C2V and V2C payloads, each read and written
 * straight through its field.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The empty propOrder lets the action, C2V and V2C child elements appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtectionKeyInput", propOrder = {

})
public class ProtectionKeyInput {

    // action is the one child marked required; the C2V and V2C fields stay null when their
    // elements are absent.
    @XmlElement(required = true)
    protected String action;
    @XmlElement(name = "C2V")
    protected ProtectionKeyInput.C2V c2V;
    @XmlElement(name = "V2C")
    protected V2C v2C;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public ProtectionKeyInput.C2V getC2V() {
        return c2V;
    }

    public void setC2V(ProtectionKeyInput.C2V value) {
        this.c2V = value;
    }

    public V2C getV2C() {
        return v2C;
    }

    public void setV2C(V2C value) {
        this.v2C = value;
    }

    // This nested C2V, not the package-level C2V, is what the C2V element maps to here; it holds
    // only the top-level HaspInfo under hasp_info.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "haspInfo"
    })
    public static class C2V {

        @XmlElement(name = "hasp_info", required = true)
        protected HaspInfo haspInfo;

        public HaspInfo getHaspInfo() {
            return haspInfo;
        }

        public void setHaspInfo(HaspInfo value) {
            this.haspInfo = value;
        }

    }

}
