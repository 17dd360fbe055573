// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    FileConfiguration getConfig();

    void reloadConfig();

    Logger getLogger();
}
