/*
 * Mutable bean of attributes with Lombok getters and setters and no logic; yes-or-no style values
 * such as disabled and driverless are held as strings.
 */
package ag.leonardo.licensefacade.internal.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LicenseServiceHasp {

    /**
     * Every field uses a wrapper type, so each stays null until it is set.
     */
    private Long    id;
    private String  type;
    private String  configuration;
    private String  cloneProtected;
    private String  disabled;
    private Float   version;
    private String  hwVersion;
    /**
     * Byte is signed, so updatecounter and responseTime hold only -128 to 127.
     */
    private Byte    updatecounter;
    private Long    productionDate;
    private String  detachable;
    private String  attached;
    private String  recipient;
    private String  rehostEnduserManaged;
    private String  keyModel;
    private String  keyType;
    private String  formFactor;
    private Byte    responseTime;
    private String  hwPlatform;
    private String  driverless;
    private String  haspEnabled;
    private String  fingerprintChange;
    private String  vclockEnabled;
    private String  value;

}
