// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    String getString(String path, String def);

    int getInt(String path, int def);

    ConfigurationSection getConfigurationSection(String path);
}
