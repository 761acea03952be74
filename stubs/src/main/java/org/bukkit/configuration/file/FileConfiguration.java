// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Top-level keys and their values; a key that is not set is read from the defaults, if any. */
public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    private FileConfiguration defaults;

    /**
     * Keys are whole names here; Bukkit splits a path at dots into sections.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    private Object get(String path) {
        Object value = values.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public abstract void save(File file) throws IOException;
}
