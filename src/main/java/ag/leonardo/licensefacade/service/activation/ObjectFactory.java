/*
 * Registry that JAXB reads, through @XmlRegistry, to learn how to build every bound class of this
 * package, including each static nested class, and how to wrap plain values as named elements. The
 * no-argument create methods each return a new, unpopulated object. The value-taking create
 * methods pair a value with one of the shared QName constants, so the marshaller knows which
 * element name to write. Nothing here holds per-call state, so the methods can be called in any
 * order and any number of times.
 */
package ag.leonardo.licensefacade.service.activation;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _EmailId_QNAME = new QName("", "emailId");
    private static final QName _FirstName_QNAME = new QName("", "firstName");
    private static final QName _LastName_QNAME = new QName("", "lastName");
    private static final QName _MiddleName_QNAME = new QName("", "middleName");
    private static final QName _Locale_QNAME = new QName("", "locale");
    private static final QName _Enabled_QNAME = new QName("", "enabled");
    private static final QName _Default_QNAME = new QName("", "default");
    private static final QName _Name_QNAME = new QName("", "name");
    private static final QName _Description_QNAME = new QName("", "description");
    private static final QName _CrmId_QNAME = new QName("", "crmId");
    private static final QName _RefId_QNAME = new QName("", "refId");
    private static final QName _Phone_QNAME = new QName("", "phone");
    private static final QName _Fax_QNAME = new QName("", "fax");
    private static final QName _VendorId_QNAME = new QName("", "vendorId");
    private static final QName _ShippingSameAsBilling_QNAME = new QName("", "shippingSameAsBilling");
    private static final QName _Street_QNAME = new QName("", "street");
    private static final QName _City_QNAME = new QName("", "city");
    private static final QName _State_QNAME = new QName("", "state");
    private static final QName _Country_QNAME = new QName("", "country");
    private static final QName _Zip_QNAME = new QName("", "zip");

    /**
     * The class keeps no instance fields, so any instance behaves the same as any other.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new object on every call; nothing is cached or shared between callers.
     */
    public C2V createC2V() {
        return new C2V();
    }

    /**
     * Nested classes are reached through their full enclosing path, and the method name spells
     * that path out, so C2V.SentinelLdkInfo.Key becomes createC2VSentinelLdkInfoKey.
     */
    public C2V.SentinelLdkInfo createC2VSentinelLdkInfo() {
        return new C2V.SentinelLdkInfo();
    }

    public C2V.SentinelLdkInfo.Key createC2VSentinelLdkInfoKey() {
        return new C2V.SentinelLdkInfo.Key();
    }

    public C2V.SentinelLdkInfo.Key.PendingUpdates createC2VSentinelLdkInfoKeyPendingUpdates() {
        return new C2V.SentinelLdkInfo.Key.PendingUpdates();
    }

    public C2V.SentinelLdkInfo.Key.Memory createC2VSentinelLdkInfoKeyMemory() {
        return new C2V.SentinelLdkInfo.Key.Memory();
    }

    public C2V.SentinelLdkInfo.Key.Product createC2VSentinelLdkInfoKeyProduct() {
        return new C2V.SentinelLdkInfo.Key.Product();
    }

    /**
     * This is the top-level HaspInfo, the type that ProtectionKeyInput.C2V holds under hasp_info.
     * It is a different class from V2C.HaspInfo created below, even though the simple names match.
     */
    public HaspInfo createHaspInfo() {
        return new HaspInfo();
    }

    public HaspInfo.Haspscope createHaspInfoHaspscope() {
        return new HaspInfo.Haspscope();
    }

    public V2C createV2C() {
        return new V2C();
    }

    /**
     * V2C.HaspInfo is the nested type that V2C itself holds, containing a Haspscope and the v2c
     * bytes.
     */
    public V2C.HaspInfo createV2CHaspInfo() {
        return new V2C.HaspInfo();
    }

    public V2C.HaspInfo.Haspscope createV2CHaspInfoHaspscope() {
        return new V2C.HaspInfo.Haspscope();
    }

    public V2C.HaspInfo.Haspscope.Vendor createV2CHaspInfoHaspscopeVendor() {
        return new V2C.HaspInfo.Haspscope.Vendor();
    }

    /**
     * Returns an output with every member null; its list-valued descendants create their lists
     * only when their getters are first called.
     */
    public ProtectionKeyOutput createProtectionKeyOutput() {
        return new ProtectionKeyOutput();
    }

    public ProtectionKeyOutput.UpdateInfo createProtectionKeyOutputUpdateInfo() {
        return new ProtectionKeyOutput.UpdateInfo();
    }

    public ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo createProtectionKeyOutputUpdateInfoSentinelLdkInfo() {
        return new ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo();
    }

    public ProtectionKeyOutput.Fingerprint createProtectionKeyOutputFingerprint() {
        return new ProtectionKeyOutput.Fingerprint();
    }

    public ProtectionKeyOutput.Fingerprint.FingerprintInfo createProtectionKeyOutputFingerprintFingerprintInfo() {
        return new ProtectionKeyOutput.Fingerprint.FingerprintInfo();
    }

    /**
     * Starts empty: action, C2V and V2C are all null until set.
     */
    public ProtectionKeyInput createProtectionKeyInput() {
        return new ProtectionKeyInput();
    }

    /**
     * The top-level ProtectionKey, the root element that pairs an input with an output;
     * ProtectionKeyOutput.ProtectionKey further down is a separate nested type.
     */
    public ProtectionKey createProtectionKey() {
        return new ProtectionKey();
    }

    public Contact createContact() {
        return new Contact();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    public Addresses createAddresses() {
        return new Addresses();
    }

    public Address createAddress() {
        return new Address();
    }

    public DefaultContact createDefaultContact() {
        return new DefaultContact();
    }

    public Activation createActivation() {
        return new Activation();
    }

    public ActivationOutput createActivationOutput() {
        return new ActivationOutput();
    }

    public ActivationInput createActivationInput() {
        return new ActivationInput();
    }

    public Vendor createVendor() {
        return new Vendor();
    }

    public ActivationAttribute createActivationAttribute() {
        return new ActivationAttribute();
    }

    /**
     * The creators from here on cover the more deeply nested classes; their position in this class
     * has no effect on binding.
     */
    public C2V.SentinelLdkInfo.Key.Rehost createC2VSentinelLdkInfoKeyRehost() {
        return new C2V.SentinelLdkInfo.Key.Rehost();
    }

    public C2V.SentinelLdkInfo.Key.PendingUpdates.Activation createC2VSentinelLdkInfoKeyPendingUpdatesActivation() {
        return new C2V.SentinelLdkInfo.Key.PendingUpdates.Activation();
    }

    public C2V.SentinelLdkInfo.Key.Memory.RwMemory createC2VSentinelLdkInfoKeyMemoryRwMemory() {
        return new C2V.SentinelLdkInfo.Key.Memory.RwMemory();
    }

    public C2V.SentinelLdkInfo.Key.Memory.RoMemory createC2VSentinelLdkInfoKeyMemoryRoMemory() {
        return new C2V.SentinelLdkInfo.Key.Memory.RoMemory();
    }

    public C2V.SentinelLdkInfo.Key.Product.Feature createC2VSentinelLdkInfoKeyProductFeature() {
        return new C2V.SentinelLdkInfo.Key.Product.Feature();
    }

    public HaspInfo.Haspscope.Hasp createHaspInfoHaspscopeHasp() {
        return new HaspInfo.Haspscope.Hasp();
    }

    /**
     * Creates the innermost V2C type, which carries only an id attribute and no child elements.
     */
    public V2C.HaspInfo.Haspscope.Vendor.Hasp createV2CHaspInfoHaspscopeVendorHasp() {
        return new V2C.HaspInfo.Haspscope.Vendor.Hasp();
    }

    /**
     * Nested ProtectionKey whose three members are typed Object, unlike the top-level
     * ProtectionKey.
     */
    public ProtectionKeyOutput.ProtectionKey createProtectionKeyOutputProtectionKey() {
        return new ProtectionKeyOutput.ProtectionKey();
    }

    public ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo.CapableDevices createProtectionKeyOutputUpdateInfoSentinelLdkInfoCapableDevices() {
        return new ProtectionKeyOutput.UpdateInfo.SentinelLdkInfo.CapableDevices();
    }

    public ProtectionKeyOutput.Fingerprint.Criteria createProtectionKeyOutputFingerprintCriteria() {
        return new ProtectionKeyOutput.Fingerprint.Criteria();
    }

    public ProtectionKeyOutput.Fingerprint.FingerprintInfo.Criteria createProtectionKeyOutputFingerprintFingerprintInfoCriteria() {
        return new ProtectionKeyOutput.Fingerprint.FingerprintInfo.Criteria();
    }

    /**
     * ProtectionKeyInput.C2V wraps one top-level HaspInfo and is a distinct class from the
     * top-level C2V created at the start of this class.
     */
    public ProtectionKeyInput.C2V createProtectionKeyInputC2V() {
        return new ProtectionKeyInput.C2V();
    }

    /**
     * A null scope in the JAXBElement constructor marks the element as global, not tied to one
     * enclosing type. The returned wrapper carries the element name alongside the value, so it can
     * be marshalled on its own.
     */
    @XmlElementDecl(namespace = "", name = "emailId")
    public JAXBElement<String> createEmailId(String value) {
        return new JAXBElement<String>(_EmailId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "firstName")
    public JAXBElement<String> createFirstName(String value) {
        return new JAXBElement<String>(_FirstName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "lastName")
    public JAXBElement<String> createLastName(String value) {
        return new JAXBElement<String>(_LastName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "middleName")
    public JAXBElement<String> createMiddleName(String value) {
        return new JAXBElement<String>(_MiddleName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "locale")
    public JAXBElement<String> createLocale(String value) {
        return new JAXBElement<String>(_Locale_QNAME, String.class, null, value);
    }

    /**
     * Boolean elements take the boxed type because JAXBElement needs an object type; the value is
     * written as the XML boolean text true or false.
     */
    @XmlElementDecl(namespace = "", name = "enabled")
    public JAXBElement<Boolean> createEnabled(Boolean value) {
        return new JAXBElement<Boolean>(_Enabled_QNAME, Boolean.class, null, value);
    }

    /**
     * The Java method cannot be named default, which is a reserved word, so the name is
     * capitalized here while the element name stays default.
     */
    @XmlElementDecl(namespace = "", name = "default")
    public JAXBElement<Boolean> createDefault(Boolean value) {
        return new JAXBElement<Boolean>(_Default_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "description")
    public JAXBElement<String> createDescription(String value) {
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    /**
     * crmId and refId are carried as plain strings, so JAXB applies no numeric parsing to them.
     */
    @XmlElementDecl(namespace = "", name = "crmId")
    public JAXBElement<String> createCrmId(String value) {
        return new JAXBElement<String>(_CrmId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "refId")
    public JAXBElement<String> createRefId(String value) {
        return new JAXBElement<String>(_RefId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "phone")
    public JAXBElement<String> createPhone(String value) {
        return new JAXBElement<String>(_Phone_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "fax")
    public JAXBElement<String> createFax(String value) {
        return new JAXBElement<String>(_Fax_QNAME, String.class, null, value);
    }

    /**
     * vendorId is a String element here, while the Vendor class binds its id as a BigInteger; the
     * two are separate bindings.
     */
    @XmlElementDecl(namespace = "", name = "vendorId")
    public JAXBElement<String> createVendorId(String value) {
        return new JAXBElement<String>(_VendorId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "shippingSameAsBilling")
    public JAXBElement<Boolean> createShippingSameAsBilling(Boolean value) {
        return new JAXBElement<Boolean>(_ShippingSameAsBilling_QNAME, Boolean.class, null, value);
    }

    /**
     * The address elements street through zip are all strings, so a zip such as 01234 keeps its
     * leading zero, which a numeric type would drop to 1234.
     */
    @XmlElementDecl(namespace = "", name = "street")
    public JAXBElement<String> createStreet(String value) {
        return new JAXBElement<String>(_Street_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "city")
    public JAXBElement<String> createCity(String value) {
        return new JAXBElement<String>(_City_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "state")
    public JAXBElement<String> createState(String value) {
        return new JAXBElement<String>(_State_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "country")
    public JAXBElement<String> createCountry(String value) {
        return new JAXBElement<String>(_Country_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "zip")
    public JAXBElement<String> createZip(String value) {
        return new JAXBElement<String>(_Zip_QNAME, String.class, null, value);
    }

}
