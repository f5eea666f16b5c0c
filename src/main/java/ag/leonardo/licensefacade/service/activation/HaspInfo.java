/*
 * Binds the "hasp_info" type: a required scope naming one entry by id and vendor, followed by a
 * required "c2v" element carrying raw bytes.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasp_info", propOrder = {"haspscope", "c2V"})
public class HaspInfo {

    @XmlElement(required = true)
    protected HaspInfo.Haspscope haspscope;
    // JAXB writes a byte[] field as base64 text and decodes it back to bytes on read. The Java
    // name c2V maps to the lower-case element "c2v".
    @XmlElement(name = "c2v", required = true)
    protected byte[] c2V;

    public HaspInfo.Haspscope getHaspscope() {
        return haspscope;
    }

    public void setHaspscope(HaspInfo.Haspscope value) {
        this.haspscope = value;
    }

    public byte[] getC2V() {
        return c2V;
    }

    public void setC2V(byte[] value) {
        this.c2V = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hasp"})
    public static class Haspscope {

        @XmlElement(required = true)
        protected HaspInfo.Haspscope.Hasp hasp;

        public HaspInfo.Haspscope.Hasp getHasp() {
            return hasp;
        }

        public void setHasp(HaspInfo.Haspscope.Hasp value) {
            this.hasp = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"vendor"})
        public static class Hasp {

            // vendor is typed Object, so its content arrives as whatever the binding builds and
            // needs a type check before use.
            @XmlElement(required = true)
            protected Object vendor;
            // Bound as an XML attribute "id" on the hasp element rather than as a child element.
            // BigInteger holds the number without a size limit.
            @XmlAttribute(name = "id", required = true)
            protected BigInteger id;

            public Object getVendor() {
                return vendor;
            }

            public void setVendor(Object value) {
                this.vendor = value;
            }

            public BigInteger getId() {
                return id;
            }

            public void setId(BigInteger value) {
                this.id = value;
            }

        }

    }

}
