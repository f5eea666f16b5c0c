/*
 * Stand-in for the maker's commons library (ag.leonardo.commons), which can't be had:
 * writes a properties file on close, creating its folders, called members only.
 */
package ag.leonardo.commons.config;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class ConfigWriter implements AutoCloseable {

    private final Path path;
    private final Properties properties = new Properties();

    public ConfigWriter(Path path) {
        this.path = path;
    }

    public void put(String key, String value) {
        properties.setProperty(key, value);
    }

    @Override
    public void close() throws IOException {
        if (path.getParent() != null) {
            Files.createDirectories(path.getParent());
        }
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            properties.store(writer, null);
        }
    }
}
