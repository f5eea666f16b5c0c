package ag.leonardo.licensefacade.internal.ui.dialogs;

import ag.leonardo.licensefacade.api.LicenseServiceException;
import ag.leonardo.licensefacade.api.model.LicenseServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sequences the product-key-details lookup and the product activation for the UI. A failed
 * details lookup is non-fatal, so the activation is attempted regardless.
 */
final class ProductActivationFlow {

  private static final Logger LOGGER = LogManager.getLogger(ProductActivationFlow.class);

  enum ConfirmationOutcome { ACCEPTED, CANCELLED }

  @FunctionalInterface
  interface Confirmation {
    ConfirmationOutcome confirm() throws LicenseServiceException;
  }

  @FunctionalInterface
  interface Activator {
    LicenseServiceInfo activate() throws LicenseServiceException;
  }

  /**
   * @param shouldShowConfirmationPanel true when the flow is done with the input panel and the
   *                                    confirmation panel must be shown next
   * @param activated                   true if the product was activated
   * @param info                        the response from the last licensing call (only set once
   *                                    the flow reached the activation call)
   */
  record Result(boolean shouldShowConfirmationPanel, boolean activated, LicenseServiceInfo info) {

    static Result stayOnActivationPanel() {
      return new Result(false, false, null);
    }

    static Result success(LicenseServiceInfo info) {
      return new Result(true, true, info);
    }

    static Result failure(LicenseServiceInfo info) {
      return new Result(true, false, info);
    }

  }

  private ProductActivationFlow() {
  }

  static Result run(Confirmation confirmation, Activator activator) {
    try {
      if (confirmation.confirm() == ConfirmationOutcome.CANCELLED) {
        return Result.stayOnActivationPanel();
      }
    } catch (LicenseServiceException e) {
      LOGGER.error(() -> "Product key detail lookup failed - proceeding with activation", e);
    }
    try {
      return Result.success(activator.activate());
    } catch (LicenseServiceException e) {
      LOGGER.error(() -> "Activation failed", e);
      return Result.failure(e.getLicenseServiceInfo());
    }
  }

}
