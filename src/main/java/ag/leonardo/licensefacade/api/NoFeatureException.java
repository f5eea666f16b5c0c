package ag.leonardo.licensefacade.api;

import lombok.Getter;

/**
 * Thrown when a feature cannot be found on the protection key.
 */
@Getter
public class NoFeatureException extends LicenseServiceException {
	private static final long serialVersionUID = 4871203468113027671L;

	private final String featureName;

	public NoFeatureException(String message, String featureName) {
		super(message);
		this.featureName = featureName;
	}
}
