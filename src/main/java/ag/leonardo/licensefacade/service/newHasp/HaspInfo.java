package ag.leonardo.licensefacade.service.newHasp;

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
 *
 * <p>Java class for anonymous complex type.
 *
 *
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}product" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"product"})
@XmlRootElement(name = "hasp_info")
public class HaspInfo {

    protected List<HaspInfo.Product> product;

    /**
     * Gets the value of the product property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the product property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduct().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HaspInfo.Product }
     *
     *
     */
    public List<HaspInfo.Product> getProduct() {
        if (product == null) {
            product = new ArrayList<HaspInfo.Product>();
        }
        return this.product;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     *
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}hasp"/>
     *         &lt;element ref="{}license_manager"/>
     *         &lt;element ref="{}feature" maxOccurs="unbounded" minOccurs="0"/>
     *         &lt;element ref="{}session" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
     *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="clone_protected" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="detachable" type="{http://www.w3.org/2001/XMLSchema}string" />
     *       &lt;attribute name="fingerprint_change" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"hasp", "licenseManager", "feature", "session"})
    public static class Product {

        @XmlElement(required = true)
        protected HaspInfo.Product.Hasp hasp;
        @XmlElement(name = "license_manager", required = true)
        protected HaspInfo.Product.LicenseManager licenseManager;
        protected List<HaspInfo.Product.Feature> feature;
        protected HaspInfo.Product.Session session;
        @XmlAttribute(name = "id")
        protected Byte id;
        @XmlAttribute(name = "name")
        protected String name;
        @XmlAttribute(name = "clone_protected")
        protected String cloneProtected;
        @XmlAttribute(name = "detachable")
        protected String detachable;
        @XmlAttribute(name = "fingerprint_change")
        protected String fingerprintChange;

        /**
         * Gets the value of the hasp property.
         *
         * @return possible object is
         * {@link HaspInfo.Product.Hasp }
         *
         */
        public HaspInfo.Product.Hasp getHasp() {
            return hasp;
        }

        /**
         * Sets the value of the hasp property.
         *
         * @param value allowed object is
         * {@link HaspInfo.Product.Hasp }
         *
         */
        public void setHasp(HaspInfo.Product.Hasp value) {
            this.hasp = value;
        }

        /**
         * Gets the value of the licenseManager property.
         *
         * @return possible object is
         * {@link HaspInfo.Product.LicenseManager }
         *
         */
        public HaspInfo.Product.LicenseManager getLicenseManager() {
            return licenseManager;
        }

        /**
         * Sets the value of the licenseManager property.
         *
         * @param value allowed object is
         * {@link HaspInfo.Product.LicenseManager }
         *
         */
        public void setLicenseManager(HaspInfo.Product.LicenseManager value) {
            this.licenseManager = value;
        }

        /**
         * Gets the value of the feature property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the feature property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFeature().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link HaspInfo.Product.Feature }
         *
         *
         */
        public List<HaspInfo.Product.Feature> getFeature() {
            if (feature == null) {
                feature = new ArrayList<HaspInfo.Product.Feature>();
            }
            return this.feature;
        }

        /**
         * Gets the value of the session property.
         *
         * @return possible object is
         * {@link HaspInfo.Product.Session }
         *
         */
        public HaspInfo.Product.Session getSession() {
            return session;
        }

        /**
         * Sets the value of the session property.
         *
         * @param value allowed object is
         * {@link HaspInfo.Product.Session }
         *
         */
        public void setSession(HaspInfo.Product.Session value) {
            this.session = value;
        }

        /**
         * Gets the value of the id property.
         *
         * @return possible object is
         * {@link Byte }
         *
         */
        public Byte getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         *
         * @param value allowed object is
         * {@link Byte }
         *
         */
        public void setId(Byte value) {
            this.id = value;
        }

        /**
         * Gets the value of the name property.
         *
         * @return possible object is
         * {@link String }
         *
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         *
         * @param value allowed object is
         * {@link String }
         *
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the cloneProtected property.
         *
         * @return possible object is
         * {@link String }
         *
         */
        public String getCloneProtected() {
            return cloneProtected;
        }

        /**
         * Sets the value of the cloneProtected property.
         *
         * @param value allowed object is
         * {@link String }
         *
         */
        public void setCloneProtected(String value) {
            this.cloneProtected = value;
        }

        /**
         * Gets the value of the detachable property.
         *
         * @return possible object is
         * {@link String }
         *
         */
        public String getDetachable() {
            return detachable;
        }

        /**
         * Sets the value of the detachable property.
         *
         * @param value allowed object is
         * {@link String }
         *
         */
        public void setDetachable(String value) {
            this.detachable = value;
        }

        /**
         * Gets the value of the fingerprintChange property.
         *
         * @return possible object is
         * {@link String }
         *
         */
        public String getFingerprintChange() {
            return fingerprintChange;
        }

        /**
         * Sets the value of the fingerprintChange property.
         *
         * @param value allowed object is
         * {@link String }
         *
         */
        public void setFingerprintChange(String value) {
            this.fingerprintChange = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         *
         *
         *
         * <pre>
         * &lt;complexType>
         *   &lt;simpleContent>
         *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
         *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}short" />
         *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="locked" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="license_type" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="time_start" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="total_time" type="{http://www.w3.org/2001/XMLSchema}int" />
         *       &lt;attribute name="exp_date" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="usable" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="vmenabled" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="disabled" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="expired" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="detachable" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="seats" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="export" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Feature {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "id")
            protected Short id;
            @XmlAttribute(name = "name")
            protected String name;
            @XmlAttribute(name = "locked")
            protected String locked;
            @XmlAttribute(name = "license_type")
            protected String licenseType;
            @XmlAttribute(name = "time_start")
            protected String timeStart;
            @XmlAttribute(name = "total_time")
            protected Integer totalTime;
            @XmlAttribute(name = "exp_date")
            protected String expDate;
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

            /**
             * Gets the value of the value property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the id property.
             *
             * @return possible object is
             * {@link Short }
             *
             */
            public Short getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             *
             * @param value allowed object is
             * {@link Short }
             *
             */
            public void setId(Short value) {
                this.id = value;
            }

            /**
             * Gets the value of the name property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the locked property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getLocked() {
                return locked;
            }

            /**
             * Sets the value of the locked property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setLocked(String value) {
                this.locked = value;
            }

            /**
             * Gets the value of the licenseType property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getLicenseType() {
                return licenseType;
            }

            /**
             * Sets the value of the licenseType property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setLicenseType(String value) {
                this.licenseType = value;
            }

            /**
             * Gets the value of the timeStart property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getTimeStart() {
                return timeStart;
            }

            /**
             * Sets the value of the timeStart property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setTimeStart(String value) {
                this.timeStart = value;
            }

            /**
             * Gets the value of the totalTime property.
             *
             * @return possible object is
             * {@link Integer }
             *
             */
            public Integer getTotalTime() {
                return totalTime;
            }

            /**
             * Sets the value of the totalTime property.
             *
             * @param value allowed object is
             * {@link Integer }
             *
             */
            public void setTotalTime(Integer value) {
                this.totalTime = value;
            }

            /**
             * Gets the value of the expDate property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getExpDate() {
                return expDate;
            }

            /**
             * Sets the value of the expDate property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setExpDate(String value) {
                this.expDate = value;
            }

            /**
             * Gets the value of the usable property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getUsable() {
                return usable;
            }

            /**
             * Sets the value of the usable property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setUsable(String value) {
                this.usable = value;
            }

            /**
             * Gets the value of the vmenabled property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getVmenabled() {
                return vmenabled;
            }

            /**
             * Sets the value of the vmenabled property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setVmenabled(String value) {
                this.vmenabled = value;
            }

            /**
             * Gets the value of the disabled property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getDisabled() {
                return disabled;
            }

            /**
             * Sets the value of the disabled property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setDisabled(String value) {
                this.disabled = value;
            }

            /**
             * Gets the value of the expired property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getExpired() {
                return expired;
            }

            /**
             * Sets the value of the expired property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setExpired(String value) {
                this.expired = value;
            }

            /**
             * Gets the value of the detachable property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getDetachable() {
                return detachable;
            }

            /**
             * Sets the value of the detachable property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setDetachable(String value) {
                this.detachable = value;
            }

            /**
             * Gets the value of the seats property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getSeats() {
                return seats;
            }

            /**
             * Sets the value of the seats property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setSeats(String value) {
                this.seats = value;
            }

            /**
             * Gets the value of the export property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getExport() {
                return export;
            }

            /**
             * Sets the value of the export property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setExport(String value) {
                this.export = value;
            }

            /**
             * Gets the value of the count property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getCount() {
                return count;
            }

            /**
             * Sets the value of the count property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setCount(String value) {
                this.count = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         *
         *
         *
         * <pre>
         * &lt;complexType>
         *   &lt;simpleContent>
         *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
         *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}long" />
         *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="configuration" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="clone_protected" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="disabled" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}float" />
         *       &lt;attribute name="hw_version" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="updatecounter" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
         *       &lt;attribute name="production_date" type="{http://www.w3.org/2001/XMLSchema}int" />
         *       &lt;attribute name="detachable" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="attached" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="recipient" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="rehost_enduser_managed" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="key_model" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="key_type" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="form_factor" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="response_time" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
         *       &lt;attribute name="hw_platform" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="driverless" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="hasp_enabled" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="fingerprint_change" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="vclock_enabled" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Hasp {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "id")
            protected Long id;
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "configuration")
            protected String configuration;
            @XmlAttribute(name = "clone_protected")
            protected String cloneProtected;
            @XmlAttribute(name = "disabled")
            protected String disabled;
            @XmlAttribute(name = "version")
            protected Float version;
            @XmlAttribute(name = "hw_version")
            protected String hwVersion;
            @XmlAttribute(name = "updatecounter")
            protected Byte updatecounter;
            @XmlAttribute(name = "production_date")
            protected Integer productionDate;
            @XmlAttribute(name = "detachable")
            protected String detachable;
            @XmlAttribute(name = "attached")
            protected String attached;
            @XmlAttribute(name = "recipient")
            protected String recipient;
            @XmlAttribute(name = "rehost_enduser_managed")
            protected String rehostEnduserManaged;
            @XmlAttribute(name = "key_model")
            protected String keyModel;
            @XmlAttribute(name = "key_type")
            protected String keyType;
            @XmlAttribute(name = "form_factor")
            protected String formFactor;
            @XmlAttribute(name = "response_time")
            protected Byte responseTime;
            @XmlAttribute(name = "hw_platform")
            protected String hwPlatform;
            @XmlAttribute(name = "driverless")
            protected String driverless;
            @XmlAttribute(name = "hasp_enabled")
            protected String haspEnabled;
            @XmlAttribute(name = "fingerprint_change")
            protected String fingerprintChange;
            @XmlAttribute(name = "vclock_enabled")
            protected String vclockEnabled;

            /**
             * Gets the value of the value property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the id property.
             *
             * @return possible object is
             * {@link Long }
             *
             */
            public Long getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             *
             * @param value allowed object is
             * {@link Long }
             *
             */
            public void setId(Long value) {
                this.id = value;
            }

            /**
             * Gets the value of the type property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getType() {
                return type;
            }

            /**
             * Sets the value of the type property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setType(String value) {
                this.type = value;
            }

            /**
             * Gets the value of the configuration property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getConfiguration() {
                return configuration;
            }

            /**
             * Sets the value of the configuration property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setConfiguration(String value) {
                this.configuration = value;
            }

            /**
             * Gets the value of the cloneProtected property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getCloneProtected() {
                return cloneProtected;
            }

            /**
             * Sets the value of the cloneProtected property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setCloneProtected(String value) {
                this.cloneProtected = value;
            }

            /**
             * Gets the value of the disabled property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getDisabled() {
                return disabled;
            }

            /**
             * Sets the value of the disabled property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setDisabled(String value) {
                this.disabled = value;
            }

            /**
             * Gets the value of the version property.
             *
             * @return possible object is
             * {@link Float }
             *
             */
            public Float getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             *
             * @param value allowed object is
             * {@link Float }
             *
             */
            public void setVersion(Float value) {
                this.version = value;
            }

            /**
             * Gets the value of the hwVersion property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getHwVersion() {
                return hwVersion;
            }

            /**
             * Sets the value of the hwVersion property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setHwVersion(String value) {
                this.hwVersion = value;
            }

            /**
             * Gets the value of the updatecounter property.
             *
             * @return possible object is
             * {@link Byte }
             *
             */
            public Byte getUpdatecounter() {
                return updatecounter;
            }

            /**
             * Sets the value of the updatecounter property.
             *
             * @param value allowed object is
             * {@link Byte }
             *
             */
            public void setUpdatecounter(Byte value) {
                this.updatecounter = value;
            }

            /**
             * Gets the value of the productionDate property.
             *
             * @return possible object is
             * {@link Integer }
             *
             */
            public Integer getProductionDate() {
                return productionDate;
            }

            /**
             * Sets the value of the productionDate property.
             *
             * @param value allowed object is
             * {@link Integer }
             *
             */
            public void setProductionDate(Integer value) {
                this.productionDate = value;
            }

            /**
             * Gets the value of the detachable property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getDetachable() {
                return detachable;
            }

            /**
             * Sets the value of the detachable property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setDetachable(String value) {
                this.detachable = value;
            }

            /**
             * Gets the value of the attached property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getAttached() {
                return attached;
            }

            /**
             * Sets the value of the attached property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setAttached(String value) {
                this.attached = value;
            }

            /**
             * Gets the value of the recipient property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getRecipient() {
                return recipient;
            }

            /**
             * Sets the value of the recipient property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setRecipient(String value) {
                this.recipient = value;
            }

            /**
             * Gets the value of the rehostEnduserManaged property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getRehostEnduserManaged() {
                return rehostEnduserManaged;
            }

            /**
             * Sets the value of the rehostEnduserManaged property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setRehostEnduserManaged(String value) {
                this.rehostEnduserManaged = value;
            }

            /**
             * Gets the value of the keyModel property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getKeyModel() {
                return keyModel;
            }

            /**
             * Sets the value of the keyModel property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setKeyModel(String value) {
                this.keyModel = value;
            }

            /**
             * Gets the value of the keyType property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getKeyType() {
                return keyType;
            }

            /**
             * Sets the value of the keyType property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setKeyType(String value) {
                this.keyType = value;
            }

            /**
             * Gets the value of the formFactor property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getFormFactor() {
                return formFactor;
            }

            /**
             * Sets the value of the formFactor property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setFormFactor(String value) {
                this.formFactor = value;
            }

            /**
             * Gets the value of the responseTime property.
             *
             * @return possible object is
             * {@link Byte }
             *
             */
            public Byte getResponseTime() {
                return responseTime;
            }

            /**
             * Sets the value of the responseTime property.
             *
             * @param value allowed object is
             * {@link Byte }
             *
             */
            public void setResponseTime(Byte value) {
                this.responseTime = value;
            }

            /**
             * Gets the value of the hwPlatform property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getHwPlatform() {
                return hwPlatform;
            }

            /**
             * Sets the value of the hwPlatform property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setHwPlatform(String value) {
                this.hwPlatform = value;
            }

            /**
             * Gets the value of the driverless property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getDriverless() {
                return driverless;
            }

            /**
             * Sets the value of the driverless property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setDriverless(String value) {
                this.driverless = value;
            }

            /**
             * Gets the value of the haspEnabled property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getHaspEnabled() {
                return haspEnabled;
            }

            /**
             * Sets the value of the haspEnabled property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setHaspEnabled(String value) {
                this.haspEnabled = value;
            }

            /**
             * Gets the value of the fingerprintChange property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getFingerprintChange() {
                return fingerprintChange;
            }

            /**
             * Sets the value of the fingerprintChange property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setFingerprintChange(String value) {
                this.fingerprintChange = value;
            }

            /**
             * Gets the value of the vclockEnabled property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getVclockEnabled() {
                return vclockEnabled;
            }

            /**
             * Sets the value of the vclockEnabled property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setVclockEnabled(String value) {
                this.vclockEnabled = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         *
         *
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
         *
         *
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

            /**
             * Gets the value of the value property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the hostname property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getHostname() {
                return hostname;
            }

            /**
             * Sets the value of the hostname property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setHostname(String value) {
                this.hostname = value;
            }

            /**
             * Gets the value of the ip property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getIp() {
                return ip;
            }

            /**
             * Sets the value of the ip property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setIp(String value) {
                this.ip = value;
            }

            /**
             * Gets the value of the version property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setVersion(String value) {
                this.version = value;
            }

            /**
             * Gets the value of the osname property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getOsname() {
                return osname;
            }

            /**
             * Sets the value of the osname property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setOsname(String value) {
                this.osname = value;
            }

            /**
             * Gets the value of the architecture property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getArchitecture() {
                return architecture;
            }

            /**
             * Sets the value of the architecture property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setArchitecture(String value) {
                this.architecture = value;
            }

        }


        /**
         * <p>Java class for anonymous complex type.
         *
         *
         *
         * <pre>
         * &lt;complexType>
         *   &lt;simpleContent>
         *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
         *       &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="userid" type="{http://www.w3.org/2001/XMLSchema}short" />
         *       &lt;attribute name="hostname" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="apiversion" type="{http://www.w3.org/2001/XMLSchema}float" />
         *       &lt;attribute name="ip" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/extension>
         *   &lt;/simpleContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Session {

            @XmlValue
            protected String value;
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
             * Gets the value of the value property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the username property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getUsername() {
                return username;
            }

            /**
             * Sets the value of the username property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setUsername(String value) {
                this.username = value;
            }

            /**
             * Gets the value of the userid property.
             *
             * @return possible object is
             * {@link Short }
             *
             */
            public Short getUserid() {
                return userid;
            }

            /**
             * Sets the value of the userid property.
             *
             * @param value allowed object is
             * {@link Short }
             *
             */
            public void setUserid(Short value) {
                this.userid = value;
            }

            /**
             * Gets the value of the hostname property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getHostname() {
                return hostname;
            }

            /**
             * Sets the value of the hostname property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setHostname(String value) {
                this.hostname = value;
            }

            /**
             * Gets the value of the apiversion property.
             *
             * @return possible object is
             * {@link Float }
             *
             */
            public Float getApiversion() {
                return apiversion;
            }

            /**
             * Sets the value of the apiversion property.
             *
             * @param value allowed object is
             * {@link Float }
             *
             */
            public void setApiversion(Float value) {
                this.apiversion = value;
            }

            /**
             * Gets the value of the ip property.
             *
             * @return possible object is
             * {@link String }
             *
             */
            public String getIp() {
                return ip;
            }

            /**
             * Sets the value of the ip property.
             *
             * @param value allowed object is
             * {@link String }
             *
             */
            public void setIp(String value) {
                this.ip = value;
            }

        }

    }

}
