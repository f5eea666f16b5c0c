/*
 * Stand-in for the maker's commons library (ag.leonardo.commons), which can't be had:
 * loads the process-wide configuration (the JVM's system properties) or a properties file,
 * called members only.
 */
package ag.leonardo.commons.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

public final class ConfigLoader {

    private static final ConfigLoader SYSTEM_INSTANCE = new ConfigLoader(new Configuration(System::getProperty));

    private final Configuration configuration;

    private ConfigLoader(Configuration configuration) {
        this.configuration = configuration;
    }

    public static ConfigLoader fetchConfigureConfigInstance() {
        return SYSTEM_INSTANCE;
    }

    public static ConfigLoader createConfigInstance(Path path) {
        Properties properties = new Properties();
        if (Files.isRegularFile(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                properties.clear();
            }
        }
        return new ConfigLoader(new Configuration(properties::getProperty));
    }

    public static Configuration empty() {
        return new Configuration(key -> null);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Optional<String> findProperty(String key) {
        return configuration.get(key);
    }

    public ConfigValue resolve(String key) {
        return configuration.resolve(key);
    }
}
