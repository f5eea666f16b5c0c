/*
 * Mutable holder for one session's identity, origin host, IP address, API version and owning
 * feature, with Lombok-generated getters and setters for every field.
 */
package ag.leonardo.licensefacade.internal.model;

import ag.leonardo.licensefacade.api.model.Feature;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class Session {

    private String value;
    private String username;
    private String userid;
    private String hostname;
    private String apiversion;
    private String ip;
    private Feature parentFeature;
    private int sortingIndex;
    private String sessionContextId;

}
