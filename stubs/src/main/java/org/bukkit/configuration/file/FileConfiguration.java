// Stand-in for the Bukkit 1.8.8 server API: a plug-in's config.yml, read with SnakeYAML (top-level keys only).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(File file) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            // For an empty file, values stays null here and the getters throw, unlike Bukkit's
            // empty config.
            values = new Yaml().load(in);
        }
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
