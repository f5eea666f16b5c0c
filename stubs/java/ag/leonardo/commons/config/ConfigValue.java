/*
 * Stand-in for the maker's commons library (ag.leonardo.commons), which can't be had:
 * a configuration value as resolve(key) gives it, called members only.
 */
package ag.leonardo.commons.config;

import java.util.Arrays;
import java.util.Optional;

public final class ConfigValue {

    private final Optional<String> value;
    private final boolean ignoreCase;

    ConfigValue(Optional<String> value, boolean ignoreCase) {
        this.value = value;
        this.ignoreCase = ignoreCase;
    }

    public ConfigValue trim() {
        return new ConfigValue(value.map(String::trim), ignoreCase);
    }

    public ConfigValue ignoreCase() {
        return new ConfigValue(value, true);
    }

    public Optional<String> asStringIn(String... allowed) {
        return value.filter(v -> Arrays.stream(allowed).anyMatch(a -> ignoreCase ? a.equalsIgnoreCase(v) : a.equals(v)));
    }

    public Optional<Boolean> asBoolean() {
        return value.map(String::trim)
                .filter(v -> "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v))
                .map(Boolean::valueOf);
    }

    public Optional<Integer> asInt() {
        return value.map(String::trim).filter(v -> v.matches("[+-]?\\d+")).map(Integer::valueOf);
    }
}
