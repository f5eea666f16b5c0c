/*
 * Binds a V2C document as a hasp_info element that holds a haspscope and the v2c bytes. The
 * haspscope nests a vendor, which nests a single hasp. The vendor and hasp carry their identity as
 * id attributes rather than child elements, and every level is bound through fields.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * The empty propOrder leaves child order free; V2C has only the one hasp_info child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "V2C", propOrder = {

})
public class V2C {

    @XmlElement(name = "hasp_info", required = true)
    protected V2C.HaspInfo haspInfo;

    public V2C.HaspInfo getHaspInfo() {
        return haspInfo;
    }

    public void setHaspInfo(V2C.HaspInfo value) {
        this.haspInfo = value;
    }

    // Here the order is fixed: haspscope must come before v2c.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "haspscope",
        "v2C"
    })
    public static class HaspInfo {

        @XmlElement(required = true)
        protected V2C.HaspInfo.Haspscope haspscope;
        // The v2c element is base64 text in the document and raw bytes in Java. The field name
        // differs in case from the element name v2c, so the @XmlElement name is what ties them
        // together.
        @XmlElement(name = "v2c", required = true)
        protected byte[] v2C;

        public V2C.HaspInfo.Haspscope getHaspscope() {
            return haspscope;
        }

        public void setHaspscope(V2C.HaspInfo.Haspscope value) {
            this.haspscope = value;
        }

        public byte[] getV2C() {
            return v2C;
        }

        public void setV2C(byte[] value) {
            this.v2C = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class Haspscope {

            @XmlElement(required = true)
            protected V2C.HaspInfo.Haspscope.Vendor vendor;

            public V2C.HaspInfo.Haspscope.Vendor getVendor() {
                return vendor;
            }

            public void setVendor(V2C.HaspInfo.Haspscope.Vendor value) {
                this.vendor = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "hasp"
            })
            public static class Vendor {

                @XmlElement(required = true)
                protected V2C.HaspInfo.Haspscope.Vendor.Hasp hasp;
                // An attribute, not an element, so it sits on the vendor tag as id; BigInteger
                // takes integers of any size and stays null when the attribute is absent.
                @XmlAttribute(name = "id")
                protected BigInteger id;

                public V2C.HaspInfo.Haspscope.Vendor.Hasp getHasp() {
                    return hasp;
                }

                public void setHasp(V2C.HaspInfo.Haspscope.Vendor.Hasp value) {
                    this.hasp = value;
                }

                public BigInteger getId() {
                    return id;
                }

                public void setId(BigInteger value) {
                    this.id = value;
                }

                // No propOrder and no element fields: a hasp is an empty element whose only data
                // is its id attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class Hasp {

                    @XmlAttribute(name = "id")
                    protected BigInteger id;

                    public BigInteger getId() {
                        return id;
                    }

                    public void setId(BigInteger value) {
                        this.id = value;
                    }

                }

            }

        }

    }

}
