/*
 * Binds a result document that may hold a key description, a fingerprint, update information, a
 * C2V, a V2C and an Exe byte array, each optional. Nested static classes model the deeper
 * structure. Fingerprint holds raw bytes, a FingerprintInfo and a list of name-value criteria, and
 * UpdateInfo leads through SentinelLdkInfo to a list of key type strings. List members have no
 * setters, so callers fill them by adding to the list their getter returns.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the nested types with an empty propOrder, this type writes its children in exactly this
 * order, ProtectionKey first and Exe last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtectionKeyOutput", propOrder = {
    "protectionKey",
    "fingerprint",
    "updateInfo",
    "c2V",
    "v2C",
    "exe"
})
public class ProtectionKeyOutput {

    @XmlElement(name = "ProtectionKey")
    protected ProtectionKeyOutput.ProtectionKey protectionKey;
    @XmlElement(name = "Fingerprint")
    protected ProtectionKeyOutput.Fingerprint fingerprint;
    @XmlElement(name = "UpdateInfo")
    protected ProtectionKeyOutput.UpdateInfo updateInfo;
    // ProtectionKeyOutput declares no nested C2V or V2C, so these names resolve to the
    // package-level C2V and V2C classes.
    @XmlElement(name = "C2V")
    protected C2V c2V;
    @XmlElement(name = "V2C")
    protected V2C v2C;
    // byte[] binds to base64 text, so the bytes 1, 2, 3 appear as AQID in the element.
    @XmlElement(name = "Exe")
    protected byte[] exe;

    public ProtectionKeyOutput.ProtectionKey getProtectionKey() {
        return protectionKey;
    }

    public void setProtectionKey(ProtectionKeyOutput.ProtectionKey value) {
        this.protectionKey = value;
    }

    public ProtectionKeyOutput.Fingerprint getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(ProtectionKeyOutput.Fingerprint value) {
        this.fingerprint = value;
    }

    public ProtectionKeyOutput.UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(ProtectionKeyOutput.UpdateInfo value) {
        this.updateInfo = value;
    }

    public C2V getC2V() {
        return c2V;
    }

    public void setC2V(C2V value) {
        this.c2V = value;
    }

    public V2C getV2C() {
        return v2C;
    }

    public void setV2C(V2C value) {
        this.v2C = value;
    }

    public byte[] getExe() {
        return exe;
    }

    public void setExe(byte[] value) {
        this.exe = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rawData",
        "fingerprintInfo",
        "criteria"
    })
    public static class Fingerprint {

        // raw_data, like Exe, travels as base64 text and becomes a byte array on read.
        @XmlElement(name = "raw_data")
        protected byte[] rawData;
        @XmlElement(name = "fingerprint_info")
        protected ProtectionKeyOutput.Fingerprint.FingerprintInfo fingerprintInfo;
        // Without an @XmlElement name, the element is named after the field, criteria, and one
        // element is read or written per list entry, in list order.
        protected List<ProtectionKeyOutput.Fingerprint.Criteria> criteria;

        public byte[] getRawData() {
            return rawData;
        }

        public void setRawData(byte[] value) {
            this.rawData = value;
        }

        public ProtectionKeyOutput.Fingerprint.FingerprintInfo getFingerprintInfo() {
            return fingerprintInfo;
        }

        public void setFingerprintInfo(ProtectionKeyOutput.Fingerprint.FingerprintInfo value) {
            this.fingerprintInfo = value;
        }

        // Creates the list on first access and returns the live list, so adding to it changes what
        // is marshalled; it never returns null.
        public List<ProtectionKeyOutput.Fingerprint.Criteria> getCriteria() {
            if (criteria == null) {
                criteria = new ArrayList<ProtectionKeyOutput.Fingerprint.Criteria>();
            }
            return this.criteria;
        }

        // The empty propOrder lets name and value appear in either order inside a criteria
        // element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class Criteria {

            @XmlElement(required = true)
            protected String name;
            // A primitive long, so a criteria element with no value child reads back as 0, the
            // same as an explicit 0.
            protected long value;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                this.name = value;
            }

            public long getValue() {
                return value;
            }

            public void setValue(long value) {
                this.value = value;
            }

        }

        // Holds its own criteria list whose entries use FingerprintInfo.Criteria, a class separate
        // from Fingerprint.Criteria though shaped the same.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "criteria"
        })
        public static class FingerprintInfo {

            protected List<ProtectionKeyOutput.Fingerprint.FingerprintInfo.Criteria> criteria;

            // Same lazy pattern as Fingerprint.getCriteria: created on first call, returned live,
            // never null.
            public List<ProtectionKeyOutput.Fingerprint.FingerprintInfo.Criteria> getCriteria() {
                if (criteria == null) {
                    criteria = new ArrayList<ProtectionKeyOutput.Fingerprint.FingerprintInfo.Criteria>();
                }
                return this.criteria;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {

            })
            public static class Criteria {

                @XmlElement(required = true)
                protected String name;
                // Defaults to 0 when the element is absent, as in the outer Criteria.
                protected long value;

                public String getName() {
                    return name;
                }

                public void setName(String value) {
                    this.name = value;
                }

                public long getValue() {
                    return value;
                }

                public void setValue(long value) {
                    this.value = value;
                }

            }

        }

    }

    // Nested type, reached as ProtectionKeyOutput.ProtectionKey; inside this class the simple name
    // ProtectionKey refers to it rather than to the top-level root element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class ProtectionKey {

        // Typed Object, so JAXB binds these elements as any type. The runtime class of what comes
        // back from unmarshalling is not fixed, so callers must check it before casting.
        @XmlElement(name = "ProtectionKeyId", required = true)
        protected Object protectionKeyId;
        @XmlElement(name = "IsEnabled", required = true)
        protected Object isEnabled;
        @XmlElement(name = "KeyTypeId", required = true)
        protected Object keyTypeId;

        public Object getProtectionKeyId() {
            return protectionKeyId;
        }

        public void setProtectionKeyId(Object value) {
            this.protectionKeyId = value;
        }

        public Object getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(Object value) {
            this.isEnabled = value;
        }

        public Object getKeyTypeId() {
            return keyTypeId;
        }

        public void setKeyTypeId(Object value) {
            this.keyTypeId = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class UpdateInfo {

        // UpdateInfo only adds a sentinel_ldk_info level, which in turn wraps capable_devices.
        @XmlElement(name = "sentinel_ldk_info")
        protected ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo sentinelLdkInfo;

        public ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo getSentinelLdkInfo() {
            return sentinelLdkInfo;
        }

        public void setSentinelLdkInfo(ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo value) {
            this.sentinelLdkInfo = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {

        })
        public static class SentinelLdkInfo {

            @XmlElement(name = "capable_devices", required = true)
            protected ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo.CapableDevices capableDevices;

            public ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo.CapableDevices getCapableDevices() {
                return capableDevices;
            }

            public void setCapableDevices(ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo.CapableDevices value) {
                this.capableDevices = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "keyType"
            })
            public static class CapableDevices {

                // Each key_type element becomes one string entry, kept in document order.
                @XmlElement(name = "key_type")
                protected List<String> keyType;

                // Lazy like the other list getters; add to the returned list to emit key_type
                // elements.
                public List<String> getKeyType() {
                    if (keyType == null) {
                        keyType = new ArrayList<String>();
                    }
                    return this.keyType;
                }

            }

        }

    }

}
