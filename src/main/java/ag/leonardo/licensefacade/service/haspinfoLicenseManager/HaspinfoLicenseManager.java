package ag.leonardo.licensefacade.service.haspinfoLicenseManager;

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
 * <p>Root element holding a list of {@code license_manager} elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"licenseManager"})
@XmlRootElement(name = "haspinfoLicenseManager")
public class HaspinfoLicenseManager {

    @XmlElement(name = "license_manager")
    protected List<LicenseManager> licenseManager;

    /**
     * Gets the value of the licenseManager property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the licenseManager property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLicenseManager().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HaspinfoLicenseManager.LicenseManager }
     *
     *
     */
    public List<HaspinfoLicenseManager.LicenseManager> getLicenseManager() {
        if (licenseManager == null) {
            licenseManager = new ArrayList<HaspinfoLicenseManager.LicenseManager>();
        }
        return this.licenseManager;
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

}
