/*
 * Holds one shared Configuration that starts from ConfigLoader.empty(). Callers read it through
 * config() and extend it with further loaders through add.
 */
package ag.leonardo.licensefacade.internal.config;

import ag.leonardo.commons.config.ConfigLoader;
import ag.leonardo.commons.config.Configuration;

public final class ConfigContainer {

    public static final ConfigContainer INSTANCE = new ConfigContainer();

    private Configuration configuration = ConfigLoader.empty();

    public static final String PROPERTY_API_ROUTE_DEBUG_MODE = "leonardo.apiRouteDebugMode";

    private ConfigContainer() {
        // block instantiation
    }

    public Configuration config() {
        return this.configuration;
    }

    public void add(final ConfigLoader configLoader) {
        // Calls stack: each one combines the current configuration with the loader's configuration
        // through appendTo and stores the result.
        this.configuration = this.configuration.appendTo(configLoader.getConfiguration());
    }
}
