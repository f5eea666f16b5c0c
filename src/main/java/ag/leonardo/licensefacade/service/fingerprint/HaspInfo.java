package ag.leonardo.licensefacade.service.fingerprint;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java-Klasse für anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="host_fingerprint" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                 &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="crc" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *                 &lt;attribute name="vendorid" type="{http://www.w3.org/2001/XMLSchema}int" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"hostFingerprint"})
@XmlRootElement(name = "hasp_info")
public class HaspInfo {

    @XmlElement(name = "host_fingerprint")
    protected List<HostFingerprint> hostFingerprint;

    public HaspInfo() {}

    /**
     * List of HaspInfo.HostFingerprint objects. This property contains unbounded occurrence of HaspInfo.HostFingerprint elements
     */
    public List<HostFingerprint> getHostFingerprint() {
        if (hostFingerprint == null) {
            hostFingerprint = new ArrayList<HostFingerprint>();
        }
        return this.hostFingerprint;
    }

    /**
     * <p>Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="crc" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
     *       &lt;attribute name="vendorid" type="{http://www.w3.org/2001/XMLSchema}int" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})
    public static class HostFingerprint {

        @XmlValue
        protected String value;

        @XmlAttribute(name = "type")
        protected String type;

        @XmlAttribute(name = "crc")
        protected Long crc;

        @XmlAttribute(name = "vendorid")
        protected Integer vendorid;

        /**
         * Ruft den Wert der value-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getValue() {
            return value;
        }

        /** Legt den Wert der value-Eigenschaft fest. */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Ruft den Wert der type-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getType() {
            return type;
        }

        /** Legt den Wert der type-Eigenschaft fest. */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Ruft den Wert der crc-Eigenschaft ab.
         *
         * @return possible object is {@link Long }
         */
        public Long getCrc() {
            return crc;
        }

        /** Legt den Wert der crc-Eigenschaft fest. */
        public void setCrc(Long value) {
            this.crc = value;
        }

        /**
         * Ruft den Wert der vendorid-Eigenschaft ab.
         *
         * @return possible object is {@link Integer }
         */
        public Integer getVendorid() {
            return vendorid;
        }

        /** Legt den Wert der vendorid-Eigenschaft fest. */
        public void setVendorid(Integer value) {
            this.vendorid = value;
        }
    }
}
