/*
 * Stand-in for the maker's commons library (ag.leonardo.commons), which can't be had:
 * a read-only set of properties, called members only.
 */
package ag.leonardo.commons.config;

import java.util.Optional;
import java.util.function.Function;

public final class Configuration {

    private final Function<String, String> lookup;

    Configuration(Function<String, String> lookup) {
        this.lookup = lookup;
    }

    public Optional<String> get(String key) {
        return Optional.ofNullable(lookup.apply(key));
    }

    public ConfigValue resolve(String key) {
        return new ConfigValue(get(key), false);
    }

    /**
     * @param other the configuration that is asked first
     * @return a configuration that looks in {@code other} first, then in this one
     */
    public Configuration appendTo(Configuration other) {
        return new Configuration(key -> other.get(key).orElseGet(() -> lookup.apply(key)));
    }
}
