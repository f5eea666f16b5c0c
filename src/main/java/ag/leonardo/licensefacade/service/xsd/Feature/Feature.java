/*
 * Declares the JAXB root element feature as an empty class grouping nested mapping classes. These
 * are a top-level Attribute plus Session, Product, LicenseManager and Hasp, each holding its own
 * Attribute. None of them has fields, so every one maps to an element with no content, and each is
 * an anonymous type because its name is empty.
 */
package ag.leonardo.licensefacade.service.xsd.Feature;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "feature")
public class Feature {

    /**
     * Each nested class is static, so JAXB can create it without an enclosing Feature instance.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Attribute {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Session {

        /**
         * Shares the simple name Attribute with Feature.Attribute but is a distinct type, so refer
         * to it as Session.Attribute to keep the two apart.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Attribute {
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Product {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Attribute {
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LicenseManager {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Attribute {
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Hasp {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Attribute {
        }
    }

}
