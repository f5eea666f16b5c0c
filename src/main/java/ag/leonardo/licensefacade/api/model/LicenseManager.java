/*
 * Holds mutable license manager details through Lombok getters and setters; every string field
 * except value starts empty instead of null.
 */
package ag.leonardo.licensefacade.api.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Holds information about the hasp license manager.
 */
@Getter
@Setter
public class LicenseManager
{
    private String value;

    private String hostname = "";

    private String ip = "";

    private String version = "";

    private String osname = "";

    private String architecture = "";
}
