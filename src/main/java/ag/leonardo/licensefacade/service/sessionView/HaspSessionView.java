package ag.leonardo.licensefacade.service.sessionView;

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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}feature" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "feature"
})
@XmlRootElement(name = "haspSessionView")
public class HaspSessionView {

    protected List<HaspSessionView.Feature> feature;

    /**
     * Gets the value of the feature property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feature property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HaspSessionView.Feature }
     * 
     * 
     */
    public List<HaspSessionView.Feature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<HaspSessionView.Feature>();
        }
        return this.feature;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{}session" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}byte" /&gt;
     *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "session"
    })
    public static class Feature {

        protected List<HaspSessionView.Feature.Session> session;
        @XmlAttribute(name = "id")
        protected Byte id;
        @XmlAttribute(name = "name")
        protected String name;

        /**
         * Gets the value of the session property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the session property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getSession().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link HaspSessionView.Feature.Session }
         * 
         * 
         */
        public List<HaspSessionView.Feature.Session> getSession() {
            if (session == null) {
                session = new ArrayList<HaspSessionView.Feature.Session>();
            }
            return this.session;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setId(Byte value) {
            this.id = value;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element ref="{}hasp"/&gt;
         *         &lt;element ref="{}license_manager"/&gt;
         *       &lt;/sequence&gt;
         *       &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="userid" type="{http://www.w3.org/2001/XMLSchema}short" /&gt;
         *       &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="apiversion" type="{http://www.w3.org/2001/XMLSchema}float" /&gt;
         *       &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "hasp",
            "licenseManager"
        })
        public static class Session {

            @XmlElement(required = true)
            protected HaspSessionView.Feature.Session.Hasp hasp;
            @XmlElement(name = "license_manager", required = true)
            protected HaspSessionView.Feature.Session.LicenseManager licenseManager;
            @XmlAttribute(name = "username")
            protected String username;
            @XmlAttribute(name = "userid")
            protected Short userid;
            @XmlAttribute(name = "hostname")
            protected String hostname;
            @XmlAttribute(name = "apiversion")
            protected Float apiversion;
            @XmlAttribute(name = "ip")
            protected String ip;

            /**
             * Gets the value of the hasp property.
             * 
             * @return
             *     possible object is
             *     {@link HaspSessionView.Feature.Session.Hasp }
             *     
             */
            public HaspSessionView.Feature.Session.Hasp getHasp() {
                return hasp;
            }

            /**
             * Sets the value of the hasp property.
             * 
             * @param value
             *     allowed object is
             *     {@link HaspSessionView.Feature.Session.Hasp }
             *     
             */
            public void setHasp(HaspSessionView.Feature.Session.Hasp value) {
                this.hasp = value;
            }

            /**
             * Gets the value of the licenseManager property.
             * 
             * @return
             *     possible object is
             *     {@link HaspSessionView.Feature.Session.LicenseManager }
             *     
             */
            public HaspSessionView.Feature.Session.LicenseManager getLicenseManager() {
                return licenseManager;
            }

            /**
             * Sets the value of the licenseManager property.
             * 
             * @param value
             *     allowed object is
             *     {@link HaspSessionView.Feature.Session.LicenseManager }
             *     
             */
            public void setLicenseManager(HaspSessionView.Feature.Session.LicenseManager value) {
                this.licenseManager = value;
            }

            /**
             * Gets the value of the username property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getUsername() {
                return username;
            }

            /**
             * Sets the value of the username property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setUsername(String value) {
                this.username = value;
            }

            /**
             * Gets the value of the userid property.
             * 
             * @return
             *     possible object is
             *     {@link Short }
             *     
             */
            public Short getUserid() {
                return userid;
            }

            /**
             * Sets the value of the userid property.
             * 
             * @param value
             *     allowed object is
             *     {@link Short }
             *     
             */
            public void setUserid(Short value) {
                this.userid = value;
            }

            /**
             * Gets the value of the hostname property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getHostname() {
                return hostname;
            }

            /**
             * Sets the value of the hostname property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setHostname(String value) {
                this.hostname = value;
            }

            /**
             * Gets the value of the apiversion property.
             * 
             * @return
             *     possible object is
             *     {@link Float }
             *     
             */
            public Float getApiversion() {
                return apiversion;
            }

            /**
             * Sets the value of the apiversion property.
             * 
             * @param value
             *     allowed object is
             *     {@link Float }
             *     
             */
            public void setApiversion(Float value) {
                this.apiversion = value;
            }

            /**
             * Gets the value of the ip property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getIp() {
                return ip;
            }

            /**
             * Sets the value of the ip property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setIp(String value) {
                this.ip = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;simpleContent&gt;
             *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
             *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
             *     &lt;/extension&gt;
             *   &lt;/simpleContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Hasp {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "id")
                protected Long id;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Long }
                 *     
                 */
                public Long getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Long }
                 *     
                 */
                public void setId(Long value) {
                    this.id = value;
                }

            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;simpleContent&gt;
             *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
             *       &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="osname" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="architecture" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *     &lt;/extension&gt;
             *   &lt;/simpleContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class LicenseManager {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "hostname")
                protected String hostname;
                @XmlAttribute(name = "ip")
                protected String ip;
                @XmlAttribute(name = "version")
                protected String version;
                @XmlAttribute(name = "osname")
                protected String osname;
                @XmlAttribute(name = "architecture")
                protected String architecture;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the hostname property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getHostname() {
                    return hostname;
                }

                /**
                 * Sets the value of the hostname property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setHostname(String value) {
                    this.hostname = value;
                }

                /**
                 * Gets the value of the ip property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIp() {
                    return ip;
                }

                /**
                 * Sets the value of the ip property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIp(String value) {
                    this.ip = value;
                }

                /**
                 * Gets the value of the version property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getVersion() {
                    return version;
                }

                /**
                 * Sets the value of the version property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setVersion(String value) {
                    this.version = value;
                }

                /**
                 * Gets the value of the osname property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getOsname() {
                    return osname;
                }

                /**
                 * Sets the value of the osname property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setOsname(String value) {
                    this.osname = value;
                }

                /**
                 * Gets the value of the architecture property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getArchitecture() {
                    return architecture;
                }

                /**
                 * Sets the value of the architecture property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setArchitecture(String value) {
                    this.architecture = value;
                }

            }

        }

    }

}
