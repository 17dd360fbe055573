// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    World getWorld(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
