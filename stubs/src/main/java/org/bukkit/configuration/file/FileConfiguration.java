// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

/** The values of a YAML map as SnakeYAML reads it, in file order; a nested map is a section. */
public abstract class FileConfiguration implements ConfigurationSection {
    private final Map<?, ?> values;

    protected FileConfiguration(Map<?, ?> values) {
        this.values = values == null ? Map.of() : values;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }

    @Override
    public String getString(String path, String def) {
        // Dotted paths are not split, unlike Bukkit.
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }

    @Override
    public int getInt(String path, int def) {
        return values.get(path) instanceof Number number ? number.intValue() : def;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map<?, ?> section ? new FileConfiguration(section) {} : null;
    }
}
