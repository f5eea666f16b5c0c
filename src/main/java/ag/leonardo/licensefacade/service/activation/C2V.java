/*
 * Models a nested XML tree with JAXB field binding: C2V holds one sentinel_ldk_info element, and
 * that element holds a list of key entries. Each key carries identity, counters, vendor, rehost
 * state, products with their features, read-write and read-only memory blocks, a force flag and
 * pending activations. Unmarshalling fills the fields directly from XML, while Java callers build
 * or inspect the tree through the setters and the lazy list getters. Snake-case element names are
 * mapped to camel-case fields through @XmlElement names.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "C2V", propOrder = "sentinelLdkInfo")
public class C2V {

    /**
     * The element is named "sentinel_ldk_info" and is required in the schema. The getter returns
     * null until the field is set or unmarshalled.
     */
    @XmlElement(name = "sentinel_ldk_info", required = true)
    protected C2V.SentinelLdkInfo sentinelLdkInfo;

    public C2V.SentinelLdkInfo getSentinelLdkInfo() {
        return sentinelLdkInfo;
    }

    public void setSentinelLdkInfo(C2V.SentinelLdkInfo value) {
        this.sentinelLdkInfo = value;
    }

    /**
     * Wraps zero or more key elements. Its empty type name means it has no global schema type of
     * its own.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = "key")
    public static class SentinelLdkInfo {

        protected List<C2V.SentinelLdkInfo.Key> key;

        /**
         * Returns the live list, creating it empty on first call. With no setter, keys are added
         * through this list, and a list never touched stays null and writes no key elements.
         */
        public List<C2V.SentinelLdkInfo.Key> getKey() {
            if (key == null) {
                key = new ArrayList<SentinelLdkInfo.Key>();
            }
            return this.key;
        }

        /**
         * Fields are written in the propOrder sequence, id first and pendingUpdates last. Any
         * field left null is omitted.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"id", "type", "updateCounter", "vendor", "configurationInfo", "cloneDetected", "rehost", "product", "memory", "needForce", "pendingUpdates"})
        public static class Key {

            // id and type are Object, so unmarshalled content is whatever the binding builds for
            // arbitrary XML. Check the runtime type before casting.
            protected Object id;
            protected Object type;
            // Element names use underscores, such as "update_counter", while the Java fields are
            // camel case. Renaming the field keeps the XML name, but dropping the annotation would
            // change it.
            @XmlElement(name = "update_counter")
            protected BigInteger updateCounter;
            // Vendor is a separately bound type; a null vendor leaves the element out.
            protected Vendor vendor;
            @XmlElement(name = "configuration_info")
            protected Object configurationInfo;
            // Kept as a String rather than a Boolean, so the text stays exactly as received and
            // its meaning is left to callers.
            @XmlElement(name = "clone_detected")
            protected String cloneDetected;
            protected C2V.SentinelLdkInfo.Key.Rehost rehost;
            // Repeated product elements collect into this list in document order; getProduct()
            // creates it on demand.
            protected List<C2V.SentinelLdkInfo.Key.Product> product;
            protected C2V.SentinelLdkInfo.Key.Memory memory;
            // Wrapper Boolean: it is null when need_force is absent, so isNeedForce() must be
            // null-checked before unboxing.
            @XmlElement(name = "need_force")
            protected Boolean needForce;
            // Bound to the pending_updates element; null when a key lists none.
            @XmlElement(name = "pending_updates")
            protected C2V.SentinelLdkInfo.Key.PendingUpdates pendingUpdates;

            public Object getId() {
                return id;
            }

            public void setId(Object value) {
                this.id = value;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object value) {
                this.type = value;
            }

            public BigInteger getUpdateCounter() {
                return updateCounter;
            }

            public void setUpdateCounter(BigInteger value) {
                this.updateCounter = value;
            }

            public Vendor getVendor() {
                return vendor;
            }

            public void setVendor(Vendor value) {
                this.vendor = value;
            }

            public Object getConfigurationInfo() {
                return configurationInfo;
            }

            public void setConfigurationInfo(Object value) {
                this.configurationInfo = value;
            }

            public String getCloneDetected() {
                return cloneDetected;
            }

            public void setCloneDetected(String value) {
                this.cloneDetected = value;
            }

            public C2V.SentinelLdkInfo.Key.Rehost getRehost() {
                return rehost;
            }

            public void setRehost(C2V.SentinelLdkInfo.Key.Rehost value) {
                this.rehost = value;
            }

            // Uses the same lazy pattern as getKey: there is no setter, so products are added to
            // the returned list.
            public List<C2V.SentinelLdkInfo.Key.Product> getProduct() {
                if (product == null) {
                    product = new ArrayList<SentinelLdkInfo.Key.Product>();
                }
                return this.product;
            }

            public C2V.SentinelLdkInfo.Key.Memory getMemory() {
                return memory;
            }

            public void setMemory(C2V.SentinelLdkInfo.Key.Memory value) {
                this.memory = value;
            }

            public Boolean isNeedForce() {
                return needForce;
            }

            public void setNeedForce(Boolean value) {
                this.needForce = value;
            }

            public C2V.SentinelLdkInfo.Key.PendingUpdates getPendingUpdates() {
                return pendingUpdates;
            }

            public void setPendingUpdates(C2V.SentinelLdkInfo.Key.PendingUpdates value) {
                this.pendingUpdates = value;
            }

            // The empty propOrder lets rw_memory and ro_memory appear in either order. Each is
            // optional and null when absent.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Memory {

                @XmlElement(name = "rw_memory")
                protected C2V.SentinelLdkInfo.Key.Memory.RwMemory rwMemory;
                @XmlElement(name = "ro_memory")
                protected C2V.SentinelLdkInfo.Key.Memory.RoMemory roMemory;

                public C2V.SentinelLdkInfo.Key.Memory.RwMemory getRwMemory() {
                    return rwMemory;
                }

                public void setRwMemory(C2V.SentinelLdkInfo.Key.Memory.RwMemory value) {
                    this.rwMemory = value;
                }

                public C2V.SentinelLdkInfo.Key.Memory.RoMemory getRoMemory() {
                    return roMemory;
                }

                public void setRoMemory(C2V.SentinelLdkInfo.Key.Memory.RoMemory value) {
                    this.roMemory = value;
                }

                // Binds an element whose text content is the data and whose optional length
                // attribute sits on the same element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"value"})
                public static class RoMemory {

                    // @XmlValue on byte[] reads the element text as base64 and writes it back the
                    // same way. The class may have no child element properties besides this value.
                    @XmlValue
                    protected byte[] value;
                    // nonNegativeInteger only shapes the generated schema. The setter accepts any
                    // BigInteger, and nothing here checks it against the byte array length.
                    @XmlAttribute(name = "length", required = false)
                    @XmlSchemaType(name = "nonNegativeInteger")
                    protected BigInteger length;

                    // Returns the stored array itself, so changing its contents alters this
                    // object.
                    public byte[] getValue() {
                        return value;
                    }

                    public void setValue(byte[] value) {
                        this.value = value;
                    }

                    public BigInteger getLength() {
                        return length;
                    }

                    public void setLength(BigInteger value) {
                        this.length = value;
                    }

                }

                // Same layout as RoMemory: base64 text as the value and an optional length
                // attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"value"})
                public static class RwMemory {

                    @XmlValue
                    protected byte[] value;
                    @XmlAttribute(name = "length", required = false)
                    @XmlSchemaType(name = "nonNegativeInteger")
                    protected BigInteger length;

                    public byte[] getValue() {
                        return value;
                    }

                    public void setValue(byte[] value) {
                        this.value = value;
                    }

                    public BigInteger getLength() {
                        return length;
                    }

                    public void setLength(BigInteger value) {
                        this.length = value;
                    }

                }

            }

            // Holds a list of activation elements followed by a single activations text element,
            // in that order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"activation", "activations"})
            public static class PendingUpdates {

                // The element type is the nested Activation class, which shares its simple name
                // with the package's top-level Activation; hence the fully qualified names.
                protected List<C2V.SentinelLdkInfo.Key.PendingUpdates.Activation> activation;
                protected String activations;

                // Returns the live list, created empty on first use; pending activations are added
                // to it directly.
                public List<C2V.SentinelLdkInfo.Key.PendingUpdates.Activation> getActivation() {
                    if (activation == null) {
                        activation = new ArrayList<SentinelLdkInfo.Key.PendingUpdates.Activation>();
                    }
                    return this.activation;
                }

                public String getActivations() {
                    return activations;
                }

                public void setActivations(String value) {
                    this.activations = value;
                }

                // Each pending activation has aid, entDescription and entReference as required
                // strings and activationId and entId as plain ints. They are written in the order
                // aid, activationId, entId, entDescription, entReference.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"aid", "activationId", "entId", "entDescription", "entReference"})
                public static class Activation {

                    @XmlElement(required = true)
                    protected String aid;
                    // Primitive int fields can never be null. A missing element leaves them at 0,
                    // and marshalling always writes them, so 0 cannot be told apart from absent.
                    protected int activationId;
                    protected int entId;
                    @XmlElement(required = true)
                    protected String entDescription;
                    @XmlElement(required = true)
                    protected String entReference;

                    public String getAid() {
                        return aid;
                    }

                    public void setAid(String value) {
                        this.aid = value;
                    }

                    public int getActivationId() {
                        return activationId;
                    }

                    public void setActivationId(int value) {
                        this.activationId = value;
                    }

                    public int getEntId() {
                        return entId;
                    }

                    public void setEntId(int value) {
                        this.entId = value;
                    }

                    public String getEntDescription() {
                        return entDescription;
                    }

                    public void setEntDescription(String value) {
                        this.entDescription = value;
                    }

                    public String getEntReference() {
                        return entReference;
                    }

                    public void setEntReference(String value) {
                        this.entReference = value;
                    }

                }

            }

            // Has a required id and name, both typed Object, followed by any number of feature
            // elements.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"id", "name", "feature"})
            public static class Product {

                @XmlElement(required = true)
                protected Object id;
                @XmlElement(required = true)
                protected Object name;
                protected List<C2V.SentinelLdkInfo.Key.Product.Feature> feature;

                public Object getId() {
                    return id;
                }

                public void setId(Object value) {
                    this.id = value;
                }

                public Object getName() {
                    return name;
                }

                public void setName(Object value) {
                    this.name = value;
                }

                // Same lazy list pattern; features keep their document order.
                public List<C2V.SentinelLdkInfo.Key.Product.Feature> getFeature() {
                    if (feature == null) {
                        feature = new ArrayList<SentinelLdkInfo.Key.Product.Feature>();
                    }
                    return this.feature;
                }

                // id, name and license_properties are required and typed Object;
                // detach_license_count and locked are optional.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"id", "name", "licenseProperties", "detachLicenseCount", "locked"})
                public static class Feature {

                    @XmlElement(required = true)
                    protected Object id;
                    @XmlElement(required = true)
                    protected Object name;
                    @XmlElement(name = "license_properties", required = true)
                    protected Object licenseProperties;
                    // nonNegativeInteger constrains only the schema. Null means the element was
                    // absent, not zero.
                    @XmlElement(name = "detach_license_count")
                    @XmlSchemaType(name = "nonNegativeInteger")
                    protected BigInteger detachLicenseCount;
                    // Kept as raw text rather than a Boolean, so callers decide how to read it.
                    protected String locked;

                    public Object getId() {
                        return id;
                    }

                    public void setId(Object value) {
                        this.id = value;
                    }

                    public Object getName() {
                        return name;
                    }

                    public void setName(Object value) {
                        this.name = value;
                    }

                    public Object getLicenseProperties() {
                        return licenseProperties;
                    }

                    public void setLicenseProperties(Object value) {
                        this.licenseProperties = value;
                    }

                    public BigInteger getDetachLicenseCount() {
                        return detachLicenseCount;
                    }

                    public void setDetachLicenseCount(BigInteger value) {
                        this.detachLicenseCount = value;
                    }

                    public String getLocked() {
                        return locked;
                    }

                    public void setLocked(String value) {
                        this.locked = value;
                    }

                }

            }

            // The empty propOrder lets type and counter appear in either order. Both are optional
            // and null when absent.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {})
            public static class Rehost {

                protected String type;
                // As with the other nonNegativeInteger fields, only the schema is constrained;
                // negative values set from Java are not rejected here.
                @XmlSchemaType(name = "nonNegativeInteger")
                protected BigInteger counter;

                public String getType() {
                    return type;
                }

                public void setType(String value) {
                    this.type = value;
                }

                public BigInteger getCounter() {
                    return counter;
                }

                public void setCounter(BigInteger value) {
                    this.counter = value;
                }

            }

        }

    }

}
