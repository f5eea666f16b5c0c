/*
 * Holds the identifiers of a license session, copied from a HaspSessionContext, plus product and
 * feature data set later through the Lombok-generated setters.
 */
package ag.leonardo.licensefacade.api.model;

import ag.leonardo.licensefacade.internal.model.HaspSessionContext;

import lombok.Data;

/**
 * Definition of the SessionContext.
 */
@Data
public class SessionContext {
  private String featureName;
  private String protectionKeyId;
  private String sessionContextId;
  private String productName;
  private Feature feature;
  private Product product;

  /**
   * Leaves productName, feature and product null.
   */
  public SessionContext(HaspSessionContext ctx) {
    this.featureName = ctx.getFeatureId();
    this.protectionKeyId = ctx.getProtectionKeyId();
    this.sessionContextId = ctx.getSessionContextId();
  }
}
