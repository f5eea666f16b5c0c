package ag.leonardo.licensefacade.api.model;

/**
 * All the feature flags for the license service api
 */
public class FeatureFlags
{
    /**
     * Property name of the configuration flag enabling the force activation dialog.
     */
    public static final String PROPERTY_LICENSE_MANAGER_ENABLE_FORCE_ACTIVATION_DIALOG = "license-manager.enableForceActivationDialog";

    private FeatureFlags()
    {
    }
}
