/*
 * Immutable bundle of a session context id, a Hasp handle, a feature id, a protection key id and a
 * Feature, all set through the all-arguments constructor.
 */
package ag.leonardo.licensefacade.internal.model;

import Aladdin.Hasp;

import ag.leonardo.licensefacade.api.model.Feature;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class HaspSessionContext {
    private final String sessionContextId;
    private final Hasp hasp;
    private final String featureId;
    private final String protectionKeyId;
    private final Feature feature;
}
