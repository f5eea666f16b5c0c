package ag.leonardo.licensefacade.service.haspinfoFeature;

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
 *         &lt;element name="feature" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="hasp">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                             &lt;element name="attached" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="license">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="license_type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="concurrency">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="seats" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="export" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="license_manager">
 *                     &lt;complexType>
 *                       &lt;simpleContent>
 *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                           &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="osname" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="architecture" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/extension>
 *                       &lt;/simpleContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="product" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;simpleContent>
 *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                           &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *                           &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/extension>
 *                       &lt;/simpleContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="session">
 *                     &lt;complexType>
 *                       &lt;simpleContent>
 *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                           &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="userid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="apiversion" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/extension>
 *                       &lt;/simpleContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}short" />
 *                 &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="locked" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="license_type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="usable" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="vmenabled" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="disabled" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="expired" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="detachable" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="seats" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="export" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="counter_fix" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *                 &lt;attribute name="counter_var" type="{http://www.w3.org/2001/XMLSchema}byte" />
 *                 &lt;attribute name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                 &lt;attribute name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"feature"})
@XmlRootElement(name = "haspinfoFeature")
public class HaspinfoFeature {

    protected List<Feature> feature;

    public HaspinfoFeature() {}

    /**
     * Liste der Feature-Objekte mit Details zu den Dongle-Features.
     *
     * <p>Gets the value of the feature property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the
     * JAXB object. This is why there is not a <CODE>set</CODE> method for the feature property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getFeature().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link HaspinfoFeature.Feature }
     */
    public List<Feature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<Feature>();
        }
        return this.feature;
    }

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
     *         &lt;element name="hasp">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
     *                   &lt;element name="attached" type="{http://www.w3.org/2001/XMLSchema}long"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="license">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="license_type" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="concurrency">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="seats" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="export" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                   &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="license_manager">
     *           &lt;complexType>
     *             &lt;simpleContent>
     *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *                 &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="osname" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="architecture" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/extension>
     *             &lt;/simpleContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="product" minOccurs="0">
     *           &lt;complexType>
     *             &lt;simpleContent>
     *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
     *                 &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/extension>
     *             &lt;/simpleContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="session">
     *           &lt;complexType>
     *             &lt;simpleContent>
     *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *                 &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="userid" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="apiversion" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/extension>
     *             &lt;/simpleContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}short" />
     *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="locked" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="license_type" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="usable" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="vmenabled" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="disabled" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="expired" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="detachable" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="seats" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="export" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="counter_fix" type="{http://www.w3.org/2001/XMLSchema}byte" />
     *       &lt;attribute name="counter_var" type="{http://www.w3.org/2001/XMLSchema}byte" />
     *       &lt;attribute name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hasp", "license", "concurrency", "licenseManager", "product", "session"})
    public static class Feature {

        @XmlElement(required = true)
        protected Feature.Hasp hasp;

        @XmlElement(required = true)
        protected Feature.License license;

        @XmlElement(required = true)
        protected Feature.Concurrency concurrency;

        @XmlElement(name = "license_manager", required = true)
        protected Feature.LicenseManager licenseManager;

        protected Feature.Product product;

        @XmlElement(required = true)
        protected Feature.Session session;

        @XmlAttribute(name = "id")
        protected Short id;

        @XmlAttribute(name = "name")
        protected String name;

        @XmlAttribute(name = "locked")
        protected String locked;

        @XmlAttribute(name = "license_type")
        protected String licenseType;

        @XmlAttribute(name = "usable")
        protected String usable;

        @XmlAttribute(name = "vmenabled")
        protected String vmenabled;

        @XmlAttribute(name = "disabled")
        protected String disabled;

        @XmlAttribute(name = "expired")
        protected String expired;

        @XmlAttribute(name = "detachable")
        protected String detachable;

        @XmlAttribute(name = "seats")
        protected String seats;

        @XmlAttribute(name = "export")
        protected String export;

        @XmlAttribute(name = "count")
        protected String count;

        @XmlAttribute(name = "counter_fix")
        protected Byte counterFix;

        @XmlAttribute(name = "counter_var")
        protected Byte counterVar;

        @XmlAttribute(name = "time_start")
        protected String timeStart;

        @XmlAttribute(name = "total_time")
        protected Integer totalTime;

        public Feature() {}

        /**
         * Ruft den Wert der hasp-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.Hasp }
         */
        public Feature.Hasp getHasp() {
            return hasp;
        }

        /** Legt den Wert der hasp-Eigenschaft fest. */
        public void setHasp(Feature.Hasp value) {
            this.hasp = value;
        }

        /**
         * Ruft den Wert der license-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.License }
         */
        public Feature.License getLicense() {
            return license;
        }

        /** Legt den Wert der license-Eigenschaft fest. */
        public void setLicense(Feature.License value) {
            this.license = value;
        }

        /**
         * Ruft den Wert der concurrency-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.Concurrency }
         */
        public Feature.Concurrency getConcurrency() {
            return concurrency;
        }

        /** Legt den Wert der concurrency-Eigenschaft fest. */
        public void setConcurrency(Feature.Concurrency value) {
            this.concurrency = value;
        }

        /**
         * Ruft den Wert der licenseManager-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.LicenseManager }
         */
        public Feature.LicenseManager getLicenseManager() {
            return licenseManager;
        }

        /** Legt den Wert der licenseManager-Eigenschaft fest. */
        public void setLicenseManager(Feature.LicenseManager value) {
            this.licenseManager = value;
        }

        /**
         * Ruft den Wert der product-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.Product }
         */
        public Feature.Product getProduct() {
            return product;
        }

        /** Legt den Wert der product-Eigenschaft fest. */
        public void setProduct(Feature.Product value) {
            this.product = value;
        }

        /**
         * Ruft den Wert der session-Eigenschaft ab.
         *
         * @return possible object is {@link HaspinfoFeature.Feature.Session }
         */
        public Feature.Session getSession() {
            return session;
        }

        /** Legt den Wert der session-Eigenschaft fest. */
        public void setSession(Feature.Session value) {
            this.session = value;
        }

        /**
         * Ruft den Wert der id-Eigenschaft ab.
         *
         * @return possible object is {@link Short }
         */
        public Short getId() {
            return id;
        }

        /** Legt den Wert der id-Eigenschaft fest. */
        public void setId(Short value) {
            this.id = value;
        }

        /**
         * Ruft den Wert der name-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getName() {
            return name;
        }

        /** Legt den Wert der name-Eigenschaft fest. */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Ruft den Wert der locked-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getLocked() {
            return locked;
        }

        /** Legt den Wert der locked-Eigenschaft fest. */
        public void setLocked(String value) {
            this.locked = value;
        }

        /**
         * Ruft den Wert der licenseType-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getLicenseType() {
            return licenseType;
        }

        /** Legt den Wert der licenseType-Eigenschaft fest. */
        public void setLicenseType(String value) {
            this.licenseType = value;
        }

        /**
         * Ruft den Wert der usable-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getUsable() {
            return usable;
        }

        /** Legt den Wert der usable-Eigenschaft fest. */
        public void setUsable(String value) {
            this.usable = value;
        }

        /**
         * Ruft den Wert der vmenabled-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getVmenabled() {
            return vmenabled;
        }

        /** Legt den Wert der vmenabled-Eigenschaft fest. */
        public void setVmenabled(String value) {
            this.vmenabled = value;
        }

        /**
         * Ruft den Wert der disabled-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getDisabled() {
            return disabled;
        }

        /** Legt den Wert der disabled-Eigenschaft fest. */
        public void setDisabled(String value) {
            this.disabled = value;
        }

        /**
         * Ruft den Wert der expired-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getExpired() {
            return expired;
        }

        /** Legt den Wert der expired-Eigenschaft fest. */
        public void setExpired(String value) {
            this.expired = value;
        }

        /**
         * Ruft den Wert der detachable-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getDetachable() {
            return detachable;
        }

        /** Legt den Wert der detachable-Eigenschaft fest. */
        public void setDetachable(String value) {
            this.detachable = value;
        }

        /**
         * Ruft den Wert der seats-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getSeats() {
            return seats;
        }

        /** Legt den Wert der seats-Eigenschaft fest. */
        public void setSeats(String value) {
            this.seats = value;
        }

        /**
         * Ruft den Wert der export-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getExport() {
            return export;
        }

        /** Legt den Wert der export-Eigenschaft fest. */
        public void setExport(String value) {
            this.export = value;
        }

        /**
         * Ruft den Wert der count-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getCount() {
            return count;
        }

        /** Legt den Wert der count-Eigenschaft fest. */
        public void setCount(String value) {
            this.count = value;
        }

        /**
         * Ruft den Wert der counterFix-Eigenschaft ab.
         *
         * @return possible object is {@link Byte }
         */
        public Byte getCounterFix() {
            return counterFix;
        }

        /** Legt den Wert der counterFix-Eigenschaft fest. */
        public void setCounterFix(Byte value) {
            this.counterFix = value;
        }

        /**
         * Ruft den Wert der counterVar-Eigenschaft ab.
         *
         * @return possible object is {@link Byte }
         */
        public Byte getCounterVar() {
            return counterVar;
        }

        /** Legt den Wert der counterVar-Eigenschaft fest. */
        public void setCounterVar(Byte value) {
            this.counterVar = value;
        }

        /**
         * Ruft den Wert der timeStart-Eigenschaft ab.
         *
         * @return possible object is {@link String }
         */
        public String getTimeStart() {
            return timeStart;
        }

        /** Legt den Wert der timeStart-Eigenschaft fest. */
        public void setTimeStart(String value) {
            this.timeStart = value;
        }

        /**
         * Ruft den Wert der totalTime-Eigenschaft ab.
         *
         * @return possible object is {@link Integer }
         */
        public Integer getTotalTime() {
            return totalTime;
        }

        /** Legt den Wert der totalTime-Eigenschaft fest. */
        public void setTotalTime(Integer value) {
            this.totalTime = value;
        }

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
         *         &lt;element name="seats" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="export" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"seats", "export", "count"})
        public static class Concurrency {

            @XmlElement(required = true)
            protected String seats;

            @XmlElement(required = true)
            protected String export;

            @XmlElement(required = true)
            protected String count;

            public Concurrency() {}

            /**
             * Ruft den Wert der seats-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getSeats() {
                return seats;
            }

            /** Legt den Wert der seats-Eigenschaft fest. */
            public void setSeats(String value) {
                this.seats = value;
            }

            /**
             * Ruft den Wert der export-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getExport() {
                return export;
            }

            /** Legt den Wert der export-Eigenschaft fest. */
            public void setExport(String value) {
                this.export = value;
            }

            /**
             * Ruft den Wert der count-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getCount() {
                return count;
            }

            /** Legt den Wert der count-Eigenschaft fest. */
            public void setCount(String value) {
                this.count = value;
            }
        }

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
         *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
         *         &lt;element name="attached" type="{http://www.w3.org/2001/XMLSchema}long"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"id", "attached"})
        public static class Hasp {

            protected long id;

            protected long attached;

            public Hasp() {}

            /** Ruft den Wert der id-Eigenschaft ab. */
            public long getId() {
                return id;
            }

            /** Legt den Wert der id-Eigenschaft fest. */
            public void setId(long value) {
                this.id = value;
            }

            /** Ruft den Wert der attached-Eigenschaft ab. */
            public long getAttached() {
                return attached;
            }

            /** Legt den Wert der attached-Eigenschaft fest. */
            public void setAttached(long value) {
                this.attached = value;
            }
        }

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
         *         &lt;element name="license_type" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"licenseType", "timeStart", "totalTime"})
        public static class License {

            @XmlElement(name = "license_type", required = true)
            protected String licenseType;

            @XmlElement(name = "time_start")
            protected String timeStart;

            @XmlElement(name = "total_time")
            protected Integer totalTime;

            public License() {}

            /**
             * Ruft den Wert der licenseType-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getLicenseType() {
                return licenseType;
            }

            /** Legt den Wert der licenseType-Eigenschaft fest. */
            public void setLicenseType(String value) {
                this.licenseType = value;
            }

            /**
             * Ruft den Wert der timeStart-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getTimeStart() {
                return timeStart;
            }

            /** Legt den Wert der timeStart-Eigenschaft fest. */
            public void setTimeStart(String value) {
                this.timeStart = value;
            }

            /**
             * Ruft den Wert der totalTime-Eigenschaft ab.
             *
             * @return possible object is {@link Integer }
             */
            public Integer getTotalTime() {
                return totalTime;
            }

            /** Legt den Wert der totalTime-Eigenschaft fest. */
            public void setTotalTime(Integer value) {
                this.totalTime = value;
            }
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
         *       &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="osname" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="architecture" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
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

            public LicenseManager() {}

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
             * Ruft den Wert der hostname-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getHostname() {
                return hostname;
            }

            /** Legt den Wert der hostname-Eigenschaft fest. */
            public void setHostname(String value) {
                this.hostname = value;
            }

            /**
             * Ruft den Wert der ip-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getIp() {
                return ip;
            }

            /** Legt den Wert der ip-Eigenschaft fest. */
            public void setIp(String value) {
                this.ip = value;
            }

            /**
             * Ruft den Wert der version-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getVersion() {
                return version;
            }

            /** Legt den Wert der version-Eigenschaft fest. */
            public void setVersion(String value) {
                this.version = value;
            }

            /**
             * Ruft den Wert der osname-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getOsname() {
                return osname;
            }

            /** Legt den Wert der osname-Eigenschaft fest. */
            public void setOsname(String value) {
                this.osname = value;
            }

            /**
             * Ruft den Wert der architecture-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getArchitecture() {
                return architecture;
            }

            /** Legt den Wert der architecture-Eigenschaft fest. */
            public void setArchitecture(String value) {
                this.architecture = value;
            }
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
         *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
         *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Product {

            @XmlValue
            protected String value;

            @XmlAttribute(name = "id")
            protected Byte id;

            @XmlAttribute(name = "name")
            protected String name;

            public Product() {}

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
             * Ruft den Wert der id-Eigenschaft ab.
             *
             * @return possible object is {@link Byte }
             */
            public Byte getId() {
                return id;
            }

            /** Legt den Wert der id-Eigenschaft fest. */
            public void setId(Byte value) {
                this.id = value;
            }

            /**
             * Ruft den Wert der name-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getName() {
                return name;
            }

            /** Legt den Wert der name-Eigenschaft fest. */
            public void setName(String value) {
                this.name = value;
            }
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
         *       &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="userid" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="apiversion" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Session {

            @XmlValue
            protected String value;

            @XmlAttribute(name = "username")
            protected String username;

            @XmlAttribute(name = "userid")
            protected String userid;

            @XmlAttribute(name = "hostname")
            protected String hostname;

            @XmlAttribute(name = "apiversion")
            protected String apiversion;

            @XmlAttribute(name = "ip")
            protected String ip;

            public Session() {}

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
             * Ruft den Wert der username-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getUsername() {
                return username;
            }

            /** Legt den Wert der username-Eigenschaft fest. */
            public void setUsername(String value) {
                this.username = value;
            }

            /**
             * Ruft den Wert der userid-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getUserid() {
                return userid;
            }

            /** Legt den Wert der userid-Eigenschaft fest. */
            public void setUserid(String value) {
                this.userid = value;
            }

            /**
             * Ruft den Wert der hostname-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getHostname() {
                return hostname;
            }

            /** Legt den Wert der hostname-Eigenschaft fest. */
            public void setHostname(String value) {
                this.hostname = value;
            }

            /**
             * Ruft den Wert der apiversion-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getApiversion() {
                return apiversion;
            }

            /** Legt den Wert der apiversion-Eigenschaft fest. */
            public void setApiversion(String value) {
                this.apiversion = value;
            }

            /**
             * Ruft den Wert der ip-Eigenschaft ab.
             *
             * @return possible object is {@link String }
             */
            public String getIp() {
                return ip;
            }

            /** Legt den Wert der ip-Eigenschaft fest. */
            public void setIp(String value) {
                this.ip = value;
            }
        }
    }
}
