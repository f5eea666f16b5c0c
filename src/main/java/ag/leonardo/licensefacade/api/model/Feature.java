package ag.leonardo.licensefacade.api.model;

import ag.leonardo.licensefacade.internal.model.Session;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Represents a feature (license option) of a Sentinel HASP or Sentinel LDK protection key.
 *
 * <p>A <em>feature</em> describes:
 * </p>
 * <ul>
 * <li><b>what</b> can be activated (the logical "function")</li>
 * <li><b>how</b> it can be activated (seats, usage limits, time limits)</li>
 * <li><b>what status</b> it has (expired, disabled, vmEnabled, …)</li>
 * </ul>
 *
 * <p>This POJO represents a single {@code <feature>} element from the Sentinel
 * license XML.
 * </p>
 *
 * <h2>Lifecycle and Meaning</h2>
 * <p><tt>A feature can carry one or more of the following license models:</tt><br>
 * </p>
 * <ul>
 * <li><b>Seats</b>: number of concurrent machines that may use the feature</li>
 * <li><b>Export</b>: allow a license to be exported (borrowed) to another machine</li>
 * <li><b>Counter/Measured usage</b>: limits on runs / usage units ({@code counterFix}, {@code counterVar})</li>
 * <li><b>Time based</b>: activation start / expiration / expiration date ({@code timeStart}, {@code totalTime}, {@code expirationDate})</li>
 * </ul>
 *
 * <p>Special states such as "disabled", "provisional", or
 * "already expired" are represented via booleans and predicate helpers below.
 * </p>
 *
 * <h2>Predicates</h2>
 * <ul>
 * <li>{@link #isProvisional()} – a trial feature that has not yet been activated
 * (i.e. its {@link #licenseType} is trial and not locked)</li>
 * <li>{@link #isTimeBasedLicense()} – a trial / time limited feature that is already activated/running</li>
 * </ul>
 *
 * <h2>Immutability Notes</h2>
 * <p><tt>This class is mutable (Lombok {@code @Getter} and {@code @Setter}).</tt>
 * </p>
 *
 * @see Product
 */
@Getter
@Setter
public class Feature
{
    /**
     * Holds the raw XML attribute value of the {@code value} attribute.
     */
    private String value;
    /**
     * The unique ID of the License on the Key
     */
    private Short id;

    /**
     * The name of the license
     */
    private String name;

    /**
     * Whether the license is locked or can be freely used. If locked, the license can only be used as a demo for the
     * number of minutes left to run it. After unlocking, it can be used indefinitely.
     */
    private boolean locked;

    /**
     * The type of the license.
     */
    private LicenseType licenseType;

    /**
     * Whether the current license is usable.
     */
    private boolean usable;

    /**
     * Whether the license may be used in a virtual machine.
     */
    private boolean vmEnabled;

    /**
     * Whether the current license is disabled.
     */
    private boolean disabled;

    /**
     * Whether this license has expired.
     */
    private boolean expired;

    /**
     * Whether this license may be exported by means of C2V.
     */
    private boolean detachable;

    /**
     * Number of concurrent systems which can use this feature.
     */
    private String seats;

    /**
     * Number of seconds remaining for detached licenses.
     */
    private String export;

    /**
     * Number of time units remaining (demo license)
     */
    private String count;

    /**
     * Correction factor of counter function of time-based licenses.
     */
    private String counterFix;

    /**
     * Time unit in seconds of counter function of time-based licenses.
     */
    private String counterVar;

    /**
     * Time of first license use (Linux system time).
     */
    private String timeStart;

    /**
     * Time span since time of first license use.
     */
    private String totalTime;

    /**
     * Date until the current license is valid.
     */
    private String expirationDate;

    /**
     * The parent product used for the feature
     */
    private Product parentProduct;

    /**
     * The index for sorting the features.
     */
    private int sortingIndex;

    /**
     * The protection key identifier in the license server field <code>LK</code>.
     */
    private String protectionKeyId;

    /**
     * A list of all the active sessions for this protection key.
     */
    private List<Session> sessions = new ArrayList<>();

    /**
     * Returns whether the feature is provisional, aka a license feature which has not been activated, yet.
     *
     * @return true if the feature is not activated, yet. False otherwise.
     */
    public boolean isProvisional()
    {
        return licenseType.isTrial() && !locked;
    }

    /**
     * Returns whether the feature is a time based license, aka a feature which has been activated and is running at the moment.
     *
     * @return true if the time based license is running.
     */
    public boolean isTimeBasedLicense()
    {
        return licenseType.isTrial() && locked;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name == null ? "" : name;
    }

    /**
     * Returns the human-readable license type name
     *
     * @return the display name of the license type
     */
    public String getLicenseType()
    {
        return licenseType.getDisplayName();
    }

    public void setLicenseType(String licenseType)
    {
        this.licenseType = LicenseType.fromCode(licenseType);
    }

    public void setLocked(String locked)
    {
        this.locked = toBoolean(locked);
    }

    public void setUsable(boolean usable)
    {
        this.usable = usable;
    }

    public void setUsable(String usable)
    {
        this.usable = toBoolean(usable);
    }

    public void setVmEnabled(boolean vmEnabled)
    {
        this.vmEnabled = vmEnabled;
    }

    public void setVmEnabled(String vmEnabled)
    {
        this.vmEnabled = toBoolean(vmEnabled);
    }

    public void setDisabled(String disabled)
    {
        this.disabled = toBoolean(disabled);
    }

    public void setExpired(boolean expired)
    {
        this.expired = expired;
    }

    public void setExpired(String expired)
    {
        this.expired = toBoolean(expired);
    }

    public void setDetachable(String detachable)
    {
        this.detachable = toBoolean(detachable);
    }

    public void setParentProduct(Product parentProduct)
    {
        this.parentProduct = parentProduct;
        if (parentProduct != null && parentProduct.getHasp() != null)
        {
            protectionKeyId = "" + parentProduct.getHasp().getId();
        }
    }

    private boolean toBoolean(String value)
    {
        return "true".equalsIgnoreCase(value);
    }
}
