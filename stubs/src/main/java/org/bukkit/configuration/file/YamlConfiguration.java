// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A file that does not exist gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.isFile()) {
            return new YamlConfiguration();
        }
        try (InputStream stream = new FileInputStream(file)) {
            return loadConfiguration(stream);
        } catch (IOException e) {
            // An unreadable file throws here; the real YamlConfiguration logs the error and
            // returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        Object data = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        // Nested maps stay plain values here, not sections as in the real class.
        if (data instanceof Map) {
            ((Map<?, ?>) data).forEach((key, value) -> config.set(key.toString(), value));
        }
        return config;
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
